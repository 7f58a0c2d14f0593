/*
 * Gives Unity code static helpers to check free storage and permissions, save a file into the
 * device's public media folders and media index, and share a file through the system chooser.
 * saveMedia and shareMedia both first classify the extension with NativeMediaInfo. saveMedia then
 * copies the source into the matching public folder, inserts a media row, looks up a thumbnail and
 * rescans the file. shareMedia sends a content URI built through the file provider, then deletes
 * week-old files from a tmp cache folder. Every helper uses the current Unity activity as its
 * context.
 */
package com.jalveto.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

public abstract class NativeShare {
    /**
     * Maps a file extension to the media collection URI, public save folder, MIME type and media
     * kind that saveMedia and shareMedia use; its fields are set only in the constructor.
     */
    private static class NativeMediaInfo {
        public enum MediaType { IMAGE, VIDEO, AUDIO }

        private String _extension;
        private String _mimeType;
        private MediaType _type;
        private Uri _externalContentUri;
        private File _mediaSaveDirectory;

        /**
         * Lower-cases before matching, so "PNG" and "png" both take the image branch, and stores
         * the extension with a leading dot, e.g. ".png".
         */
        public NativeMediaInfo(String extension) {
            extension = extension.toLowerCase();
            _extension = "." + extension;

            switch(extension) {
                case "bmp":
                case "jpg":
                case "jpeg":
                case "png":
                case "gif":
                case "webp":
                    _externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    _mediaSaveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    _mimeType = resolveMimeType("image/", extension);
                    _type = MediaType.IMAGE;
                    break;
                case "mp4":
                case "ts":
                case "3gp":
                case "mkv":
                case "webm":
                    _externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    _mediaSaveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    _mimeType = resolveMimeType("video/", extension);
                    _type = MediaType.VIDEO;
                    break;
                case "mp3":
                case "wav":
                case "ogg":
                case "aac":
                case "flac":
                case "m4a":
                    _externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    _mediaSaveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                    _mimeType = resolveMimeType("audio/", extension);
                    _type = MediaType.AUDIO;
                    break;
                // An unknown extension is only logged; the URI, folder, MIME type and media type
                // stay null, so every getter except GetExtension returns null.
                default:
                    LogInstrumentation.e("NativeShare", "Unsupported Media Format [" + extension + "]");
            }
        }

        /**
         * Asks the platform MIME map first and falls back to prefix plus extension, e.g. if the
         * map has no entry for "ts" the result is "video/ts".
         */
        private static String resolveMimeType(String prefix, String extension) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return mime != null ? mime : prefix + extension;
        }

        public Uri GetExternalContentUri() {
            return _externalContentUri;
        }
        public File GetSaveDirectory() { return _mediaSaveDirectory; }
        public String GetMimeType() {
            return _mimeType;
        }

        /**
         * Lower-cases the name, strips all whitespace and appends the current milliseconds and the
         * dotted extension, e.g. "My Clip" with mp4 gives "myclip_<millis>.mp4"; two calls in the
         * same millisecond produce the same name.
         */
        public String GetUniqueFilename(String mediaName) {
            return mediaName.toLowerCase().replaceAll("\\s", "") + "_" + System.currentTimeMillis() + GetExtension();
        }
        public String GetExtension() {
            return _extension;
        }

        public MediaType GetMediaType() {
            return _type;
        }
    }

    /**
     * Compares requiredSpace in bytes against the space free on the volume holding the app's
     * external files folder; a null folder or any exception gives false.
     */
    public static boolean isSpaceAvailable(int requiredSpace) {
        final Context context = UnityPlayer.currentActivity;
        try {
            File dataPath = context.getExternalFilesDir(null);
            if (dataPath != null) {
                StatFs stat = new StatFs(dataPath.getPath());
                // The long casts keep blocks times block size from overflowing int, e.g. 1,000,000
                // blocks of 4096 bytes is about 4.1 GB, past the int range.
                long availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
                LogInstrumentation.d("NativeShare", "isSpaceAvailable: " + availableSpace);
                return availableSpace >= requiredSpace;
            }
            return false;
        } catch (Exception e) {
            LogInstrumentation.e("NativeShare", "isSpaceAvailable", e);
            return false;
        }
    }

    /**
     * Checks the permission for the calling process or this app, and returns true only on
     * PERMISSION_GRANTED.
     */
    public static boolean hasPermission(String permissionName) {
        final Context context = UnityPlayer.currentActivity;
        return PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(permissionName);
    }

    public static boolean saveMedia(String sourcePath, String outputName, String extension) {
        NativeMediaInfo mediaInfo = new NativeMediaInfo(extension);

        // The destination is the public folder for the media kind plus a timestamped name, so
        // repeated saves of one outputName do not overwrite each other.
        File destination = new File(mediaInfo.GetSaveDirectory(), mediaInfo.GetUniqueFilename(outputName));
        try {
            copyFile(new File(sourcePath), destination);

            ContentValues newMedia = new ContentValues();
            newMedia.put(MediaStore.Images.Media.TITLE, outputName);
            newMedia.put(MediaStore.Images.Media.DISPLAY_NAME, outputName);
            newMedia.put(MediaStore.Images.Media.MIME_TYPE, mediaInfo.GetMimeType());
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so only the first
            // divides the clock reading by 1000.
            newMedia.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            newMedia.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // DATA records the absolute path of the copied file.
            newMedia.put(MediaStore.Images.ImageColumns.DATA, destination.toString());

            ContentResolver cr = UnityPlayer.currentActivity.getContentResolver();
            // Registers the copy in the collection chosen by its extension; a null URI returns
            // false, and the copied file stays on disk.
            Uri contentUri = cr.insert(mediaInfo.GetExternalContentUri(), newMedia);
            if (contentUri == null) {
                return false;
            }
            // The row id ties the thumbnail lookups below to this new entry.
            long id = ContentUris.parseId(contentUri);

            // Only images and videos get a thumbnail lookup; audio leaves thumb null, which also
            // skips the gallery rescan, yet true is still returned.
            Bitmap thumb = null;
            if (mediaInfo.GetMediaType() == NativeMediaInfo.MediaType.IMAGE) {
                thumb = MediaStore.Images.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
            }
            else if(mediaInfo.GetMediaType() == NativeMediaInfo.MediaType.VIDEO) {
                thumb = MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Video.Thumbnails.MINI_KIND, null);
            }
            if (thumb != null) {
                if (mediaInfo.GetMediaType() == NativeMediaInfo.MediaType.IMAGE) {
                    // Images also get a 50 by 50 micro thumbnail written through storeThumbnail.
                    storeThumbnail(cr, thumb, id, 50F, 50F, MediaStore.Images.Thumbnails.MICRO_KIND);
                }
                refreshGallery(destination);
            }
            return true;
        } catch (IOException e) {
            // An IOException from the copy is printed, and the method then falls through to return
            // false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The extension only sets the MIME type of the share; the file at mediaPath is sent as it is,
     * with no copy.
     */
    public static void shareMedia(String mediaPath, String extension, String popupTitle, String subject, String message) throws IOException {
        LogInstrumentation.d("NativeShare", "shareMediaWithPath");
        NativeMediaInfo mediaInfo = new NativeMediaInfo(extension);
        shareMediaInternal(mediaPath, mediaInfo, popupTitle, subject, message);
    }

    // ---------------------
    //  PRIVATE INTERNAL
    // ---------------------
    private static boolean deleteDir(File dir) {
        // Deletes children depth-first and returns false at the first child that cannot be
        // removed; a plain file skips the loop and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Copies in 1 KB chunks; the nested finally blocks close the output before the input, and
     * close the input even when opening the output throws.
     */
    private static void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Broadcasts a media-scanner request for the file's file URI, so apps reading the media index
     * see the new file.
     */
    private static void refreshGallery(File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        scanIntent.setData(contentUri);
        UnityPlayer.currentActivity.sendBroadcast(scanIntent);
    }

    /**
     * The provider authority is the package name plus ".trigger.provider", e.g.
     * com.example.app.trigger.provider.
     */
    private static Uri GetContentUri(File file) {
        final Context context = UnityPlayer.currentActivity;
        return TriggerFileProvider.getUriForFile(context,context.getPackageName() + ".trigger.provider", file);
    }

    private static void clearTempCache() {
        Calendar cal = Calendar.getInstance();
        // Moves the cutoff back seven days from now; files last modified strictly before it are
        // removed.
        cal.add(Calendar.DAY_OF_YEAR, -7);
        for (File file : getTempCache().listFiles()) {
            if (new Date(file.lastModified()).before(cal.getTime())) {
                // A failed delete is only logged, and the loop continues with the remaining files.
                if (!file.delete()) {
                    LogInstrumentation.e("NativeShare","Unable to delete file in cache: " + file.getName());
                }
            }
        }
    }
    private static File getTempCache() {
        // Uses a tmp folder under the external cache directory and creates it on first use.
        File cacheDir = new File(UnityPlayer.currentActivity.getExternalCacheDir().getAbsolutePath()+"/tmp");
        if (!cacheDir.exists()) {
            LogInstrumentation.d("NativeShare","Initialized temp cache directory.");
            cacheDir.mkdir();
        }
        return cacheDir;
    }

    /**
     * Builds an ACTION_SEND intent with the file URI as EXTRA_STREAM plus a subject and text, and
     * wraps it in a chooser titled popupTitle.
     */
    private static void shareMediaInternal(String mediaPath, NativeMediaInfo mediaInfo, String popupTitle, String subject, String message) throws IOException {
        final Context context = UnityPlayer.currentActivity;
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType(mediaInfo.GetMimeType());
        intentShareFile.putExtra(Intent.EXTRA_STREAM, GetContentUri(new File(mediaPath)));
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, subject);
        intentShareFile.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(intentShareFile, popupTitle));
        // Cache pruning runs right after startActivity returns.
        clearTempCache();
    }

    /**
     * Scales the bitmap to width by height, e.g. 512x384 with 50F,50F gives scales 0.0977 and
     * 0.1302 and a 50x50 result. It then inserts a thumbnail row of the given kind for the image
     * id and writes the bitmap as JPEG at quality 100. It returns null if the insert returns null
     * or the write throws.
     */
    private static Bitmap storeThumbnail(ContentResolver contentResolver, Bitmap thumbToSave, long fullsizeImageId, float width, float height, int kind) {
        // Create the matrix to scale it
        Matrix matrix = new Matrix();

        float scaleX = width / thumbToSave.getWidth();
        float scaleY = height / thumbToSave.getHeight();

        matrix.setScale(scaleX, scaleY);

        Bitmap curThumb = Bitmap.createBitmap(thumbToSave, 0, 0, thumbToSave.getWidth(), thumbToSave.getHeight(), matrix, true);

        ContentValues values = new ContentValues(4);
        values.put(MediaStore.Images.Thumbnails.KIND, kind);
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, (int) fullsizeImageId);
        values.put(MediaStore.Images.Thumbnails.HEIGHT, curThumb.getHeight());
        values.put(MediaStore.Images.Thumbnails.WIDTH, curThumb.getWidth());

        Uri url = contentResolver.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
        if (url == null) {
            return null;
        }

        try {
            OutputStream thumbOut = contentResolver.openOutputStream(url);
            curThumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
            thumbOut.close();
            return curThumb;
        } catch (IOException ex) {
            return null;
        }
    }
}
