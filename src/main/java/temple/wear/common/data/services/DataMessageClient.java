/*
 * Wraps a GoogleApiClient bound to the Wearable API to sync DataMap items and to send byte
 * messages to connected nodes. Callers set listeners and then call connect. onClientConnected
 * registers the data and message listeners, requests the local node, notifies the
 * ConnectionListener and flushes any messages queued while disconnected. Incoming data items whose
 * path contains _path go to the DataUpdateListener, and incoming messages go to the
 * MessageListener as raw bytes. Sends run on an AsyncTask because the node lookups block with
 * await.
 */
package temple.wear.common.data.services;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import temple.wear.common.data.vo.Message;

public class DataMessageClient
{
	/**
	 * Scheme used for the data item URIs built in both getDataItem methods.
	 */
	public static final String WEAR = "wear";
	protected static final String TAG = DataMessageClient.class.getSimpleName();
	protected GoogleApiClient _googleApiClient;
	protected ConnectionListener _connectionListener;
	protected DataUpdateListener _dataUpdateListener;
	protected MessageListener _messageListener;
	private boolean _debug;
	/**
	 * True from registration in onClientConnected until removeDataApiListener runs, so that the
	 * listeners are unregistered at most once for each registration.
	 */
	private boolean _hasAddedDataListener;
	/**
	 * Messages sent while disconnected are held here. They are sent in order once connected, but
	 * without the capability they were sent with.
	 */
	private List<Message> _messageTaskQueue;
	/**
	 * Null until the getLocalNode callback succeeds. Until then, getDataItem(path, callback) does
	 * nothing and never calls its callback.
	 */
	private Node _localNode;

	/**
	 * One value serves three roles: the substring filter for received data, the path of items
	 * written by syncDataItem, and the path of every sent message.
	 */
	protected String _path;
	/**
	 * Both anonymous listeners only log and forward to the protected onService methods, so
	 * subclasses change behaviour by overriding those methods.
	 */
	protected DataApi.DataListener _dataApiListener = new DataApi.DataListener()
	{
		@Override
		public void onDataChanged(DataEventBuffer dataEventBuffer)
		{
			if (_debug)
			{
				Log.d(TAG, "Received data!");
			}
			onServiceDataChanged(dataEventBuffer);
		}
	};
	protected MessageApi.MessageListener _messageApiListener = new MessageApi.MessageListener()
	{
		@Override
		public void onMessageReceived(MessageEvent messageEvent)
		{
			if (_debug)
			{
				Log.d(TAG, "Received Message");
			}
			onServiceMessageReceived(messageEvent);
		}
	};

	/**
	 * Builds the client without connecting it. A null context throws at once rather than failing
	 * later inside the builder.
	 */
	public DataMessageClient(Context context, String path)
	{
		if (context == null)
		{
			throw new NullPointerException("Context can't be null");
		}
		_path = path;
		_messageTaskQueue = new ArrayList<>();

		_googleApiClient = new GoogleApiClient.Builder(context)
				.addApi(Wearable.API)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
				{
					@Override
					public void onConnected(Bundle connectionHint)
					{
						if (_debug)
						{
							Log.d(TAG, "onConnected: " + connectionHint);
						}

						// All work on connect happens in onClientConnected, which subclasses may
						// override.
						onClientConnected(connectionHint);
					}

					@Override
					public void onConnectionSuspended(int cause)
					{
						if (_debug)
						{
							Log.d(TAG, "onConnectionSuspended: " + cause);
						}

						// The listeners are dropped on suspension. They are added again in
						// onClientConnected once the connection returns.
						removeDataApiListener();

						notifyConnectionListener(false);
					}
				})
				.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener()
				{
					@Override
					public void onConnectionFailed(ConnectionResult connectionResult)
					{
						onApiConnectionFailed(connectionResult);
					}
				})
				.build();
	}

	public void setDebug(boolean debug)
	{
		_debug = debug;
	}

	public void setDataUpdateListener(DataUpdateListener listener)
	{
		_dataUpdateListener = listener;
	}

	public void setMessageListener(MessageListener listener)
	{
		_messageListener = listener;
	}

	public void setConnectionListener(ConnectionListener listener)
	{
		_connectionListener = listener;
	}

	public void connect()
	{
		// The guard keeps a second connect call from being issued while the client is already
		// connected or connecting.
		if (!_googleApiClient.isConnected() && !_googleApiClient.isConnecting())
		{
			_googleApiClient.connect();
		}
	}

	public void disconnect()
	{
		// Only a connected client is torn down. A client that is still connecting is left as it
		// is.
		if (_googleApiClient.isConnected())
		{
			removeDataApiListener();
			_googleApiClient.disconnect();
		}
	}

	public boolean isConnected()
	{
		return _googleApiClient.isConnected();
	}


	public void sendMessage(@NonNull Message message)
	{
		sendMessage(message,null);
	}

	/**
	 * When disconnected, the message is queued and a connect is started, but the capability is
	 * dropped. For example, a message sent with OPEN_APP before connecting later goes to every
	 * nearby connected node.
	 */
	public void sendMessage(@NonNull Message message, String capability)
	{
		if (!isConnected())
		{
			_messageTaskQueue.add(message);
			if(_debug)
			{
				Log.d(TAG, "NOT CONNECTED");
			}
			_googleApiClient.connect();
		} else
		{
			new SendMessageTask(capability).execute(message);
		}
	}

	/**
	 * Unlike syncDataItem, this writes under the caller's path rather than _path. putAll copies
	 * the given entries into the request map.
	 */
	public void createDataItem(String path, DataMap data)
	{
		PutDataMapRequest dataMapRequest = PutDataMapRequest.create(path);
		DataMap map = dataMapRequest.getDataMap();
		map.putAll(data);

		PendingResult<DataApi.DataItemResult> pendingResult = Wearable.DataApi.putDataItem(_googleApiClient, dataMapRequest.asPutDataRequest());
		pendingResult.setResultCallback(new ResultCallback<DataApi.DataItemResult>()
		{
			@Override
			public void onResult(DataApi.DataItemResult dataItemResult)
			{
				if (_debug)
				{
					Log.d(TAG, "DataItem created! ");
				}
			}
		});
	}

	public void syncDataItem(DataMap data)
	{
		PutDataMapRequest dataMapRequest = PutDataMapRequest.create(_path);
		DataMap map = dataMapRequest.getDataMap();
		map.putAll(data);
		Wearable.DataApi.putDataItem(_googleApiClient, dataMapRequest.asPutDataRequest())
				.setResultCallback(new ResultCallback<DataApi.DataItemResult>()
				{
					@Override
					public void onResult(DataApi.DataItemResult dataItemResult)
					{
						if (_debug)
						{
							Log.d(TAG, "Data send complete! Result: " + dataItemResult.toString());
						}

					}
				});
	}

	/**
	 * Iterates every data item visible to this client but only logs them; nothing is returned or
	 * forwarded to a listener.
	 */
	public void getDataItems()
	{
		Wearable.DataApi.getDataItems(_googleApiClient).setResultCallback(new ResultCallback<DataItemBuffer>()
		{
			@Override
			public void onResult(DataItemBuffer dataItems)
			{
				if (dataItems.getStatus().isSuccess())
				{
					Iterator<DataItem> it = dataItems.iterator();
					while (it.hasNext())
					{
						DataItem item = it.next();
						DataMapItem dmap = DataMapItem.fromDataItem(item);
						DataMap dataMap = dmap.getDataMap();
						if (_debug)
						{
							Log.d(TAG, "onResult items: " + item.getUri());
							Log.d(TAG, "onResult: DataMap" + dataMap.toString());
						}

					}
				} else
				{
					Log.e(TAG, "onResult: Failed" + dataItems.getStatus());
				}
				// The buffer is released on both success and failure so that the native result is
				// freed.
				dataItems.release();
			}
		});
	}

	/**
	 * The URI has no authority, so items at this path from any node match. The type argument is
	 * the data layer's filter type, literal or prefix.
	 */
	public void getDataItem(String path, ResultCallback<DataItemBuffer> callback, int type)
	{
		Uri uri = new Uri.Builder().scheme(WEAR).path(path).build();

		Wearable.DataApi.getDataItems(_googleApiClient, uri,type).setResultCallback(callback);
	}

	public void getDataItem(String path, ResultCallback<DataApi.DataItemResult> callback)
	{
		if(_localNode != null)
		{
			if(_debug)
			{
				Log.d(TAG, "getDataItem: " + path);
			}
			// Setting the local node id as the authority reads only this device's copy of the
			// item.
			Uri uri = new Uri.Builder().scheme(WEAR).path(path).authority(_localNode.getId()).build();
			PendingResult<DataApi.DataItemResult> pendingResult = Wearable.DataApi.getDataItem(_googleApiClient, uri);
			// If the read takes longer than 5 seconds, the callback gets a timeout result.
			pendingResult.setResultCallback(callback, 5, TimeUnit.SECONDS);
		}
	}

	protected void onApiConnectionFailed(ConnectionResult connectionResult)
	{
		if (_debug)
		{
			Log.d(TAG, "onApiConnectionFailed: " + connectionResult);
		}
	}

	protected void onClientConnected(Bundle bundle)
	{
		// Removing before adding keeps a reconnect from registering the same listeners twice.
		removeDataApiListener();

		Wearable.DataApi.addListener(_googleApiClient, _dataApiListener);
		Wearable.MessageApi.addListener(_googleApiClient, _messageApiListener);

		_hasAddedDataListener = true;

		// The lookup is asynchronous, so onLocalNodeRetrieved can arrive after onConnect has been
		// delivered.
		getLocalNode();

		notifyConnectionListener(true);

		// Queued messages go out first-in first-out, each on its own task with no capability, so
		// each reaches every nearby connected node.
		while (_messageTaskQueue.size() > 0)
		{
			new SendMessageTask().execute(_messageTaskQueue.remove(0));
		}
	}

	protected void onServiceDataChanged(DataEventBuffer dataEvents)
	{
		try
		{
			Iterator<DataEvent> it = dataEvents.iterator();
			while (it.hasNext())
			{
				DataEvent dataEvent = it.next();

				// Deletions are ignored; only changed items are passed on.
				if (dataEvent.getType() == DataEvent.TYPE_CHANGED)
				{
					DataItem dataItem = dataEvent.getDataItem();
					Log.d(TAG, "received event with uri " + dataItem.getUri().getPath());
					// This is a substring match. For example, if _path is
					// "/starwarswatchface/data", then an item at "/starwarswatchface/data/weather"
					// is passed to the listener.
					if (dataItem.getUri().getPath().contains(_path))
					{
						DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
						notifyDataListener(dataMapItem);
					}
				}
			}
		} finally
		{
			// The buffer is closed in finally so that it is released even if a listener throws.
			dataEvents.close();
		}
	}

	protected void onServiceMessageReceived(MessageEvent messageEvent)
	{
		// Only the payload bytes are passed on. The message path is not checked here, so messages
		// on any path reach the listener.
		notifyMessageListener(messageEvent.getData());
	}

	protected void notifyDataListener(DataMapItem item)
	{
		if (_dataUpdateListener != null)
		{
			_dataUpdateListener.update(item);
		}
	}

	protected void notifyMessageListener(byte[] data)
	{
		if (_messageListener != null)
		{
			_messageListener.messageReceived(data);
		}
	}

	protected void notifyConnectionListener(boolean connected)
	{
		if (_connectionListener != null)
		{
			if (connected)
			{
				_connectionListener.onConnect();
			} else
			{
				_connectionListener.onDisconnect();
			}
		}
	}

	protected void notifyLocalNodeRetrieved()
	{
		if(_connectionListener != null)
		{
			_connectionListener.onLocalNodeRetrieved();
		}
	}

	protected Collection<Node> getNodes()
	{
		// await blocks the calling thread, so this must run off the main thread, as it does from
		// doInBackground.
		NodeApi.GetConnectedNodesResult result =
				Wearable.NodeApi.getConnectedNodes(_googleApiClient).await();
		return result.getNodes();
	}

	protected Collection<Node> getCapableNodes(String capability)
	{
		// Only nodes that advertise the capability and are currently reachable are returned.
		CapabilityApi.GetCapabilityResult result = Wearable.CapabilityApi.getCapability(_googleApiClient,capability, CapabilityApi.FILTER_REACHABLE).await();

		return result.getCapability().getNodes();
	}

	private void removeDataApiListener()
	{
		if (_hasAddedDataListener)
		{
			_hasAddedDataListener = false;
			// Both the message and data listeners are removed here, as both were added together in
			// onClientConnected.
			Wearable.MessageApi.removeListener(_googleApiClient,_messageApiListener);
			Wearable.DataApi.removeListener(_googleApiClient, _dataApiListener);
		}
	}

	private void getLocalNode()
	{
		if(_debug)
		{
			Log.d(TAG, "getLocalNode: ");
		}
		Wearable.NodeApi.getLocalNode(_googleApiClient).setResultCallback(new ResultCallback<NodeApi.GetLocalNodeResult>()
		{
			@Override
			public void onResult(NodeApi.GetLocalNodeResult getLocalNodeResult)
			{
				// On failure, _localNode keeps its previous value, which is null on the first
				// connect.
				if (getLocalNodeResult.getStatus().isSuccess())
				{
					_localNode = getLocalNodeResult.getNode();

					if(_debug)
					{
						Log.d(TAG, "onResult: " + _localNode.getDisplayName() + " id: " + _localNode.getId() + " isNearby: " + _localNode.isNearby());
					}
					notifyLocalNodeRetrieved();

				}else
				{
					Log.e(TAG, "Couldnt retrieve localnode! ");
				}
			}
		});
	}

	/**
	 * Finds the target nodes and sends one message to each of them on a background thread.
	 */
	private class SendMessageTask extends AsyncTask<Message, Void, Void>
	{
		private final String _capabilities;

		public SendMessageTask()
		{
			this(null);

		}

		public SendMessageTask(@Nullable String capabilities)
		{
			_capabilities = capabilities;
		}

		@Override
		protected Void doInBackground(Message... params)
		{
			Collection<Node> nodes;

			// A null capability falls back to every connected node.
			if (_capabilities != null)
			{
				nodes = getCapableNodes(_capabilities);
			} else
			{
				nodes = getNodes();
			}


			// The payload stays empty if no message was given or if getBytes throws, and the send
			// still goes ahead. For example, execute(null) sends a zero-length message to each
			// nearby node.
			byte[] data = new byte[0];
			if (params.length > 0 && params[0] != null)
			{
				try
				{
					data = params[0].getBytes();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			for (Node node : nodes)
			{
				// Nodes that are connected but not nearby are skipped, even if they have the
				// capability.
				if (node.isNearby())
				{
					if (_debug)
					{
						Log.d(TAG, "send to node: " + node);
					}

					Wearable.MessageApi.sendMessage(_googleApiClient, node.getId(), _path, data)
							.setResultCallback(new ResultCallback<MessageApi.SendMessageResult>()
							{
								@Override
								public void onResult(MessageApi.SendMessageResult sendMessageResult)
								{
									if (_debug)
									{
										Log.d(TAG, "SendMessage Result: " + sendMessageResult.getStatus().getStatusMessage());
									}
								}
							});
				}
			}
			return null;
		}
	}

	/**
	 * Receives each changed data item whose path contains the client's path.
	 */
	public interface DataUpdateListener
	{
		void update(DataMapItem item);

	}

	/**
	 * Receives the raw bytes of each incoming message.
	 */
	public interface MessageListener
	{
		void messageReceived(byte[] data);
	}

	/**
	 * Notified on connect and on suspension, and once the local node is known.
	 */
	public interface ConnectionListener
	{
		void onConnect();

		void onDisconnect();

		void onLocalNodeRetrieved();
	}
}
