/*
 * Fills the shared external-account record from a Facebook user. The constructor tags it with the
 * Facebook namespace. parseSocialData copies the profile fields, turns gender into a code and
 * passes the birthday through the overridden setter, which reorders it.
 */
package com.evtetec.id.android.facebook;

import com.evtetec.id.android.external.DisneyIDExternalData;
import com.facebook.model.GraphUser;

public class DisneyIDFacebookData extends DisneyIDExternalData {	
	
	public DisneyIDFacebookData() {
		super();
		this.setNamespace(DisneyIDFacebookExternal.FACEBOOK_NAMESPACE);
	}

	@Override
	public void parseSocialData(Object user) {
		GraphUser fbUser = (GraphUser) user;
		if (fbUser != null) {
			// The email property feeds both the account name and the email.
			setAccountName((String) fbUser.getProperty("email"));
			setEmail((String) fbUser.getProperty("email"));
			setExternalId(fbUser.getId());
			setDateOfBirth(fbUser.getBirthday());
			setFirstName(fbUser.getFirstName());
			setMiddleName(fbUser.getMiddleName());
			setLastName(fbUser.getLastName());
			setDisplayName(fbUser.getUsername());
			// "male" in any letter case gives 1, exactly "female" gives 2, and any other value or
			// a missing one gives 0.
			String gender = (String) fbUser.getProperty("gender");
			if (gender != null) {
				if (gender.equalsIgnoreCase("male")) {
					setGender("1");
				} else if (gender.equals("female")) {
					setGender("2");
				} else {
					setGender("0");
				}
			} else {
				setGender("0");
			}
		}
	}

	/**
	 * Converts the mm/dd/yyyy date format FB uses to yyyy-mm-dd format.
	 */
	@Override
	public void setDateOfBirth(String dateOfBirth) {
		// A null or empty birthday is stored unchanged.
		if(dateOfBirth == null || dateOfBirth.length() == 0){
			setProfileData("dateOfBirth", dateOfBirth);
			return;
		}
		else if(dateOfBirth.contains("/")){
			// Example: 12/31/1990 splits into 12, 31 and 1990 and is stored as 1990-12-31. A value
			// with slashes that does not split into exactly three parts stores nothing.
			String[] tokens = dateOfBirth.split("/");
			if(tokens.length == 3){
				setProfileData("dateOfBirth", tokens[2] + "-" + tokens[0] + "-" + tokens[1]);
			}
			return;
		}
		setProfileData("dateOfBirth", dateOfBirth);				
	}
}
