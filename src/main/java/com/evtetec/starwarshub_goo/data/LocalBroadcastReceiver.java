/*
 * Adapts app-local broadcasts to a BroadcastListener. Constructing the receiver registers it with
 * LocalBroadcastManager for the given actions, so no separate register call exists. Each matching
 * broadcast is passed on as its action and extras. unregister must be called with the same context
 * to stop delivery.
 */
package com.evtetec.starwarshub_goo.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.application.BroadcastListener;

public class LocalBroadcastReceiver extends BroadcastReceiver {

  BroadcastListener broadcastListener;
  Context context;

  public LocalBroadcastReceiver(Context context, BroadcastListener broadcastListener, String... actions) {
    this.context = context;
    this.broadcastListener = broadcastListener;

    IntentFilter intentFilter = new IntentFilter();
    // With no actions, the filter matches nothing, so the listener is never called.
    for (String localAction : actions) {
      intentFilter.addAction(localAction);
    }

    LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
  }

  public void onReceive(Context context, Intent intent) {
    broadcastListener.onReceive(intent.getAction(), intent.getExtras());
  }

  public void unregister() {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
  }
}
