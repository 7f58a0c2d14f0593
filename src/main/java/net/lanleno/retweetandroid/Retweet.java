/*
 * Stores an Android Context in a shared instance and uses it to make image files visible and
 * shareable. setContext must be called before any other method, because each of them dereferences
 * the context. refreshMedia gets a file path indexed by the media scanner. share stores raw image
 * bytes in the system image collection and opens a share chooser. notify posts a notification for
 * an image file, with actions to view or share it.
 */
package net.lanleno.retweetandroid;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class Retweet {


    private Context context;
    /**
     * The constructor overwrites this field, so instance() returns the most recently constructed
     * Retweet.
     */
    private static Retweet instance;

    public Retweet() {
        instance = this;
    }
    /**
     * An instance created here has no context until setContext is called.
     */
    public static Retweet instance() {
        if(instance == null) instance = new Retweet();
        return instance;
    }
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Requests indexing of the path in two ways: a scan-file broadcast carrying a file Uri, then a
     * MediaScannerConnection scan whose callback only logs the scanned path and the resulting
     * content Uri.
     */
    public void refreshMedia(String screenshotUrl) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(screenshotUrl);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        MediaScannerConnection.scanFile(context,
                new String[]{new File(screenshotUrl).toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * The stored image's content Uri goes into the chooser intent, and
     * FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read it.
     */
    public void share(byte[] imageData) {
        Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        String imagePath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "Jakku Spy", null);
        // insertImage returns null when the image could not be stored; the method then logs and
        // shows no chooser.
        if (imagePath == null) {
            Log.e("Retweet", "Could not store image for sharing");
            return;
        }
        Uri imageUri = Uri.parse(imagePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "From the Star Wars App");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sharingIntent.setType("image/jpeg");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(sharingIntent, "Share image using"));
    }

    /**
     * The path is decoded into a Bitmap, which serves as both the large icon and the expanded
     * picture; tapping the body or View opens the file.
     */
    public void notify(String uri) {
        Log.d("Retweet", "Notifying!");
        Uri myUri = Uri.parse(new File(uri).toString());

        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        File file = new File(uri);
        viewIntent.setDataAndType(Uri.fromFile(file), "image/png");
        PendingIntent view = PendingIntent.getActivity(context, 0, viewIntent, 0);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        // Both PendingIntents use request code 0, but their actions differ (view versus chooser),
        // so the system keeps them separate.
        PendingIntent share = PendingIntent.getActivity(context, 0, Intent.createChooser(shareIntent, "Share"), PendingIntent.FLAG_UPDATE_CURRENT);

        android.graphics.Bitmap bitmap= BitmapFactory.decodeFile(uri);

        Notification notification = new Notification.Builder(context)
                .setContentTitle("Retweet")
                .setContentText("Screenshot captured!")
                .setSmallIcon(android.R.drawable.ic_menu_gallery)
                .setLargeIcon(bitmap)
                .setContentIntent(view)
                .addAction(android.R.drawable.ic_menu_view, "View", view)
                .addAction(android.R.drawable.ic_menu_share, "Share", share)
                .setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setBigContentTitle("Screenshot"))
                .build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each call replaces the previous notification instead of adding
        // another.
        manager.notify(0, notification);
        Log.d("Retweet", "Notifying!!!!");
    }
}
