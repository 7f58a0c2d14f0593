/*
 * Forwards every broadcast it receives to BackgroundService, copying its action and extras, and
 * starts it through WakefulBroadcastReceiver so a wake lock keeps the device awake until the
 * service completes the wakeful intent.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class BackgroundReceiver extends WakefulBroadcastReceiver {
    static final String ME = BackgroundReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(ME, "received intent with action " + intent.getAction());
        Intent service = new Intent(context, BackgroundService.class);
        service.setAction(intent.getAction());
        service.putExtras(intent.getExtras());
        startWakefulService(context, service);
    }
}
