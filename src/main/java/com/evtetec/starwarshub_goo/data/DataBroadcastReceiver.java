/*
 * Relays any broadcast it receives to DataDownloadService by starting that service. The new intent
 * copies the broadcast's action and extras, so the service's onHandleIntent sees the same request
 * fields.
 */
package com.evtetec.starwarshub_goo.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DataBroadcastReceiver extends BroadcastReceiver {
  final String ME = getClass().getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    // forward the intent to the download service
    Log.d(ME, "download databroadcastreceiver onreceive intent with action " + intent.getAction());
    Intent i = new Intent(context,DataDownloadService.class);
    i.setAction(intent.getAction());
    i.putExtras(intent.getExtras());
    context.startService(i);

  }
}
