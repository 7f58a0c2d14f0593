/*
 * Loads, caches and stores image bytes. getRawImage(Image) reads an asset through loadImageData,
 * turns it into a bitmap with BitmapProcessor and keeps it in a memory cache keyed by URL and
 * weighed in bytes. loadImage and loadRawImage read a file from app-private storage, and when it
 * is absent they fetch it through HttpClient and save it with saveImage. downloadFileForSharing
 * writes HttpService downloads to the external files directory. Every stream reader goes through
 * inputStreamToByte, which closes the stream it is given.
 */
package com.evtetec.starwarshub_goo.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageService {
    private static final String ME = "ImageService";
    private Context context;
    private long bytesReleased;
    private BitmapProcessor bitmapProcessor;
    private HttpService httpService;
    private HttpClient httpClient;
    private static final int MB = 1024 * 1024;
    /**
     * The capacity is in the unit sizeOf returns, which is bytes: 36 * 1048576 = 37748736.
     */
    private static final int CACHE_SIZE = 36 * MB;

    /**
     * Each entry weighs its bitmap's byte count plus its URL's byte length, so eviction tracks
     * memory rather than entry count. For example, a 100x100 ARGB_8888 bitmap under a 20-byte URL
     * weighs 40000 + 20 = 40020.
     */
    private LruCache<String, Image> imageCache = new LruCache<String, Image>(CACHE_SIZE)
    {
        @Override
        protected int sizeOf(String key, Image image) {
            int altSize = 0;

            Bitmap bm = image.getBitmap();
            if ( bm == null )
                altSize = image.getUrl().getBytes().length;
            else
                altSize = bm.getByteCount() + image.getUrl().getBytes().length;

            return altSize;
        }
    };

    private static final Integer BYTE_BUFFER_SIZE = 1024;

    @Inject
    ImageService(@AppContext Context context, BitmapProcessor bitmapProcessor, HttpService httpService, HttpClient httpClient) {
        this.context = context;
        this.bitmapProcessor = bitmapProcessor;
        this.httpService = httpService;
        this.httpClient = httpClient;
    }

    /**
     * Returns the cached image when one with a bitmap exists. Otherwise it loads the asset into
     * the passed Image itself and decodes it. A null image or URL gives null, and missing asset
     * data returns the passed image with null data. A failed decode returns it with its raw data
     * still set and leaves the cache unchanged.
     */
    public Image getRawImage(Image image) {

        if ( image == null || image.getUrl() == null )
            return null;

        String url = image.getUrl();
        Image cacheImage = null;
        synchronized (imageCache) {
            cacheImage = imageCache.get(url);
        }

        if ( cacheImage == null || cacheImage.getBitmap() == null) {

            cacheImage = loadImageData(image);

            if ( cacheImage.getData() == null ) {
                LogInstrumentation.d(ME, "Unable to locate image data for cache: " + image.getUrl());
                return image;
            }

            Bitmap bitmap = bitmapProcessor.createBitmap(cacheImage);
            if ( bitmap != null ) {
                cacheImage.setBitmap(bitmap);
                // The raw bytes are dropped once decoded, so a cached entry holds only the bitmap.
                cacheImage.setData(null);
                synchronized (imageCache) {
                    // Another caller may have cached this URL since the lookup. The first entry is
                    // kept, and this caller returns its own decoded copy.
                    if ( imageCache.get(url) == null )
                        imageCache.put(url, cacheImage);
                }
            } else {
                LogInstrumentation.d(ME, "Unable to locate image for cache: " + image.getUrl());
            }

        }
        return cacheImage;
    }

    /**
     * Treats the URL as a path inside the app's assets and reads it into the image's data,
     * returning the same object. A read failure leaves data null instead of throwing.
     */
    public Image loadImageData(Image image) {

        try {

            InputStream is = context.getAssets().open(image.getUrl());
            byte[] data = inputStreamToByte(is);
            image.setData(data);

        } catch (IOException e) {
            LogInstrumentation.e(ME, "Error loading Image with url " + image.getUrl());
            image.setData(null);
        }

        return image;
    }

    public LruCache<String, Image> getImageCache() {
        return imageCache;
    }

    public void clearCache() {

        // The size is read before eviction because evictAll brings it to zero. Dividing by MB
        // truncates, so anything under 1 MB is logged as 0.
        bytesReleased = imageCache.size();

        imageCache.evictAll();

        LogInstrumentation.d(ME, "Relased " + bytesReleased / MB + " MB from image cache");
    }

    /**
     * Writes to app-private internal storage under the given name, replacing any existing file.
     * Failures are logged, not thrown.
     */
    public void saveImage(String filename, byte[] data) {
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            LogInstrumentation.e(ME, e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogInstrumentation.e(ME, e.toString());
                }
            }
        }
    }

    public Bitmap loadImage(String url, String filename) {

        byte[] data = loadRawImage(url, filename);
        if (data == null) return null;
        // With scaling off and both densities zero, the decode keeps the file's own pixel
        // dimensions instead of scaling to the screen density.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inDensity = 0;
        options.inTargetDensity = 0;
        Bitmap result = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);

        return result;
    }

    /**
     * Checks the local copy first. Only when that cannot be read is the URL fetched, and the
     * fetched bytes are saved under filename so the next call finds them.
     */
    public byte[] loadRawImage(String url, String filename) {
        byte[] imageData = getRawImage(filename);
        if (imageData == null) {
            imageData = httpClient.getResponse(Uri.parse(url), null, null).getData();
            if (imageData == null) return null;
            saveImage(filename, imageData);
        }

        return imageData;
    }

    /**
     * Any failure, such as a missing file, is logged and yields null, which loadRawImage treats as
     * a miss.
     */
    public byte[] getRawImage(String filename) {
        byte[] data = null;
        try {
            File file = new File(context.getCacheDir(), filename);
            FileInputStream fis = context.openFileInput(filename);
            data = inputStreamToByte(fis);
        } catch (Exception e) {
            LogInstrumentation.w(ME, e.toString());

        }

        return data;
    }

    public byte[] getRawImage(int resourceId) {
        byte[] data = null;

        try {
            InputStream is = context.getResources().openRawResource(resourceId);
            data = inputStreamToByte(is);
        } catch (Exception e) {
            LogInstrumentation.w(ME, e.toString());
        }


        return data;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, and closes the stream even when
     * reading fails.
     */
    private byte[] inputStreamToByte(InputStream is) throws IOException {
        byte[] buffer = new byte[BYTE_BUFFER_SIZE];
        ByteArrayOutputStream buffStream = new ByteArrayOutputStream();
        Integer len;
        try {
            do {
                len = is.read(buffer, 0, BYTE_BUFFER_SIZE);
                if (len == -1) {
                    break;
                }
                buffStream.write(buffer, 0, len);
            } while (true);
            buffStream.flush();
        } finally {
            is.close();
        }
        return buffStream.toByteArray();
    }

    public File downloadFileForSharing(String url) {

        return downloadFileForSharing(url, false);
    }

    public File downloadFileForSharing(String url, boolean force) {

        File file = null;

        // Flattens the URL path into one file name; for example, /media/pic.jpg becomes
        // _media_pic.jpg. The host and query are dropped, so URLs that differ only there share a
        // file.
        String filename = Uri.parse(url).getPath().replace('/', '_');

        file = new File(context.getExternalFilesDir(null), filename);

        if ( !file.exists() || force ) {

            byte[] data = httpService.getBuffer(url);

            try {
                file.createNewFile();
                // The file is made readable by everyone, not just the owner.
                file.setReadable(true, false);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                // A failed write deletes the file, but the File is still returned, so callers
                // should check exists().
                e.printStackTrace();
                file.delete();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }

        }

        return file;

    }

}
