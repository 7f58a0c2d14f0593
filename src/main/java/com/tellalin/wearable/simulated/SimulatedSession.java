/*
 * Implements Session without a radio link. It owns a SimulatedWearableDevice built from the
 * phone's SensorManager, and it answers open() and close() by posting sessionConnected or
 * sessionClosed(0) to the registered SessionDelegate through a Handler. Requests for connection
 * priority or a service refresh do nothing.
 */
package com.tellalin.wearable.simulated;

import android.hardware.SensorManager;
import android.os.Handler;

import com.tellalin.blecore.Device;
import com.tellalin.blecore.Session;
import com.tellalin.blecore.SessionBondingDelegate;
import com.tellalin.blecore.SessionDelegate;

public class SimulatedSession implements Session {
    private final Device mDevice;
    private final Handler mHandler;
    private SessionDelegate mCallback;
    private SessionBondingDelegate mBondingDelegate;

    public SimulatedSession(SensorManager sensorManager) {
        mDevice = new SimulatedWearableDevice(sensorManager);
        // new Handler() binds to the Looper of the constructing thread, so the callbacks run on
        // that thread, and the constructor needs a thread that has a Looper.
        mHandler = new Handler();
    }

    @Override
    public void callback(SessionDelegate cb) {
        mCallback = cb;
    }

    @Override
    public SessionDelegate callback() {
        return mCallback;
    }

    @Override
    public void bondingDelegate(SessionBondingDelegate delegate) {
        this.mBondingDelegate = delegate;
    }

    @Override
    public SessionBondingDelegate bondingDelegate() {
        return mBondingDelegate;
    }

    @Override
    public void open(int options) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, not when open() is called, so a
                // delegate set just after open() still gets sessionConnected; if none is set, the
                // event is dropped.
                final SessionDelegate callback = mCallback;
                if(callback != null) {
                    callback.sessionConnected(SimulatedSession.this);
                }
            }
        });
    }

    @Override
    public void open() {
        open(0);
    }

    @Override
    public void close() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final SessionDelegate callback = mCallback;
                if(callback != null) {
                    callback.sessionClosed(0);
                }
            }
        });
    }

    @Override
    public Device device() {
        return mDevice;
    }

    @Override
    public void requestConnectionPriority(int connectionPriority) {

    }

    @Override
    public void refreshServices() {

    }
}
