/*
 * Makes the calls Wear OS would make on the engine, in the order it would, then lets main-looper
 * time pass in 100 ms steps. Holder hands the engine a canvas: lockCanvas clears the text buffer
 * and the overriding drawText records each visible, non-blank text. unlockCanvasAndPost then
 * copies the buffer into _frame, so texts() only ever returns a finished frame. The phone side
 * reaches the watch through the Wearable APIs with clients built on the application. Taps and data
 * puts each advance time afterwards, so the engine can redraw before texts are read.
 */
package com.rentefen.wear.wearable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Wear OS's part for the watch face: creates the service and its engine, gives it a 400 x
 * 400 surface, makes it visible, lets time pass and taps. Keeps the texts of the last frame drawn.
 */
public class WatchFaceHost {
    /**
     * Public so tests can call engine callbacks directly, such as ambient mode changes.
     */
    public final WatchFaceService service;
    public final CanvasWatchFaceService.Engine engine;
    /**
     * Replaced rather than cleared on each post, so a list taken earlier from texts() keeps the
     * frame it came from.
     */
    private List<String> _frame = new ArrayList<>();
    /**
     * Texts of the frame being drawn; cleared when the canvas is locked.
     */
    private final List<String> _drawing = new ArrayList<>();
    /**
     * The 400 x 400 bitmap matches the size getSurfaceFrame reports.
     */
    private final Canvas _canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Transparent or blank text is skipped and the rest trimmed: " 25° " is recorded as
            // "25°".
            if (paint.getAlpha() > 0 && !text.trim().isEmpty()) {
                _drawing.add(text.trim());
            }
            super.drawText(text, x, y, paint);
        }
    };

    public WatchFaceHost() {
        // create() runs the service's onCreate before the engine is made.
        service = Robolectric.buildService(WatchFaceService.class).create().get();
        engine = service.onCreateEngine();
        SurfaceHolder holder = new Holder();
        // Visibility is set last, after properties, insets and the surface exist, so a draw
        // triggered by it has a canvas.
        engine.onCreate(holder);
        // An empty Bundle reports none of the device's screen properties.
        engine.onPropertiesChanged(new Bundle());
        engine.onApplyWindowInsets(new WindowInsets.Builder().build());
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
    }

    /** Lets the given time pass on the watch (ticks, animations, data-layer callbacks). */
    public void run(long millis) {
        // Time passes in 100 ms steps, rounded up: run(250) idles at t = 0, 100 and 200, 300 ms in
        // all.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The 5 ms real sleep lets work on other threads, such as data-layer callbacks,
                // move on between steps; an interrupt is re-flagged rather than dropped.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Puts a data item as the phone, and lets the watch take it. */
    public void phonePuts(String path, DataMap dataMap) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(dataMap);
        // The put goes through a new phone-side client; the 500 ms that follow let the watch take
        // the item and redraw.
        Wearable.DataApi.putDataItem(phoneClient(), request.asPutDataRequest());
        run(500);
    }

    /** Collects the messages that reach the phone. */
    public List<String> phoneMessages() {
        final List<String> messages = new ArrayList<>();
        // The returned list is live: messages are added only as later run calls deliver them, so
        // callers register before the tap they expect a message from.
        Wearable.MessageApi.addListener(phoneClient(), new MessageApi.MessageListener() {
            @Override
            public void onMessageReceived(MessageEvent messageEvent) {
                messages.add(new String(messageEvent.getData()));
            }
        });
        return messages;
    }

    private GoogleApiClient phoneClient() {
        // Builds a new client on the application on each call; build() does not connect it.
        return new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
    }

    public void tap(int x, int y) {
        // The tap is stamped with wall-clock time, then 2 s pass so the screen change can finish
        // drawing.
        engine.onTapCommand(CanvasWatchFaceService.TAP_TYPE_TAP, x, y, System.currentTimeMillis());
        run(2000);
    }

    /** Texts of the last frame drawn. */
    public List<String> texts() {
        // Returns the frame list current at the time of the call; a later frame replaces the
        // field, not this list.
        return _frame;
    }

    /**
     * Minimal surface: callbacks and format calls are ignored, the frame is fixed at 400 x 400 and
     * no real Surface exists.
     */
    private class Holder implements SurfaceHolder {
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        /**
         * Clearing here ties each recorded list to exactly one frame.
         */
        @Override public Canvas lockCanvas() { _drawing.clear(); return _canvas; }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { _frame = new ArrayList<>(_drawing); }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 400, 400); }
        @Override public Surface getSurface() { return null; }
    }
}
