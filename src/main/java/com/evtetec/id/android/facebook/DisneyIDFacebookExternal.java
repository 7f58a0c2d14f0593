/*
 * Runs a Facebook login and turns the signed-in user into a DisneyIDFacebookData record.
 * getExternalData makes a fresh data holder and session, opens the session for read with email and
 * birthday permissions, and attaches the shared status callback. Once the session reports open,
 * the callback sends an asynchronous me request, fills the holder with the profile and access
 * token, and passes it to mCallback or reports an error. The host must forward its lifecycle hooks
 * so that the active session stays in step with it.
 */
package com.evtetec.id.android.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.id.android.external.DisneyIDExternal;
import com.evtetec.id.android.webclient.DisneyIDWebRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.Arrays;

public class DisneyIDFacebookExternal extends DisneyIDExternal {
	
	static final String FACEBOOK_NAMESPACE = "AM-FACEBOOK";
	
	private static final String TAG = DisneyIDFacebookExternal.class.getSimpleName();
	
	/**
	 * The callback fills this holder, so getExternalData must create it before any session status
	 * arrives.
	 */
	private DisneyIDFacebookData data;
	
	private final Session.StatusCallback statusCallback = new SessionStatusCallback();
		
	public DisneyIDFacebookExternal(){
		super();
	}
	
	@Override
	public int isAvailable(){
		// Returns -1 on API level 9 and above and 6 on older levels.
		if(Build.VERSION.SDK_INT >= 9) {
			return -1;
		} else {
			return 6;
		}
	}
	
	@Override
	public void getExternalData() {
   	Log.d(TAG, "getExternalData() called");
		data = new DisneyIDFacebookData();
    Session session = new Session(mContext);
    Session.setActiveSession(session);
    session.addCallback(statusCallback);
    // mContext must be an Activity, or the casts below fail.
    if (!session.isOpened() && !session.isClosed()) {
    	Session.OpenRequest op = new Session.OpenRequest((Activity) mContext);
    	op.setCallback(statusCallback);
      op.setPermissions(Arrays.asList("email", "user_birthday"));	      
      // getActiveSession returns the session set just above, so the open request applies to that
      // same session.
      session = Session.getActiveSession();      
      Session.setActiveSession(session);
      session.openForRead(op);
    } else {
      Session.openActiveSession((Activity) mContext, true, statusCallback);
    }
	}
	
	@Override
	public void logout(){
		Session session = Session.getActiveSession();
	    if (session != null && !session.isClosed()) {
	        session.closeAndClearTokenInformation();
	    }	    
	}
	
	@Override
	public String getNamespace() {
		return FACEBOOK_NAMESPACE;
	}
	
	@Override
	public void onStart() {
		Session session = Session.getActiveSession();
	    if (session != null) {
	    	// Adding the callback on start and removing it on stop means status changes reach it
	    	// only while the host is started.
	    	session.addCallback(statusCallback);
	    }	    
	}
		
	@Override
	public void onStop() {
	    Session session = Session.getActiveSession();
	    if (session != null) {
	        session.removeCallback(statusCallback);
	    }	    
	}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Session session = Session.getActiveSession();
	    if (session != null) {
	    	// The Facebook SDK needs the login activity's result to finish opening the session.
	    	session.onActivityResult((Activity) mContext, requestCode, resultCode, data);
	    }
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Session session = Session.getActiveSession();
	    if (session != null) {
	        Session.saveSession(session, outState);
	    }	    
	}
	
	private class SessionStatusCallback implements Session.StatusCallback {
	
		@Override
		public void call(final Session session, SessionState state, Exception exception) {			    
			// Any state other than open is ignored here, including a failure that carries an
			// exception.
			if (session.isOpened()) {
	       Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
	            @Override
	           public void onCompleted(GraphUser user, Response response) {
	               // A user means success. Without one, a Facebook error is reported with its own
	               // code and message, and otherwise a generic error is reported; both use request
	               // code 274.
	               if (user != null) {
	            	 		data.parseSocialData(user);
	            	 		data.setExternalToken(session.getAccessToken());
	            	    mCallback.onExternalData(data);
	               } else if (response.getError() != null){
	            	 	Log.e(TAG, "Facebook error: " + response.getError().getErrorMessage());
	                mCallback.onError(new DisneyIDWebRequestError(274, response.getError().getErrorCode(), response.getError().getErrorMessage()));
	               } else {
	            	 	mCallback.onError(new DisneyIDWebRequestError(274, 6));
	               }
	           }
	         });
	        request.executeAsync();
	    }			
		}
	}
}
