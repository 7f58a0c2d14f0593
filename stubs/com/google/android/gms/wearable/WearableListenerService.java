// Stand-in for Play services' WearableListenerService: while created, the service listens on the
// node its app runs as in the in-process data layer (Wearable), which calls it on a background
// thread, as Play services does.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service implements DataApi.DataListener, MessageApi.MessageListener {

    @Override
    public void onCreate() {
        super.onCreate();
        Wearable.addService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    public void onDestroy() {
        Wearable.removeService(this);
        super.onDestroy();
    }
}
