// Stand-in for Play services' Wearable data layer. No Play services app runs under Robolectric,
// so this carries messages and data items between two nodes in one process: "watch" (a client
// made with a watch face service's context) and "phone" (any other context). Messages reach the
// target node's message listeners and listener services; data items are kept at
// wear://<node id><path> and reach every data listener and listener service when their contents
// change. Listeners are called on the main looper, listener services on one background thread.
// A new application (a new test) starts a fresh pair of devices.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Wearable {
    public static final Api<Object> API = new Api<>("Wearable.API");
    public static final DataApi DataApi = new DataApi();
    public static final MessageApi MessageApi = new MessageApi();
    public static final NodeApi NodeApi = new NodeApi();
    public static final CapabilityApi CapabilityApi = new CapabilityApi();

    public static final String WATCH_NODE_ID = "watch";
    public static final String PHONE_NODE_ID = "phone";

    private static final Map<String, Node> NODES = new LinkedHashMap<>();
    private static final Map<Object, GoogleApiClient> LISTENERS = new LinkedHashMap<>();
    private static final List<WearableListenerService> SERVICES = new ArrayList<>();
    private static final Map<Uri, DataItem> DATA_ITEMS = new LinkedHashMap<>();
    private static Context sApplication;
    private static final AtomicInteger REQUEST_IDS = new AtomicInteger();
    private static final ExecutorService SERVICE_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "WearableListenerService");
        thread.setDaemon(true);
        return thread;
    });

    static {
        NODES.put(WATCH_NODE_ID, new SimpleNode(WATCH_NODE_ID, "Watch"));
        NODES.put(PHONE_NODE_ID, new SimpleNode(PHONE_NODE_ID, "Phone"));
    }

    private Wearable() {
    }

    /** Joins the app of this context to the data layer; another app than the last one starts afresh. */
    public static synchronized void join(Context context) {
        Context application = context.getApplicationContext();
        if (application != sApplication) {
            sApplication = application;
            LISTENERS.clear();
            SERVICES.clear();
            DATA_ITEMS.clear();
        }
    }

    /** The node an app with this context runs as. */
    public static String nodeIdFor(Context context) {
        for (Context c = context; c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            if (c instanceof android.support.wearable.watchface.CanvasWatchFaceService) {
                return WATCH_NODE_ID;
            }
        }
        return PHONE_NODE_ID;
    }

    static Node node(String id) {
        return NODES.get(id);
    }

    static List<Node> connectedNodes(GoogleApiClient client) {
        List<Node> nodes = new ArrayList<>();
        for (Node node : NODES.values()) {
            if (!node.getId().equals(client.getNodeId())) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    static Set<Node> capableNodes(GoogleApiClient client, String capability) {
        Set<Node> nodes = new LinkedHashSet<>();
        Context context = client.getContext();
        // In this stub the list is read from the calling app's own resources and a match gives the
        // phone node, whereas Play services reports the nodes whose apps declare the capability.
        int id = context.getResources().getIdentifier("android_wear_capabilities", "array", context.getPackageName());
        if (id != 0 && Arrays.asList(context.getResources().getStringArray(id)).contains(capability)) {
            nodes.add(NODES.get(PHONE_NODE_ID));
        }
        return nodes;
    }

    static synchronized void addListener(GoogleApiClient client, Object listener) {
        LISTENERS.put(listener, client);
    }

    static synchronized void removeListener(Object listener) {
        LISTENERS.remove(listener);
    }

    public static synchronized void removeListenersOf(GoogleApiClient client) {
        LISTENERS.values().removeAll(Collections.singleton(client));
    }

    static synchronized void addService(WearableListenerService service) {
        join(service);
        SERVICES.add(service);
    }

    static synchronized void removeService(WearableListenerService service) {
        SERVICES.remove(service);
    }

    static synchronized int sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        if (!NODES.containsKey(nodeId)) {
            return 0;
        }
        int requestId = REQUEST_IDS.incrementAndGet();
        final MessageEvent event = new MessageEvent(requestId, path, data, client.getNodeId());
        for (Map.Entry<Object, GoogleApiClient> entry : LISTENERS.entrySet()) {
            if (entry.getKey() instanceof MessageApi.MessageListener && nodeId.equals(entry.getValue().getNodeId())) {
                final MessageApi.MessageListener listener = (MessageApi.MessageListener) entry.getKey();
                new Handler(Looper.getMainLooper()).post(() -> listener.onMessageReceived(event));
            }
        }
        for (final WearableListenerService service : SERVICES) {
            // Every created service of the target node gets every message in this stub, while Play
            // services starts a service for an event and delivers only where its manifest intent
            // filter matches.
            if (nodeId.equals(nodeIdFor(service))) {
                SERVICE_THREAD.execute(() -> service.onMessageReceived(event));
            }
        }
        return requestId;
    }

    static synchronized DataItem putDataItem(GoogleApiClient client, PutDataRequest request) {
        Uri uri = request.getUri().buildUpon().authority(client.getNodeId()).build();
        DataMap dataMap = null;
        if (request.mDataMap != null) {
            dataMap = new DataMap();
            dataMap.putAll(request.mDataMap);
        }
        DataItem item = new DataItem(uri, request.getData(), dataMap, new LinkedHashMap<>(request.mAssets));
        DataItem old = DATA_ITEMS.put(uri, item);
        if (old != null && Arrays.equals(old.getData(), item.getData()) && sameMap(old.mDataMap, item.mDataMap)
                && old.mAssets.equals(item.mAssets)) {
            return item;
        }
        final List<DataEvent> events = Collections.singletonList(new DataEvent(DataEvent.TYPE_CHANGED, item));
        for (Object key : LISTENERS.keySet()) {
            if (key instanceof DataApi.DataListener) {
                final DataApi.DataListener listener = (DataApi.DataListener) key;
                new Handler(Looper.getMainLooper()).post(() -> listener.onDataChanged(new DataEventBuffer(events)));
            }
        }
        // Every created service gets each change here, with no intent filter check, while Play
        // services starts the services whose filters match the changed item.
        for (final WearableListenerService service : SERVICES) {
            SERVICE_THREAD.execute(() -> service.onDataChanged(new DataEventBuffer(events)));
        }
        return item;
    }

    static synchronized DataItem findDataItem(Uri uri) {
        return DATA_ITEMS.get(uri);
    }

    static synchronized List<DataItem> findDataItems(Uri uri, int filterType) {
        List<DataItem> items = new ArrayList<>();
        for (DataItem item : DATA_ITEMS.values()) {
            Uri itemUri = item.getUri();
            boolean pathMatches = uri == null
                    || (filterType == DataApi.FILTER_PREFIX ? itemUri.getPath().startsWith(uri.getPath()) : itemUri.getPath().equals(uri.getPath()));
            boolean nodeMatches = uri == null || uri.getAuthority() == null || uri.getAuthority().equals(itemUri.getAuthority());
            if (pathMatches && nodeMatches) {
                items.add(item);
            }
        }
        return items;
    }

    private static boolean sameMap(DataMap a, DataMap b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class SimpleNode implements Node {
        private final String mId;
        private final String mDisplayName;

        SimpleNode(String id, String displayName) {
            mId = id;
            mDisplayName = displayName;
        }

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getDisplayName() {
            return mDisplayName;
        }

        @Override
        public boolean isNearby() {
            // Always true in this stub, while Play services reports whether the node is directly
            // connected.
            return true;
        }

        @Override
        public String toString() {
            return "Node{" + mDisplayName + ", id=" + mId + "}";
        }
    }
}
