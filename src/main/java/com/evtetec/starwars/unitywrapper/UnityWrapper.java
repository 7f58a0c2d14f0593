/*
 * Starts a Unity-hosted activity and relays string messages both ways between it and native code.
 * open stores the listener and JSON in static fields, then launches the activity by intent. While
 * UnityPlayer.currentActivity is set, notify and close forward strings to the NativeIntegration
 * script object. The private handlers read those same fields, passing the JSON on Open and
 * forwarding module callbacks to the listener.
 */
package com.evtetec.starwars.unitywrapper;

import android.app.Activity;
import android.content.Intent;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.unity3d.player.UnityPlayer;

public final class UnityWrapper
{
	private static final String Context = "UnityWrapper";
	private static final String ModuleActivity = "com.evtetec.starwars.unitywrapper.UnityPlayerActivity";
	private static final String ScriptCallback = "NativeIntegration";
	private static IntegrationListener _listener;
	private static String _json;

	/**
	 * Open state comes only from UnityPlayer.currentActivity being non-null; this class keeps no
	 * flag of its own.
	 */
	public static boolean isOpen(){
		return getActivity() != null;
	}

	public static Activity getActivity(){
		return UnityPlayer.currentActivity;
	}

    public static void open(Activity context, IntegrationListener listener, String json){
        if(isOpen())
			LogInstrumentation.e(Context, "A Unity module is already open.");
        else if(context == null || listener == null)
            LogInstrumentation.e(Context, "Starting a Unity module requires both a valid activity and listener.");
        else {
            // Both fields are replaced only on this accepted path, so a rejected call leaves the
            // previous listener and JSON in place.
            _listener = listener;
			_json = json;
            // The class name is passed as an intent action string rather than a component, so
            // Android resolves it through an intent filter.
            context.startActivity(new Intent(ModuleActivity));
        }
    }

    public static void notify(String json){
        if(!isOpen())
			LogInstrumentation.e(Context, "No Unity module is not open.");
        else
            UnityPlayer.UnitySendMessage(ScriptCallback, "OnNativeEvent", json);
    }

    public static void close(){
        if(!isOpen())
            LogInstrumentation.e(Context, "Unity modules are already closed.");
        else
            UnityPlayer.UnitySendMessage(ScriptCallback, "Close", "");
    }

	/**
	 * Sends the JSON saved by the last accepted open, which may be null.
	 */
	private static void onModuleReady() {
		UnityPlayer.UnitySendMessage(ScriptCallback, "Open", _json);
	}

    private static void onModuleOpened() {
        _listener.onModuleOpened();
	}

	private static void onModuleClosed() {
		_listener.onModuleClosed();
	}

	private static void onModuleEvent(String name, String value) {
		_listener.onModuleEvent(name, value);
	}
}
