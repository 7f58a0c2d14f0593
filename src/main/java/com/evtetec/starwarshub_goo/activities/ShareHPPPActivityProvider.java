/*
 * Prints an image handed over through an intent, building one print job with four paper sizes
 * through the print library. Work starts in onResume, which reads the title and stream uri from
 * the extras and decodes the image. printPhoto then sizes the image for each paper and hands the
 * job to PrintUtil. The printingActivityStarted flag set in printPhoto makes the next onResume,
 * after the print screen returns, finish this activity. The activity finishes without printing
 * when the API level is below 19, when no uri was sent, or when the image can't be decoded.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.util.Log;

import com.evtetec.starwarshub_goo.activities.base.ThemedActivity;
import com.hp.mss.hpprint.model.ImagePrintItem;
import com.hp.mss.hpprint.model.PrintItem;
import com.hp.mss.hpprint.model.PrintJobData;
import com.hp.mss.hpprint.model.asset.ImageAsset;
import com.hp.mss.hpprint.util.PrintUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ShareHPPPActivityProvider extends ThemedActivity {
    private static final String ME = "ShareHPPPActivity";

    private String jobTitle;
    private Bitmap bitmap = null;
    /**
     * Set once printing has been launched, so that resuming afterwards closes the activity instead
     * of printing again.
     */
    private boolean printingActivityStarted = false;

    public static boolean isHPPPsupported() {
        // API level 19 is where Android's print framework became available.
        if (Build.VERSION.SDK_INT >= 19)
            return true;
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Default title, replaced by EXTRA_TITLE when the intent carries one.
        jobTitle = "Star Wars Print";

        if (printingActivityStarted) {
            finish();
        } else if (!isHPPPsupported()) {
            finish();
        } else {
            Intent intent = getIntent();
            boolean foundBitmap = false;
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String bundleTitle = bundle.getString(Intent.EXTRA_TITLE);
                    if (bundleTitle != null){
                        jobTitle = bundleTitle;
                    }
                    Uri uri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
                    if (uri != null) {
                        foundBitmap = true;
                        // foundBitmap only means a uri was present; a failed decode is caught
                        // later in printPhoto.
                        loadBitmapFromUri(uri, true);
                    }
                }
            }
            // With nothing to print, the activity closes rather than staying open empty.
            if (!foundBitmap) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageNameForAnalytics() {
        return "HPPhotoPrint";
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return false;
    }


    public void loadBitmapFromUri(Uri uri, boolean printNow) {
        // The uri is opened through the content resolver, so both file and content uris decode.
        String path = uri.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full colour and alpha for the printed image.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode, and printPhoto then treats the
            // image as missing.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (FileNotFoundException e) {
            Log.d(ME, "CANNOT OPEN " + path);
            bitmap = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing more to do once decoding is over
                }
            }
        }
        if (printNow) {
            printPhoto();
        }
    }

    public void printPhoto() {
        // Set before any early finish, so a later onResume never retries the print.
        printingActivityStarted = true;
        if (!isHPPPsupported()) {
            Log.d(ME, "CANNOT DO PRINT OPERATION");
            finish();
        } else {
            if (this.bitmap == null) {
                Log.d(ME, "FOUND NULL BITMAP");
                finish();
            } else {
                int imageWidth = this.bitmap.getWidth();
                int imageHeight = this.bitmap.getHeight();

                // A zero dimension would leave no aspect ratio for printItemFromSize, so stop
                // here.
                if (imageWidth == 0 || imageHeight == 0) {
                    Log.d(ME, "FOUND EMPTY BITMAP");
                    finish();
                    return;
                }

                PrintItem printItem_3x5 = printItemFromSize(3, 5,
                        PrintAttributes.MediaSize.NA_INDEX_3X5, bitmap,
                        PrintItem.ScaleType.CENTER);

                PrintItem printItem_4x6 = printItemFromSize(4, 6,
                        PrintAttributes.MediaSize.NA_INDEX_4X6, bitmap,
                        PrintItem.ScaleType.CENTER);

                PrintItem printItem_5x8 = printItemFromSize(5, 8,
                        PrintAttributes.MediaSize.NA_INDEX_5X8, bitmap,
                        PrintItem.ScaleType.CENTER);

                // Letter paper measures 8.5 by 11 inches, which is the box the image is fitted
                // into here.
                PrintItem printItem_8x10 = printItemFromSize(8.5f, 11,
                        PrintAttributes.MediaSize.NA_LETTER, bitmap,
                        PrintItem.ScaleType.CENTER);

                // The letter-size item is passed to the constructor, and the smaller sizes are
                // added afterwards.
                PrintJobData printJob = new PrintJobData(this, printItem_8x10);

                printJob.addPrintItem(printItem_3x5);
                printJob.addPrintItem(printItem_4x6);
                printJob.addPrintItem(printItem_5x8);

                printJob.setJobName(jobTitle);
                // The job is registered with PrintUtil, and print then starts the print flow from
                // this activity.
                PrintUtil.setPrintJobData(printJob);
                PrintUtil.print(this);
                Log.d(ME, "job assigned");
            }

        }
    }

    private static class Size  {
        public float width = 0.0F;
        public float height = 0.0F;
        public Size(float w, float h) { width = w; height = h;}
    }

    /**
     * Returns the largest width and height that keep the given aspect ratio inside a width by
     * height box. For example, ratio 1.5 in a 4 by 6 box gives sizeWidth 6*1.5=9, which exceeds 4,
     * so the width becomes 4 and the height 4/1.5≈2.67. Ratio 0.5 in an 8.5 by 11 box gives 5.5,
     * which fits, so the result is 5.5 by 11.
     */
    private Size sizeToFit(float width, float height, float aspectRatio) {
        if (aspectRatio == 0) {
            // a zero ratio can't be fitted
            return null;
        }

        float sizeWidth = height * aspectRatio;
        float sizeHeight = width / aspectRatio;
        // Whichever dimension would overflow the box is clamped to it, and the other keeps its
        // ratio-derived value.
        if (sizeWidth > width) {
            sizeWidth = width;
        } else {
            sizeHeight = height;
        }
        return new Size(sizeWidth, sizeHeight);
    }

    private PrintItem printItemFromSize(float width, float height,
                                        PrintAttributes.MediaSize mediaSize, Bitmap bitmap,
                                        PrintItem.ScaleType scaleType)
    {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        if (imageWidth == 0 || imageHeight == 0) {
            // no aspect ratio for an empty image
            return null;
        }

        // Width over height; for example, a 600 by 400 image gives 1.5.
        float aspectRatio = (float)imageWidth / (float)imageHeight;

        Size size = sizeToFit(width, height, aspectRatio);
        if (size == null) {
            return null;
        }
        // The fitted size is given in inches, matching the paper dimensions passed in.
        ImageAsset imageAsset = new ImageAsset(this, bitmap,
                ImageAsset.MeasurementUnits.INCHES, size.width, size.height);

        PrintItem page = new ImagePrintItem(mediaSize, scaleType, imageAsset);

        return page;
    }
}
