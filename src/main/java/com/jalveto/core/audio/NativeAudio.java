/*
 * Static entry points that drive background playback through NativeBackgroundService, using the
 * Unity player's current activity as the context. They send action intents to that service, and
 * they also read its static player and playing flag directly. The first play call carries the
 * path, title and subtitle so the service can build its player, and later calls only resume
 * playback. The isCreated flag records whether that first request was sent, and stopAudio clears
 * it so the next play call builds the player again.
 */
package com.jalveto.core.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public final class NativeAudio {

    private static boolean isCreated;

    public static void playAudio(String path, String title, String subtitle) {
        Activity context = UnityPlayer.currentActivity;
        Intent intent = new Intent(context, NativeBackgroundService.class);
        // Only the first call after startup, or after stopAudio, attaches the extras. isCreated is
        // set here, before the service has handled the intent.
        if (!isCreated) {
            intent.setAction(NativeBackgroundService.CREATE_MUSIC);
            Log.e("PATH", path);
            isCreated = true;
            intent.putExtra("path", path);
            intent.putExtra("title", title);
            intent.putExtra("subtitle", subtitle);
        } else intent.setAction(NativeBackgroundService.PLAY_AUDIO);
        context.startService(intent);
    }

    public static boolean toggleAudio() {
        Activity context = UnityPlayer.currentActivity;
        Intent intent = new Intent(context, NativeBackgroundService.class);
        intent.setAction(NativeBackgroundService.TOGGLE_AUDIO);
        // This is read before the intent is sent, and the service handles the intent later. The
        // returned value is therefore the expected new state, not one read back, and it is false
        // whenever no player was created.
        boolean wasPlaying = isAudioPlaying();
        context.startService(intent);
        return isCreated && !wasPlaying;
    }

    public static void pauseAudio() {
        Activity context = UnityPlayer.currentActivity;
        Intent intent = new Intent(context, NativeBackgroundService.class);
        intent.setAction(NativeBackgroundService.PAUSE_AUDIO);
        context.startService(intent);
    }

    public static void stopAudio() {
        Activity context = UnityPlayer.currentActivity;
        Intent intent = new Intent(context, NativeBackgroundService.class);
        intent.setAction(NativeBackgroundService.STOP_AUDIO);
        isCreated = false;
        context.startService(intent);
    }

    public static void playAudioAt(int time) {
        if (NativeBackgroundService.player != null) {
            NativeBackgroundService.player.seekTo(time);
        }
    }

    public static int currentAudioTime() {
        if (NativeBackgroundService.player != null) {
            // MediaPlayer reports its position in milliseconds, and integer division turns that
            // into whole seconds: 12750 ms gives 12. playAudioAt passes its value straight to
            // seekTo, which takes milliseconds.
            return NativeBackgroundService.player.getCurrentPosition() / 1000;
        } else return 0;
    }

    public static boolean isAudioPlaying() {
        return NativeBackgroundService.isPlaying;
    }

    public static void SetVolume(float volume) {
        AudioManager audioManager = (AudioManager) UnityPlayer.currentActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // volume is a fraction of the music stream's maximum, and the product is truncated:
            // 0.5 with a maximum of 15 gives 7.
            int calculatedVolume = volume == 0 ? 0 : (int) (volume * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, calculatedVolume, 0);
        }
    }
}
