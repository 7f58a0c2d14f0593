/*
 * Sends guest-controller requests through a private Volley RequestQueue that has no cache and uses
 * a DIDNetwork layer over HurlStack. The queue is started in the constructor, so handleRequest can
 * enqueue at once and cancelAll drops requests by tag.
 */
package com.evtetec.id.android.improvedguestcontroller;

import android.content.Context;

import com.evtetec.id.android.volley.DIDNetwork;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class DIDImprovedGuestController implements IGuestController {

    private RequestQueue mRequestQueue;

    public DIDImprovedGuestController(Context context) {

        Network network = new DIDNetwork(new HurlStack(), context.getApplicationContext());
        mRequestQueue = new RequestQueue(new NoCache(), network);
        mRequestQueue.start();
    }

    @Override
    public void handleRequest(ImprovedGuestControllerRequest request) {
        mRequestQueue.add(request);
    }

    @Override
    public void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }
}
