/*
 * Provides an ImageSpan whose drawable comes either from a content URI or from a resource, and
 * whose drawn bounds are capped at a fixed maximum width and height. getDrawable loads the image
 * once and caches it in mDrawable, so later calls and isOverSize reuse it. The first load also
 * records the image's original size in the public intrinsic-size fields. The content-URI path
 * decodes the bitmap itself. The resource path takes the base class drawable and sizes it through
 * rescaleBigImage.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class ResizableImageSpan extends ImageSpan {


  static final String ME = "ResizableImageSpan";

  private Drawable mDrawable;
  /**
   * Stays -1 until getDrawable has loaded the image successfully; the same holds for
   * mIntrinsicHeight.
   */
  public int mIntrinsicWidth = -1;
  public int mIntrinsicHeight = -1;
  /**
   * Set only by the URI constructor; when it is null, getDrawable falls back to the resource
   * drawable.
   */
  Uri mContentUri;

  private final int maxWidth;
  private final int maxHeight;

  private Context mContext;

  public ResizableImageSpan(Context context, int resourceId, int maxwidth, int maxheight) {
    super(context, resourceId, ALIGN_BASELINE);
    mContext = context;
    maxWidth = maxwidth;
    maxHeight = maxheight;

  }

  public ResizableImageSpan(Context context, Uri uri, int maxwidth, int maxheight) {
    super(context, uri, ALIGN_BASELINE);

    mContext = context;
    mContentUri = uri;
    maxWidth = maxwidth;
    maxHeight = maxheight;
  }

  @Override
  public Drawable getDrawable() {
    // The cached drawable is returned as is, so bounds set on the first load persist.
    if (mDrawable != null) {
      return mDrawable;
    } else {
      if (mContentUri != null) {
        System.gc();
        InputStream is = null;
        try {
          is = mContext.getContentResolver().openInputStream(mContentUri);
          BitmapFactory.Options opt = new BitmapFactory.Options();
          // The first pass reads only the header to learn the dimensions without allocating
          // pixels. The stream is then reopened because that pass consumed it.
          opt.inJustDecodeBounds = true;
          BitmapFactory.decodeStream(is, null, opt);
          is.close();
          is = mContext.getContentResolver().openInputStream(mContentUri);
          int width = opt.outWidth;
          int height = opt.outHeight;

          mIntrinsicWidth = width;
          mIntrinsicHeight = height;
          Bitmap bitmap;
          // Oversize images get exactly maxWidth x maxHeight, so the aspect ratio is not kept. For
          // example, 1200x800 with limits 400x300 is drawn at 400x300. Images at or under the
          // width limit keep their size, even if taller than maxHeight.
          if (opt.outWidth > maxWidth) {
            width = maxWidth;
            height = maxHeight;

            Rect padding = new Rect(0, 0, width, height);
            // decodeStream's second argument receives padding output; the displayed size comes
            // from setBounds below.
            bitmap = BitmapFactory.decodeStream(is, padding, null);
          } else {
            bitmap = BitmapFactory.decodeStream(is);
          }

          mDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
          mDrawable.setBounds(0, 0, width, height);
          is.close();
          return mDrawable;
        } catch (Exception e) {
          // After a logged exception, control falls through to return null with mDrawable still
          // null, so the next call tries to load again.
          Log.e(ME, "Failed to loaded content " + mContentUri, e);
        } catch (OutOfMemoryError e) {
          Log.e(ME, "OutOfMemoryError");
          return null;
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException ignored) {
            }
          }
        }
      } else {
        // The resource path is cached as well. Its intrinsic size is read from the drawable after
        // its bounds are set.
        mDrawable = super.getDrawable();
        rescaleBigImage(mDrawable);
        mIntrinsicWidth = mDrawable.getIntrinsicWidth();
        mIntrinsicHeight = mDrawable.getIntrinsicHeight();
        return mDrawable;
      }
    }
    return null;
  }


  // true if the image is wider than the maximum width
  public boolean isOverSize() {

    // Calling this triggers loading if the image has not been loaded yet; a failed load counts as
    // not oversize.
    Drawable d = getDrawable();
    return d != null && d.getIntrinsicWidth() > maxWidth;
  }

  public Uri getContentUri() {
    return mContentUri;
  }

  /**
   * Sets the image bounds to maxWidth x maxHeight if it is wider than maxWidth,
   * otherwise to its intrinsic size. Does nothing if maxWidth is negative.
   *
   * @param image
   */
  private void rescaleBigImage(Drawable image) {
    Log.d(ME, "--- rescaleBigImage:");

    // A negative maxWidth leaves the bounds as the base class set them.
    if (maxWidth >= 0) {
      int image_width = image.getIntrinsicWidth();
      int image_height = image.getIntrinsicHeight();
      Log.d(ME, "--- rescaleBigImage:" + image_width + "," + image_height + "," + maxWidth + "," + maxHeight);

      if (image_width > maxWidth) {
        image_width = maxWidth;
        image_height = maxHeight;
      }
      image.setBounds(0, 0, image_width, image_height);
    }
  }
}
