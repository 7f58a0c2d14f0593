/*
 * On each network-change broadcast, refreshes the stored connectivity status and then, if the
 * internet status is above zero, calls CTODatabaseUtil.init to restore the sequence counter and
 * reload saved events.
 */
package com.evtetec.data.analytics.Network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtetec.data.analytics.Util.CTODatabaseUtil;
import com.evtetec.data.analytics.Util.CTOUtils;

public class NetworkStateChangeReciver extends BroadcastReceiver {
	@Override
    public void onReceive(final Context context, final Intent intent) {
		
		CTOUtils.logDebug("Network State Changed Event Recived.");
		CTOUtils.updateConnectivityStatus(context);
		
		// The status must be refreshed first, because this check reads it.
		if(CTOUtils.getInternetStatus(context) > 0)
		{
			CTOUtils.logDebug("Internet Connectivity Restored.");
			CTODatabaseUtil.init(context);
		}
		
    }
}
