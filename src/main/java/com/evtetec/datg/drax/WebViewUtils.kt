/*
 * Helpers that run JavaScript in a WebView on the main thread, wrap its result in an RxJava Maybe,
 * and enable JavaScript, autoplay and, in debuggable apps, remote debugging.
 */
package com.evtetec.datg.drax

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

private fun runOnUi(work: () -> Unit) {
    val looper = Looper.getMainLooper()
    // On the main thread the work runs before runOnUi returns; from other threads it is posted and
    // runs later.
    if (looper.run { thread == Thread.currentThread() }) { //If on UI Thread
        work()
    } else {
        Handler(Looper.getMainLooper()).post { work() } //Run on UI Thread
    }
}

fun WebView.executeJavascript(script: String, resultCallback: ValueCallback<String>? = null) {
    // Below KitKat the script goes through a javascript: URL and resultCallback is never called.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        runOnUi { evaluateJavascript(script, resultCallback) }
    } else {
        runOnUi { loadUrl("javascript:" + script) }
    }
}

fun WebView.executeJavascriptMaybe(script: String): Maybe<String> {
    // A result of the string "null" completes empty; any other result is emitted.
    return Maybe.create { e: MaybeEmitter<String> ->
        executeJavascript(script, ValueCallback {  if(it != "null") e.onSuccess(it) else e.onComplete() })
    }
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureJavascript() {
    //Enable JavaScript
    settings.javaScriptEnabled = true

    //Enable JS to play media without user interaction
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        settings.mediaPlaybackRequiresUserGesture = false
    }

    //Enable Debugging for debuggable builds
    if (Build.VERSION.SDK_INT > 18 && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}
