package com.evtetec.id.android.volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/**
 * The SDK's Volley network: a request made while the device has no connection fails at once with
 * NoConnectionError instead of waiting out its timeouts.
 */
public class DIDNetwork extends BasicNetwork {
    private final Context context;

    public DIDNetwork(BaseHttpStack httpStack, Context context) {
        super(httpStack);
        this.context = context;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        if (network == null || !network.isConnected()) {
            throw new NoConnectionError();
        }
        return super.performRequest(request);
    }
}
