/*
 * Keeps one OneID session for the app and turns its registration, login, profile and logout flows
 * into calls on registered OneIDWrapperEventListener objects. onCreate stores the Activity. When
 * no session or delegate exists yet, it builds the listener delegate and then initializes the
 * shared OneID instance from string resources. Every other method uses that instance, so onCreate
 * must run first. Flow callbacks and the delegate's onLogout reach the listener list through the
 * private notify methods. Registration and logout also report to the analytics object.
 */
package com.evtetec.starwarshub_goo.wrappers;

import android.app.Activity;
import android.content.res.Resources;

import com.evtetec.id.android.Config;
import com.evtetec.id.android.GuestCallbackData;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.OneIDCallback;
import com.evtetec.id.android.OneIDError;
import com.evtetec.id.android.OneIDListener;
import com.evtetec.id.android.UpdateProfileCallbackData;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OneIDWrapper
{

	private static String ME = "OneIDWrapper";
	/**
	 * Each flow is launched with this Activity; every onCreate call replaces it, even when the
	 * existing session is kept.
	 */
	Activity myActivity;

	private OneID			 oneID;
	private OneIDListener 	 oneIDListener;
	private DisneyIdAnalytics disneyIdAnalytics;
	/**
	 * Listeners are notified in the order they were added. The notify loops iterate this list
	 * directly, so adding or removing a listener from inside a callback can throw
	 * ConcurrentModificationException.
	 */
	private ArrayList<OneIDWrapperEventListener> eventListeners = new ArrayList<>();

	@Inject public OneIDWrapper(DisneyIdAnalytics disneyIdAnalytics)
	{
		this.disneyIdAnalytics = disneyIdAnalytics;
	}

	public boolean addEventListener(OneIDWrapperEventListener oneIDWrapperEventListener)
	{
		// Rejects null and already registered listeners, so each listener receives each event at
		// most once.
		if (oneIDWrapperEventListener == null || eventListeners.contains(oneIDWrapperEventListener)) return false;
		else return eventListeners.add(oneIDWrapperEventListener);
	}
	public boolean removeEventListener(OneIDWrapperEventListener oneIDWrapperEventListener)
	{
		if (oneIDWrapperEventListener == null || !eventListeners.contains(oneIDWrapperEventListener)) return false;
		else return eventListeners.remove(oneIDWrapperEventListener);
	}

	private void notifyListenersWindowClose()
	{
		for (OneIDWrapperEventListener l : eventListeners) l.onOneIDClose(this);
	}
	private void notifyListenersRegisterSuccess()
	{
		for (OneIDWrapperEventListener l : eventListeners) l.onRegisterSuccess(this);
	}
	private void notifyListenersLoginSuccess()
	{
		for (OneIDWrapperEventListener l : eventListeners) l.onLoginSuccess(this);
	}
	private void notifyListenersLogout()
	{
		for (OneIDWrapperEventListener l : eventListeners) l.onOneIDLogout(this);
	}

	public boolean openRegistration()
	{
		LogInstrumentation.d(ME, "openRegistration");

		OneIDCallback<GuestCallbackData> callback = new OneIDCallback<GuestCallbackData>()
		{
			@Override
			public void onSuccess(GuestCallbackData callbackData)
			{
				LogInstrumentation.d(ME, "Registration Success");

				disneyIdAnalytics.registrationSuccess();

				// Listeners get the success event before the close event, so a close handler can
				// rely on success having been delivered.
				notifyListenersRegisterSuccess();
				notifyListenersWindowClose();
			}

			@Override
			public void onFailure(GuestCallbackData callbackData)
			{
				OneIDError error = callbackData.getError();
				LogInstrumentation.d(
						ME,
						"Error Registration " +
						"\nCODE: " + error.getCode() +
						"\nMESSAGE: " + error.getMessage() +
						"\nTHROW: " + error.getLocalizedMessage());
			}
		};
		// Returns true right after launching, because the outcome only arrives later through the
		// callback. A failure is only logged and no listener is notified.
		oneID.launchRegistration(myActivity, callback);

		return true;
	}
	public boolean openLogin()
	{
		LogInstrumentation.d(ME, "openLogin " + oneID + " | " + oneIDListener);

		OneIDCallback<GuestCallbackData> callback = new OneIDCallback<GuestCallbackData>()
		{

			@Override
			public void onSuccess(GuestCallbackData callbackData)
			{
				LogInstrumentation.d(ME, "Login Success");

				notifyListenersLoginSuccess();
				notifyListenersWindowClose();
			}

			@Override
			public void onFailure(GuestCallbackData callbackData)
			{
				OneIDError error = callbackData.getError();
				LogInstrumentation.d(
						ME,
						"Error Login "+
						"\nCODE: "+error.getCode()+
						"\nMESSAGE: "+error.getMessage()+
						"\nTHROW: "+error.getLocalizedMessage());

			}
		};
		oneID.launchLogin(myActivity, callback);

		return true;
	}
	public boolean openProfile()
	{
		LogInstrumentation.d(ME, "openProfile");
		OneIDCallback<UpdateProfileCallbackData> callback = new OneIDCallback<UpdateProfileCallbackData>()
		{
			@Override
			public void onSuccess(UpdateProfileCallbackData callbackData)
			{
				LogInstrumentation.d(ME, "Update Profile Success");
			}

			@Override
			public void onFailure(UpdateProfileCallbackData callbackData)
			{
				OneIDError error = callbackData.getError();
				// Unlike the registration and login callbacks, this one checks for a missing error
				// before logging.
				if (error != null)
				{
					LogInstrumentation.d(
							ME,
							"Error Profile " +
							"\nCODE: " + error.getCode() +
							"\nMESSAGE: " + error.getMessage() +
							"\nTHROW: " + error.getLocalizedMessage());
				}
				else
				{
					LogInstrumentation.d(ME, "Error Profile");
				}
			}
		};
		oneID.launchProfile(myActivity, callback);

		return true;
	}
	public boolean logout()
	{
		LogInstrumentation.d(ME, "logout");
		// This method notifies no listener itself; listeners hear of a logout only through the
		// delegate's onLogout.
		oneID.logout();

		return true;
	}
	public boolean isLoggedIn()
	{
		// Any exception yields false, including the NullPointerException thrown when onCreate has
		// not yet set oneID.
		try
		{
			LogInstrumentation.d(ME, "isLoggedIn: "+oneID.isLoggedIn());
			return oneID.isLoggedIn();
		}
		catch (Exception e)
		{
			LogInstrumentation.e(ME, e.toString());
			return false;
		}
	}
	public String getUserName()
	{
		LogInstrumentation.d(ME, "getUserName");

		// Returns null when there is no guest or no display name.
		if (oneID.getGuest() != null)
		{
			if (oneID.getGuest().getDisplayName() != null)
			{
				return oneID.getGuest().getDisplayName().getProposedDisplayName();
			}
		}

		return null;
	}
	public String getUserID()
	{
		LogInstrumentation.d(ME, "getUserID");

		// Starts from the session SWID and switches to the profile's SWID when logged in with a
		// profile. The result is upper-cased, so "abc-1" becomes "ABC-1", and null is returned as
		// is.
		String userID = oneID.getSWID();
		if (isLoggedIn() && oneID.getGuest() != null)
		{
			if (oneID.getGuest().getProfile() != null)
			{
				userID = oneID.getGuest().getProfile().getSwid();
			}
		}

		return userID != null ? userID.toUpperCase() : userID;
	}

	public void onCreate(Activity myActivity)
	{
		LogInstrumentation.d(ME, "onCreate");
		this.myActivity = myActivity;

		// The delegate is built before the session because initialize is passed oneIDListener.
		// Once both exist, later onCreate calls only swap the Activity.
		if (oneID == null || oneIDListener == null)
		{
			createNewDelegate();
			createNewSession();
		}
	}

	private void createNewSession()
	{
		LogInstrumentation.d(ME, "CREATED SESSION");
		Resources resources = myActivity.getResources();

		// valueOf throws IllegalArgumentException unless the resource text exactly matches an
		// Environment constant name.
		OneID.Environment environment = OneID.Environment.valueOf(resources.getString(R.string.ONEID_ENVIRONMENT));
		String clientId = resources.getString(R.string.ONEID_CLIENT_ID);

		// If the resource string is not a valid URL, the exception is only logged and url is still
		// null when passed to Config.
		URL url = null;
		try
		{
			url = new URL(resources.getString(R.string.ONEID_CSS_URL));
		}
		catch (MalformedURLException e)
		{
			LogInstrumentation.d(ME, "Unable to create URL: " + e.getLocalizedMessage());
		}

		myActivity.getResources().getConfiguration().locale.getLanguage();
		Config configuration = new Config(environment, clientId, "en-US", url);
		OneID.initialize(configuration, oneIDListener, myActivity);

		// Every flow and query method goes through the instance stored here.
		oneID = OneID.shared();
	}
	private void createNewDelegate()
	{
		LogInstrumentation.d(ME, "CREATED DELEGATE");
		oneIDListener = new OneIDListener()
		{
			@Override public void onLogout()
			{
				LogInstrumentation.d(ME, "onLogout");
				disneyIdAnalytics.logoutSuccess();
				notifyListenersLogout();
			}
			// Token refresh results are ignored; only logout reaches the analytics and the
			// listeners.
			@Override public void onTokenRefreshSuccess() {}
			@Override public void onTokenRefreshFailure() {}
		};
	}

	/**
	 * A concrete base class whose methods only log, so subclasses override just the events they
	 * need.
	 */
	public static class OneIDWrapperEventListener
	{
		private static String TAG = "OneIDListener";
		public void onOneIDClose(OneIDWrapper oneIDWrapper)
		{
			LogInstrumentation.d(TAG, "onOneIDClose");
		}
		public void onRegisterSuccess(OneIDWrapper oneIDWrapper)
		{
			LogInstrumentation.d(TAG, "onRegisterSuccess");
		}
		public void onLoginSuccess(OneIDWrapper oneIDWrapper)
		{
			LogInstrumentation.d(TAG, "onLoginSuccess");
		}
		public void onOneIDLogout(OneIDWrapper oneIDWrapper)
		{
			LogInstrumentation.d(TAG, "onOneIDLogout");
		}
	}
}
