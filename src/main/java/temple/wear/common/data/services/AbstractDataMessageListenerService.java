/*
 * Base WearableListenerService that holds a GoogleApiClient for the Wearable API for the service's
 * lifetime: it is built and connected in onCreate and disconnected in onDestroy. Its data and
 * message callbacks only call the superclass and log when _debug is set. Subclasses override them
 * to act on events.
 */
package temple.wear.common.data.services;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public abstract class AbstractDataMessageListenerService extends WearableListenerService
{
	private static final String TAG = AbstractDataMessageListenerService.class.getSimpleName();
	/**
	 * Starts false and nothing here sets it, so a subclass must set it before onCreate runs for
	 * the CREATION log to appear.
	 */
	protected boolean _debug;

	protected GoogleApiClient _googleApiClient;


	@Override
	public void onCreate()
	{
		super.onCreate();

		// Connection failures are logged whether or not _debug is set; the other events log only
		// when it is set.
		if (_debug)
		{
			Log.d(TAG, "CREATION");
		}

		_googleApiClient= new GoogleApiClient.Builder(this)
				.addApi(Wearable.API)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
				{
					@Override
					public void onConnected(Bundle bundle)
					{
						if (_debug)
						{
							Log.d(TAG, "onConnected: " + bundle);
						}
					}

					@Override
					public void onConnectionSuspended(int i)
					{
						if (_debug)
						{
							Log.d(TAG, "onConnectionSuspended: " + i);
						}
					}
				})
				.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener()
				{
					@Override
					public void onConnectionFailed(ConnectionResult connectionResult)
					{
						Log.e(TAG, "onConnectionFailed: " + connectionResult);
					}
				})
				.build();
		// connect returns at once. The client is usable only after onConnected, so a subclass must
		// not assume a live connection right after onCreate.
		_googleApiClient.connect();
	}

	@Override
	public void onDataChanged(DataEventBuffer dataEvents)
	{
		super.onDataChanged(dataEvents);
		if(_debug)
		{
			Log.d(TAG, "onDataChanged");
		}

	}

	@Override
	public void onMessageReceived(MessageEvent messageEvent)
	{
		super.onMessageReceived(messageEvent);
		if(_debug)
		{
			Log.d(TAG, "onmessage received");
		}
	}

	@Override
	public void onDestroy()
	{

		_googleApiClient.disconnect();

		if (_debug)
		{
			Log.d(TAG, "DESTROYED");
		}
		super.onDestroy();
	}
}
