/*
 * Started service that owns one MediaPlayer and one MediaSession and shows a media-style
 * notification for background audio. Each start intent is handled by its action. CREATE_MUSIC
 * releases any earlier player and session, prepares the path extra, starts playback through the
 * session and posts the notification. The play, pause, toggle and stop actions go through the
 * session's transport controls, whose callback drives the player, updates the static isPlaying
 * flag and tells the Unity object. The player and isPlaying are static so NativeAudio can seek and
 * query them directly, and the notification button sends actions back to this service.
 */
package com.jalveto.core.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.jalveto.core.R;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class NativeBackgroundService extends Service {


    /**
     * Static and shared with NativeAudio. It is null until CREATE_MUSIC succeeds, and it is set
     * back to null when the source cannot be set or prepared.
     */
    public static MediaPlayer player;

    public static String PLAY_AUDIO = "com.jalveto.com.nativebackground.PLAY_AUDIO";
    public static String PAUSE_AUDIO = "com.jalveto.com.nativebackground.PAUSE_AUDIO";
    public static String TOGGLE_AUDIO = "com.jalveto.com.nativebackground.TOGGLE_AUDIO";
    public static String STOP_AUDIO = "com.jalveto.com.nativebackground.STOP_AUDIO";
    /**
     * Only NativeAudio's first play call sends this action, and its intent must carry the path,
     * title and subtitle extras.
     */
    public static String CREATE_MUSIC = "Create Music";


    /**
     * Replaced by the extras on CREATE_MUSIC and reused each time a later action rebuilds the
     * notification.
     */
    private String notificationTitle = "Background Audio";
    private String notificationSubtitle = "Now Playing";

    boolean paused = false;
    /**
     * Set by the session's onStop. While it is true, play, pause and toggle are ignored until
     * CREATE_MUSIC builds a new player.
     */
    boolean stopped = false;
    MediaSession session;
    Service mService;
    NotificationManager notificationManager;

    /**
     * Written only by the session callbacks and createAudioPlayer, and read by NativeAudio instead
     * of asking the player.
     */
    public static boolean isPlaying;

    @Override
    public void onCreate() {
        mService = this;
        super.onCreate();
    }

    @Override
    public void onLowMemory() {

    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String action = null;
        if (intent != null) {
            action = intent.getAction();
            Log.e("ACTION", action);
        }
        // A null intent, as on a sticky restart, or an intent without an action does nothing.
        // After CREATE_MUSIC the action still goes to handleIntent, where it matches none of the
        // branches.
        if (action != null) {
            if (action.equals(CREATE_MUSIC)) {
                createAudioPlayer(intent);
            }
            handleIntent(intent, intent.getAction());
        }
        // START_STICKY asks the system to restart the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) notificationManager.cancelAll();
    }

    private void handleIntent(Intent intent, String action) {

        // Every branch needs a player. Play, pause and toggle also need it not stopped, because a
        // stopped MediaPlayer cannot start again until it is prepared.
        if (action.equals(PLAY_AUDIO)) {
            if (player != null && !stopped) {
                session.getController().getTransportControls().play();
                createNotification(notificationTitle, notificationSubtitle);
            }
        } else if (action.equals(PAUSE_AUDIO)) {
            if (player != null && !stopped) {
                session.getController().getTransportControls().pause();
                createNotification(notificationTitle, notificationSubtitle);
            }
        } else if (action.equals(TOGGLE_AUDIO)) {
            if (player != null && !stopped) {
                // Toggle decides from the player itself, not from the isPlaying flag.
                if (player.isPlaying()) {
                    session.getController().getTransportControls().pause();
                } else {
                    session.getController().getTransportControls().play();
                }
                createNotification(notificationTitle, notificationSubtitle);
            }
        } else if (action.equals(STOP_AUDIO)) {
            if (player != null) {
                session.getController().getTransportControls().stop();
                // notificationManager is set only in createNotification, which CREATE_MUSIC always
                // reaches once a player exists.
                notificationManager.cancelAll();
            }
        }
    }

    /**
     * Builds and posts the notification under id 3, so each call replaces the previous one. On API
     * 26 and above the channel must exist before posting, and creating the same channel id again
     * is harmless.
     */
    private void createNotification(String title, String subTitle) {

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
        mediaStyle.setMediaSession(session.getSessionToken());
        // Index 0 refers to the single action added below.
        mediaStyle.setShowActionsInCompactView(0);

        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel", "audio", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(), "channel")
                    .setSmallIcon(R.raw.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.raw.app_icon))
                    .setContentTitle(title)
                    .setContentText(subTitle)
                    .setStyle(mediaStyle);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getApplicationContext())
                    .setSmallIcon(R.raw.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.raw.app_icon))
                    .setContentTitle(title)
                    .setContentText(subTitle)
                    .setStyle(mediaStyle);
        }

        if (player != null) {
            if (player.isPlaying()) {
                builder.addAction(createAction(R.raw.play_button, "PLAY", PLAY_AUDIO));
            } else if (!player.isPlaying()) {
                builder.addAction(createAction(R.raw.pause_button, "PAUSE", PAUSE_AUDIO));
            }
        }

        notificationManager.notify(3, builder.build());
    }

    private Notification.Action createAction(int icon, String title, String intentAction) {
        Intent intent = new Intent(getApplicationContext(), NativeBackgroundService.class);
        intent.setAction(intentAction);
        // Both actions share request code 1 and flags 0. Their intents differ by action, so each
        // gets its own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, 0);
        return new Notification.Action.Builder(icon, title, pendingIntent).build();

    }

    /**
     * Failures to set or prepare the source are logged, and the player is then released.
     * prepare() blocks the calling thread until the source is ready.
     */
    private void createAudioPlayer(Intent intent) {
        // Releasing first lets a second CREATE_MUSIC replace the old player and session.
        if (player != null) player.release();
        if (session != null) session.release();
        // stopped is cleared for the new player even if loading the source then fails.
        stopped = false;
        player = new MediaPlayer();

        try {
            // NativeAudio always adds the path extra to CREATE_MUSIC. An intent without extras
            // would throw here.
            player.setDataSource((String) intent.getExtras().get("path"));
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
            return;
        }
        try {
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
            return;
        }

        // These callbacks run whenever the transport controls are used, both below and in
        // handleIntent. They keep the player, isPlaying and Unity in step.
        session = new MediaSession(this, "MusicService");
        session.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                UnitySendMessage("PLAY");
                player.start();
                isPlaying = true;
            }

            @Override
            public void onPause() {
                UnitySendMessage("PAUSE");
                player.pause();
                isPlaying = false;
            }

            @Override
            public void onStop() {
                UnitySendMessage("STOP");
                player.stop();
                stopped = true;
                isPlaying = false;
            }
        });
        session.setFlags(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS | MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
        session.getController().getTransportControls().play();

        UnitySendMessage("PLAY");

        // Title and subtitle are kept in fields so later notifications reuse them.
        notificationTitle = (String) intent.getExtras().get("title");
        notificationSubtitle = (String) intent.getExtras().get("subtitle");
        createNotification(notificationTitle, notificationSubtitle);
        isPlaying = true;

    }

    private void UnitySendMessage(String message) {
        // Calls ReceiveMessage on the Unity object named AudioBackgroundService with PLAY, PAUSE
        // or STOP.
        UnityPlayer.UnitySendMessage("AudioBackgroundService", "ReceiveMessage", message);
    }

}
