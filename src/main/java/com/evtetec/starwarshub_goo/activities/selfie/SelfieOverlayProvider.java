/*
 * Composites a selfie preview from layered images: an environment (background), a cast figure, a
 * mask that erases part of the cast, a gear costume drawn over that gap, and an optional weapon.
 * update, updateWeapon and setLocation pick the layers and their position, and drop only the
 * changed entries from a per-type bitmap cache. redraw starts a worker thread that runs run, which
 * draws onto the TextureView under runLock and then reports back on the main thread through
 * QueueService. createPhotoOverlayBitmap builds the same composite at full environment resolution,
 * and it records where the gear landed. init must be called before any drawing, and it is called
 * again after recycle.
 */
package com.evtetec.starwarshub_goo.activities.selfie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.selfie.model.Cast;
import com.evtetec.starwarshub_goo.activities.selfie.model.Environment;
import com.evtetec.starwarshub_goo.activities.selfie.model.Gear;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.resourcing.ResourceFeature;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.inject.Inject;

@ActivityScope
public class SelfieOverlayProvider implements Runnable {

    public enum Location{LEFT, MIDDLE, RIGHT, BACKGROUND}

    /**
     * Each array holds four fractions that getMaskRect returns for a gear; they are used as given
     * and are not derived in this class.
     */
    private float[] maskPercentagesPilot = new float[]{0.37630208333333336f, 0.24609375f, 0.64713541666666671f, 0.58984375f};
    private float[] maskPercentagesLeia = new float[]{0.37109375f, 0.17708333333333334f, 0.64973958333333337f, 0.52473958333333337f};
    private float[] maskPercentagesJedi = new float[]{0.3736979166666667f, 0.15494791666666666f, 0.6393229166666667f, 0.6432291666666667f};
    private float[] maskPercentagesFroze = new float[]{0.3888888888888889f, 0.0359375f, 0.7138888888888889f, 0.265625f};
    private float[] maskPercentagesHera = new float[]{0.3888888888888889f, 0.08802083333333333f, 0.7138888888888889f, 0.36979166666666669f};
    private float[] maskPercentagesExclusive = new float[]{0.3888888888888889f, 0.08802083333333333f, 0.7138888888888889f, 0.36979166666666669f};
    private float[] maskPercentagesMando = new float[]{1F, 1F, 1F, 1F};

    /**
     * Tag used for every log call in this class.
     */
    static final String ME = "SelfieOverlayProvider";

    /**
     * Folder inside the app assets that getBitmapFromString searches for image files.
     */
    private static final String ASSETS_PATH = "selfie";

    Environment environment;
    Cast cast;
    Gear gear;
    boolean available;
    TextureView textureView;
    ProgressBar progressBar;
    /**
     * Holds at most one decoded bitmap per ImageType. update and updateWeapon remove entries when
     * their source changes, init clears it, and recycle recycles its bitmaps before clearing it.
     * Probe bitmaps are never stored here.
     */
    Hashtable<ImageType, Bitmap> bitmapCache = new Hashtable<>(5);
    int maskId;
    /**
     * Size of the environment image in its own pixel units. The BACKGROUND pass of
     * drawMaskedBitmapOnCanvas overwrites it with the real size of the environment image. Until
     * then these defaults are used, including by createPhotoOverlayBitmap.
     */
    int environmentWidth = 1080;
    int environmentHeight = 1920;
    int textureWidth;
    int textureHeight;
    private Context context;
    private QueueService queueService;
    /**
     * Texture pixels per environment unit. Every offset computed in environment units is
     * multiplied by this before it is drawn on the TextureView.
     */
    private float scale = 1f;
    private float defaultScale = 1.3f;
    private float frozenScale = 3.0f;
    private float rebelsScale = 2f;
    private float rogueScale = 1.8f;
    float scaleFactor = defaultScale;
    /**
     * Vertical shift in environment units, set per gear by getGearYOffset and added to each
     * overlay's bottom-aligned y position.
     */
    int yOffset = 0;
    /**
     * Defaults to RIGHT, but init resets it to MIDDLE.
     */
    Location location = Location.RIGHT;
    private Rect gearDrawRect;
    private SelfieOverlayListener selfieOverlayListener;
    private boolean recycled = false;
    int resId;
    /**
     * Loaded once, on the first getDownloadedFilename call, and reused after that.
     */
    List<File> downloadedFiles = null;
    private ResourceHelper resourceHelper;
    /**
     * Makes concurrent redraw threads run one at a time, so two passes never draw on the
     * TextureView at the same time.
     */
    private Object runLock = new Object();

    @Inject
    public SelfieOverlayProvider(@ActivityContext Context context, QueueService queueService, ResourceHelper resourceHelper) {
        this.context = context;
        this.queueService = queueService;
        this.resourceHelper = resourceHelper;
    }

    /**
     * The recycled flag makes repeated calls a no-op. After this, the cached bitmaps can no longer
     * be drawn, and init must run again before any drawing, because it clears the flag and the
     * cache.
     */
    public void recycle() {
        if (isRecycled()) {
            return;
        }

        for(Bitmap bitmap : bitmapCache.values()){
            bitmap.recycle();
        }
        bitmapCache.clear();
        System.gc();

        recycled = true;
    }

    // Resets the cache and state for a new texture view
    public void init(TextureView textureView, ProgressBar progressBar){
        // Clearing the cache here discards bitmaps from a previous view or scene, so the next
        // getBitmap call decodes fresh copies.
        bitmapCache.clear();
        recycled = false;

        location = Location.MIDDLE;
        this.textureView = textureView;
        this.progressBar = progressBar;
        this.textureView.setOpaque(false);
        this.environment = null;
        this.cast = null;
        this.gear = null;
        this.resId = 0;
        this.maskId = 0;

        this.available = true;
        // The size is read once, at this call. If the view is resized later, the centring and
        // scale keep using these values until init runs again.
        this.textureWidth = this.textureView.getWidth();
        this.textureHeight = this.textureView.getHeight();
        // Example: for a 720 px wide texture, scale = 1.3 × 720 / 1080 ≈ 0.867.
        this.scale = this.defaultScale * textureWidth / environmentWidth;
    }

    // This is for external classes to receive updates on the drawing with the view
    public SelfieOverlayListener getSelfieOverlayListener() {
        return selfieOverlayListener;
    }

    public void setSelfieOverlayListener(SelfieOverlayListener selfieOverlayListener) {
        this.selfieOverlayListener = selfieOverlayListener;
    }

    /**
     * Keys for bitmapCache and selectors for getBitmap. PROBE is handled separately and is never
     * cached.
     */
    enum ImageType{ENVIRONMENT, MASK, CAST, GEAR, WEAPON, PROBE}

    /**
     * A gear-specific probe takes priority over the environment's probe. If neither matches, the
     * method returns the string id selfie_probe_none as a sentinel, which getProbeBitmap checks
     * for. Both environment and gear must be set before calling it.
     */
    private int getProbeResourceId(){
        int envResId =  environment.getResId();
        int gearResId = gear.getResId();

        switch(gearResId) {
            case R.string.selfie_gear_marinerebel:
                return R.drawable.selfie_probe_marinerebel;
            case R.string.selfie_gear_jynerso:
                return R.drawable.selfie_probe_jynerso;
            case R.string.selfie_gear_hera:
                return R.drawable.selfie_probe_hera;
            case R.string.selfie_gear_froze:
                return R.drawable.selfie_probe_froze;
            default:
                break;
        }

        switch(envResId){
            case R.string.selfie_env_chamber1:
            case R.string.selfie_env_chamber2:
                return R.drawable.selfie_probe_chamber;
            case R.string.selfie_env_endor:
                return R.drawable.selfie_probe_endor;
            case R.string.selfie_env_hoth1:
            case R.string.selfie_env_hoth2:
                return R.drawable.selfie_probe_hoth;
            case R.string.selfie_env_tantiveiv:
                return R.drawable.selfie_probe_tantiveiv;
            case R.string.selfie_env_tatooine:
                return R.drawable.selfie_probe_tatooine;
            case R.string.selfie_env_temple:
                return R.drawable.selfie_probe_temple;
            default:
                return R.string.selfie_probe_none;
        }
    }

    /**
     * Returns the cached bitmap for the type, or decodes and caches it. For PROBE it delegates to
     * getProbeBitmap on every call. For the other types, the resource id comes from the current
     * gear, cast or environment, so those must be set for the requested type. Returns null if
     * decoding fails, and nothing is cached in that case.
     */
    private Bitmap getBitmap(ImageType type){
        int resId = 0;
        Bitmap bitmap = null;

        bitmap = bitmapCache.get(type);
        if (bitmapCache.get(type) != null){
            return bitmap;
        }

        switch(type){
            case PROBE:
                return getProbeBitmap();
            case WEAPON:
                resId = gear.getWeaponId();
                break;
            case GEAR:
                resId = gear.getResId();
                break;
            case CAST:
                resId = cast.getResId();
                break;
            case ENVIRONMENT:
                resId = environment.getResId();
                break;
            case MASK:
                resId = gear.getMaskId();
                break;
            default:
                break;
        }

        // These three ids are drawable resources. Every other id is a string resource whose value
        // names a file under the selfie assets folder.
        if(resId == R.drawable.selfie_gear_exclusive
                || resId == R.drawable.selfie_gear_mask_exclusive
                || resId == R.drawable.selfie_gear_mando ) {
            bitmap = getBitmapFromDrawable(resId);
        } else {
            bitmap = getBitmapFromString(resId);
        }

        if(bitmap == null) {
            return null;
        }

        //This is to handle translucent PNGs
        bitmap.setHasAlpha(true);

        // The bitmap is cached only after decoding succeeds, so a failed load is retried on the
        // next call.
        bitmapCache.put(type, bitmap);

        return bitmap;
    }

    public Bitmap getBitmapFromDrawable(int drawableId){
        return BitmapFactoryInstrumentation.decodeResource(context.getResources(), drawableId);
    }

    /**
     * Resolves the string resource to a filename and looks for an exact match in the listing of
     * the selfie assets folder, then decodes the matching file. Returns null if no file matches or
     * if an IOException occurs, which is logged.
     */
    public Bitmap getBitmapFromString(int stringResourceId){
        Bitmap bitmap = null;
        String resourceString = context.getString(stringResourceId);
        InputStream is = null;
        String[] assetFileList;

        try {
            assetFileList = context.getAssets().list(SelfieOverlayProvider.ASSETS_PATH);

            if(assetFileList != null) {
                for (String file : assetFileList) {
                    if (file.equals(resourceString)) {
                        is = context.getAssets().open(SelfieOverlayProvider.ASSETS_PATH + '/' + file);
                        break;
                    }
                }
            }

            if (is != null){
                bitmap = BitmapFactoryInstrumentation.decodeStream(is);
            }

        } catch (IOException e) {
            LogInstrumentation.e(ME, "getBitmap", e);
        }

        // The stream is closed outside the try block, so it is released even when decoding threw.
        if(is != null) {
            try {
                is.close();
            } catch (IOException e) {
                LogInstrumentation.e(ME, "getBitmap release", e);
            }
        }

        return bitmap;
    }

    public boolean isRecycled() {
        return recycled;
    }

    /**
     * Produces a full-resolution composite in environment coordinates, not texture coordinates. It
     * returns null if the base, cast or gear image is missing, or if the gear allows a weapon and
     * the weapon image is missing. The finally block hides the progress bar on every path,
     * including each early return.
     */
    public Bitmap createPhotoOverlayBitmap(){
        try{
            setProgressBarVisibility(View.VISIBLE);
            Bitmap environmentBitmap;
            // For gears that replace the environment, the gear image itself becomes the base
            // layer, and it is drawn again below on top of the cast.
            if (useGearAsEnvironment(this.gear.getResId())){
                environmentBitmap = getBitmap(ImageType.GEAR);
            }
            else{
                environmentBitmap = getBitmap(ImageType.ENVIRONMENT);
            }

            if (environmentBitmap == null){
                return null;
            }
            // The copy is mutable, so drawing on it leaves the cached bitmap untouched.
            environmentBitmap = environmentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas resultCanvas = new Canvas(environmentBitmap);
            Bitmap cast = getBitmap(ImageType.CAST);
            if (cast == null){
                return null;
            }
            // Both images are bottom-aligned on the environment: y = environmentHeight − image
            // height.
            resultCanvas.drawBitmap(cast, moveCast(location, cast), environmentHeight - cast.getHeight(), null);

            Bitmap mask = getBitmap(ImageType.MASK);

            if (mask != null){

                int x = moveGear(location, mask);

                //draw mask
                if (mask != null){
                    Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // DST_OUT removes existing pixels wherever the mask is opaque, erasing that
                    // area of the environment and cast before the gear is drawn.
                    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    resultCanvas.drawBitmap(mask, x, environmentHeight - mask.getHeight(), clearPaint);
                }
            }

            Bitmap gear = getBitmap(ImageType.GEAR);
            if (gear == null){
                return null;
            }

            int whereGearShouldBe = moveGear(location, gear);
            resultCanvas.drawBitmap(gear, whereGearShouldBe, environmentHeight - gear.getHeight(), null);

            // Stores the gear bounds in environment pixels, available afterwards through
            // getGearDrawRect.
            gearDrawRect = new Rect();
            gearDrawRect.left = whereGearShouldBe;
            gearDrawRect.top = environmentHeight - gear.getHeight();
            gearDrawRect.right = whereGearShouldBe + gear.getWidth();
            gearDrawRect.bottom = environmentHeight;

            if(this.gear.canHaveWeapon()) {
                Bitmap weapon = getBitmap(ImageType.WEAPON);
                if (weapon != null) {
                    resultCanvas.drawBitmap(weapon, moveGear(location, weapon), environmentHeight - weapon.getHeight(), null);
                } else {
                    return null;
                }
            }
            return environmentBitmap;
        }finally {
            setProgressBarVisibility(View.INVISIBLE);
        }
    }

    /**
     * Decodes a fresh bitmap on each call. It returns null when getProbeResourceId yields the none
     * sentinel.
     */
    public Bitmap getProbeBitmap() {
        int resourceId = getProbeResourceId();
        return (resourceId != R.string.selfie_probe_none) ? BitmapFactoryInstrumentation.decodeResource(context.getResources(), resourceId) : null;
    }

    /**
     * Returns the shared field array itself, so a caller that changes its elements also changes
     * later results. A null gear or an unmatched id falls back to the Leia values.
     */
    public float[] getMaskRect() {
        if (gear == null) return maskPercentagesLeia;
        switch (gear.getResId()) {
            case R.string.selfie_gear_chamber_pilot:
            case R.string.selfie_gear_tantiveiv_pilot:
            case R.string.selfie_gear_tatooine_pilot:
            case R.string.selfie_gear_hoth_pilot:
            case R.string.selfie_gear_endor_pilot:
                return maskPercentagesPilot;
            case R.string.selfie_gear_chamber_leia:
            case R.string.selfie_gear_tantiveiv_leia:
            case R.string.selfie_gear_tatooine_leia:
            case R.string.selfie_gear_hoth_leia:
            case R.string.selfie_gear_endor_leia:
                return maskPercentagesLeia;
            case R.string.selfie_gear_chamber_jedi:
            case R.string.selfie_gear_tantiveiv_jedi:
            case R.string.selfie_gear_tatooine_jedi:
            case R.string.selfie_gear_hoth_jedi:
            case R.string.selfie_gear_endor_jedi:
                return maskPercentagesJedi;
            case R.string.selfie_gear_froze:
                return maskPercentagesFroze;
            case R.string.selfie_gear_hera:
                return maskPercentagesHera;
            case R.drawable.selfie_gear_exclusive:
                return maskPercentagesExclusive;
            case R.drawable.selfie_gear_mando:
                return maskPercentagesMando;
        }
        return maskPercentagesLeia;
    }

    @Override
    public void run() {
        // getBitmap runs inside the lock, so bitmap loads and cache updates from different redraw
        // threads do not interleave.
        synchronized (runLock) {
            Bitmap environment = getBitmap(ImageType.ENVIRONMENT);
            Bitmap mask = getBitmap(ImageType.MASK);
            Bitmap cast = getBitmap(ImageType.CAST);
            Bitmap gear = getBitmap(ImageType.GEAR);
            Bitmap weapon = getBitmap(ImageType.WEAPON);

            LogInstrumentation.d(ME, "Redraw");

            // lockCanvas returns null when the surface cannot be drawn on. This early return skips
            // the finally block below, so the progress bar and the listener are left as they are.
            Canvas canvas = textureView.lockCanvas(null);

            if (canvas == null) {
                return;
            }

            try {
                // The view is non-opaque, so the canvas is cleared to transparent instead of being
                // painted over.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // When the gear doubles as the environment, only the gear and the weapon are
                // drawn. Otherwise the BACKGROUND pass must run first, because it sets
                // environmentWidth and environmentHeight, which the cast, mask and gear positions
                // all use.
                if(!useGearAsEnvironment(this.gear.getResId())) {
                    drawMaskedBitmapOnCanvas(canvas, environment, mask, Location.BACKGROUND);
                    drawMaskedBitmapOnCanvas(canvas, cast, mask, location);
                }
                drawImageOnCanvas(canvas, gear, location);
                if(this.gear.canHaveWeapon()) {
                    drawImageOnCanvas(canvas, weapon, location);
                }
            } catch (Exception e) {
                LogInstrumentation.w(ME, Thread.currentThread().getName() + ": Exception " + e.toString() + " " + e.getMessage());
                e.printStackTrace();
            } finally {
                try {
                    // The canvas is unlocked even after a drawing exception, so the surface does
                    // not stay locked.
                    textureView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }

                setProgressBarVisibility(View.INVISIBLE);
                // The listener is called on the main thread after each pass that obtained a
                // canvas, including passes that ended in an exception.
                queueService.dispatchInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (selfieOverlayListener != null) {
                            selfieOverlayListener.finishedDrawing();
                        }
                    }
                });

            }
        }
    }

    private  String getDownloadedFilename(int stringId){
        // Slashes in the resource string become underscores before it is matched against file
        // paths.
        String filename = (context.getString(stringId)).replace('/', '_');

        if (downloadedFiles == null){
            downloadedFiles = resourceHelper.getFeatureFiles(ResourceFeature.directoryForFeature("feature_selfie"), "", true);
        }

        for(File file : downloadedFiles){
            // Returns the first downloaded file whose absolute path contains the name. An empty
            // string means no file matched.
            if (file.getAbsolutePath().contains(filename)){
                return file.getAbsolutePath();
            }
        }

        return "";
    }

    public Rect getGearDrawRect() {
        return gearDrawRect;
    }

    /**
     * Visibility changes are posted to the main thread because callers include the redraw worker
     * thread. With no progress bar set, the call does nothing.
     */
    private void setProgressBarVisibility(final int visibility){
        if(progressBar != null) {
            queueService.dispatchInMain(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(visibility);
                }
            });
        }
    }

    /**
     * Returns the x position of the cast in environment units. Example with environmentWidth 1080
     * and a 400 px cast: RIGHT gives round(972 − 400) = 572, MIDDLE gives round(1026 − 400) = 626,
     * and LEFT or BACKGROUND gives round(54) = 54.
     */
    private int moveCast(Location location, Bitmap cast){
        if (location == Location.RIGHT){
            return Math.round(environmentWidth * 0.9f - cast.getWidth());
        }

        return Math.round(location == Location.MIDDLE ? environmentWidth * 0.95f - cast.getWidth() : environmentWidth * 0.05f);
    }

    /**
     * With BACKGROUND, it draws the image scaled and centred. With any other location, it places
     * the image at its cast position and then erases part of it with the mask, which is placed at
     * its gear position.
     */
    protected void drawMaskedBitmapOnCanvas(Canvas canvas, Bitmap image, Bitmap mask, Location location){
        // If this is drawing the environment, update the size so we can properly center it below.
        if(location == Location.BACKGROUND) {
            environmentWidth = image.getWidth();
            environmentHeight = image.getHeight();
        }

        // Example centring: on a 720×1280 texture with scale ≈ 0.867, the 1080×1920 environment
        // becomes 936×1664, so dx = round((720 − 936) / 2) = −108 and dy = −192, and the overflow
        // is cropped evenly on both sides.
        Matrix imageMatrix = new Matrix();

        //calculate height - bottom plus standardizing offset
        int dy= Math.round((textureHeight - environmentHeight * scale) * 0.5f);
        // calculate width - standardize to image center
        int dx = Math.round((textureWidth - environmentWidth * scale) * 0.5f);

        // this matrix is used both to convert BGOs to correct size and scale the mask
        // scale the bitmap relative to the draw area
        imageMatrix.setScale(scale, scale);
        // center the image with respect to the canvas. Note... mask will get the same treatment
        imageMatrix.postTranslate(dx, dy);

        // The mask matrix is copied before the cast offset is added, so the mask gets only its own
        // gear-based offset.
        Matrix maskMatrix = new Matrix(imageMatrix);

        if (location != Location.BACKGROUND){
            // position the image in unscaled units, then apply the scale
            int dUnitsX = moveCast(location, image);
            // This bottom-aligns the image in environment units. Multiplying by scale afterwards
            // converts the offset to texture pixels.
            int dUnitsY = Math.round(environmentHeight - image.getHeight() + yOffset);
            imageMatrix.postTranslate(dUnitsX * scale, dUnitsY * scale);
        }

        canvas.drawBitmap(image, imageMatrix, null);

        // mask it
        if (location != Location.BACKGROUND){
            // The mask uses gear positioning, not cast positioning, so the erased area matches the
            // area where drawImageOnCanvas puts the gear.
            int dUnitsX = moveGear(location, mask);
            Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            int dUnitsY = environmentHeight - mask.getHeight() + yOffset;
            maskMatrix.postTranslate(dUnitsX * scale, dUnitsY * scale);
            canvas.drawBitmap(mask, maskMatrix, clearPaint);

        }
    }

    protected void drawImageOnCanvas(Canvas canvas, Bitmap image, Location location){
        // Uses the same centring and scale as drawMaskedBitmapOnCanvas. Its x offset matches
        // moveGear, so the gear lines up with the mask hole.
        Matrix imageMatrix = new Matrix();

        //calculate bottom plus standardizing offset
        int dy= Math.round((textureHeight - environmentHeight * this.scale) * 0.5f);
        // calculate middle + standardize to center
        int dx = Math.round((textureWidth - environmentWidth * this.scale) * 0.5f);

        imageMatrix.postScale(this.scale, this.scale);
        imageMatrix.postTranslate(dx, dy);

        int dUnitsX;
        if (location == Location.LEFT){
            dUnitsX = environmentWidth - image.getWidth();
        }
        else{
            dUnitsX = Math.round(location == Location.MIDDLE ? (environmentWidth - image.getWidth()) * 0.3f : (environmentWidth - image.getWidth()) * 0.15f);
        }

        int dUnitsY = environmentHeight - image.getHeight() + yOffset;

        imageMatrix.postTranslate(dUnitsX * scale, dUnitsY * scale);

        canvas.drawBitmap(image, imageMatrix, null);
    }

    /**
     * Each call starts a new thread. runLock makes overlapping calls draw one after another, and
     * nothing is drawn if the TextureView's surface is not available yet.
     */
    public void redraw() {
        if (textureView != null && textureView.isAvailable()) {
            ThreadFactory factory = Executors.defaultThreadFactory();
            Thread thread = factory.newThread(this);
            thread.setName("SELFIE-Overlay");
            thread.start();
        }
    }

    /**
     * Returns the gear x position in environment units. Example with environmentWidth 1080 and a
     * 400 px image: LEFT gives 680, MIDDLE gives round(680 × 0.3) = 204, and RIGHT or BACKGROUND
     * gives round(680 × 0.15) = 102.
     */
    private int moveGear(Location location, Bitmap gear){
        if (location == Location.LEFT){
            return environmentWidth - gear.getWidth();
        }

        return Math.round(location == Location.MIDDLE ? (environmentWidth - gear.getWidth()) * 0.3f : (environmentWidth - gear.getWidth()) * 0.15f);
    }

    /**
     * Setting the current location again does nothing and never redraws.
     */
    public void setLocation(Location l, boolean redraw){
        if (l == this.location){
            return;
        }

        this.location = l;

        if (redraw){
            redraw();
        }
    }

    /**
     * All three arguments must be non-null, because their ids are read. On the first call after
     * init every field is null, so all three are taken.
     */
    public void update(Environment environment, Cast cast, Gear gear, boolean redraw){
        boolean property;
        property = false;

        if (this.environment == null || environment.getResId() != this.environment.getResId()){
            bitmapCache.remove(ImageType.ENVIRONMENT);
            this.environment = environment;
            property = true;
        }

        if (this.cast == null || cast.getResId() != this.cast.getResId()){
            bitmapCache.remove(ImageType.CAST);
            this.cast = cast;
            property = true;
        }

        // only care here if weapon changed because we need to remove if it can't be included anymore
        if (this.gear != null && gear.getWeaponId() != this.gear.getWeaponId()){
            bitmapCache.remove(ImageType.WEAPON);
        }

        if (this.gear == null || gear.getResId() != this.gear.getResId()){
            bitmapCache.remove(ImageType.GEAR);
            // The mask is dropped only when the mask id also differs. With no previous gear, the
            // cache is already empty from init.
            if (this.gear != null && gear.getMaskId() != this.gear.getMaskId()){
                bitmapCache.remove(ImageType.MASK);

            }
            this.gear = gear;
            property = true;
            scaleFactor = getGearScale(gear);
            // Example: a froze gear on a 720 px wide texture gives scale = 3.0 × 720 / 1080 = 2.0.
            // This uses the current environmentWidth, which may still be the 1080 default before
            // the first background draw.
            scale = scaleFactor * textureWidth / (float)environmentWidth;
            yOffset = getGearYOffset(gear);
        }

        // Redraw only if requested and something changed
        if (redraw && property){
            redraw();
        }
    }

    public Location getLocation(){
        return location;
    }

    /**
     * Replaces the gear and drops only the cached weapon. The gear and mask bitmaps, scale and
     * yOffset stay as they were.
     */
    public void updateWeapon(Gear gear, boolean redraw){
        this.gear = gear;
        bitmapCache.remove(ImageType.WEAPON);

        if (redraw){
            redraw();
        }
    }

    /**
     * Only hera, marinerebel, jynerso and froze get their own factor. The listed pilot, leia and
     * jedi ids fall through to defaultScale, the same as any unlisted id.
     */
    private float getGearScale(Gear gear){
        switch(gear.getResId()){
            case R.string.selfie_gear_hera:
                return rebelsScale;

            case R.string.selfie_gear_marinerebel:
            case R.string.selfie_gear_jynerso:
                return rogueScale;

            case R.string.selfie_gear_froze:
                return frozenScale;

            case R.string.selfie_gear_chamber_jedi:
            case R.string.selfie_gear_chamber_leia:
            case R.string.selfie_gear_chamber_pilot:
            case R.string.selfie_gear_tantiveiv_jedi:
            case R.string.selfie_gear_tantiveiv_leia:
            case R.string.selfie_gear_tantiveiv_pilot:
            case R.string.selfie_gear_tatooine_jedi:
            case R.string.selfie_gear_tatooine_leia:
            case R.string.selfie_gear_tatooine_pilot:
            case R.string.selfie_gear_hoth_jedi:
            case R.string.selfie_gear_hoth_leia:
            case R.string.selfie_gear_hoth_pilot:
            case R.string.selfie_gear_endor_jedi:
            case R.string.selfie_gear_endor_leia:
            case R.string.selfie_gear_endor_pilot:
            default:
                return defaultScale;

        }
    }

    /**
     * The offset is in environment units and is multiplied by scale along with the other offsets,
     * so it keeps the same proportion on any texture size.
     */
    private int getGearYOffset(Gear gear){
        switch(gear.getResId()){
            case R.string.selfie_gear_hera:
                return 460;
            case R.string.selfie_gear_marinerebel:
            case R.string.selfie_gear_jynerso:
                return 375;
            case R.string.selfie_gear_froze:
                return 600;
            default:
                return 0;

        }
    }

    /**
     * Both string and drawable ids are matched, because gear ids can be either kind.
     */
    public boolean useGearAsEnvironment(int gearResId){
        switch(gearResId) {
            case R.string.selfie_gear_hera:
            case R.string.selfie_gear_marinerebel:
            case R.string.selfie_gear_jynerso:
            case R.string.selfie_gear_froze:
            case R.drawable.selfie_gear_exclusive:
            case R.drawable.selfie_gear_mando:
                return true;
            default:
                return false;
        }
    }

    /**
     * The callback runs on the main thread once a redraw pass has finished with the canvas.
     */
    public interface SelfieOverlayListener {
        void finishedDrawing();
    }
}
