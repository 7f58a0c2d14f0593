/*
 * The activity drives two texture views: the camera preview, which opens and releases the one
 * Camera in the camera field through its surface callbacks and onResume/onPause, and an overlay
 * drawn by StickersOverlayProvider. Stickers come from a feed loaded off the main thread and shown
 * per label in the side panel. Choosing one downloads its image, wraps it in a Sticker and passes
 * it to the overlay, and touches on the overlay move it. A gallery image is also passed to the
 * overlay. step1Text walks through steps 1 to 4 as the flow advances, and reset returns to step 1.
 * isDoingPicture blocks further captures until the picture callback runs or the camera is
 * released.
 */
package com.evtetec.starwarshub_goo.activities.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.stickers.model.Sticker;
import com.evtetec.starwarshub_goo.analytics.StickersAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.databinding.ActivityStickersBinding;
import com.evtetec.starwarshub_goo.databinding.StickersGroupLayoutBinding;
import com.evtetec.starwarshub_goo.databinding.StickersItemLayoutBinding;
import com.evtetec.starwarshub_goo.model.StickersFeedModel;
import com.evtetec.starwarshub_goo.model.StickersItem;
import com.evtetec.starwarshub_goo.model.StickersLabelModel;
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Camera screen that puts a sticker from the stickers feed, or a picture from the gallery, over
 * the camera preview. The sticker is dragged into place; the picture taken is combined with it by
 * StickersOverlayProvider and handed to StickersPictureActivity through the PictureHolder.
 */
public class StickersActivity extends ActionBarActivity<ActivityStickersBinding>
        implements TextureView.SurfaceTextureListener, Camera.PictureCallback,
        StickersOverlayProvider.StickersOverlayListener {

    private static final String ME = "StickersActivity";
    /**
     * The request code that onActivityResult uses to recognise the gallery pick; other codes are
     * passed over.
     */
    private static final int REQUEST_GALLERY_IMAGE = 1;

    @Inject
    VolleySingleton volleySingleton;
    @Inject
    StickersOverlayProvider stickersOverlayProvider;
    @Inject
    PictureHolder pictureHolder;
    @Inject
    LocationManager locationManager;
    @Inject
    FrameAnimationProvider animationProvider;
    @Inject
    FrameAnimationProvider loopAnimationFrameProvider;
    @Inject
    StickersAnalytics stickersAnalytics;

    /**
     * The open camera, or null while released; only one is held, so flipCamera must release it
     * before another is opened.
     */
    private Camera camera;
    /**
     * With one camera the index is 0; otherwise it starts at 1. flipCamera switches between 0 and
     * 1 and reports 0 as back and 1 as front.
     */
    private int cameraId = Camera.getNumberOfCameras() == 1 ? 0 : 1;
    /**
     * Set when a capture starts and cleared in onPictureTaken or releaseCamera, so a second tap
     * cannot start an overlapping capture.
     */
    private boolean isDoingPicture;
    /**
     * Null until a sticker download succeeds and again after reset; while it is null, touches on
     * the overlay are not handled.
     */
    private Sticker sticker;
    /**
     * Sent to analytics and to StickersPictureActivity; it can be null when no sticker was chosen.
     */
    private String stickerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity itself listens to the camera texture, so the preview starts in
        // onSurfaceTextureAvailable and the camera is released in onSurfaceTextureDestroyed.
        binding.camaraTextureView.setSurfaceTextureListener(this);
        binding.overlayTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The overlay reads the texture size, so it starts once the view has one.
                stickersOverlayProvider.init(binding.overlayTextureView, binding.spinningWheelProgressBar);
                stickersOverlayProvider.setSelfieOverlayListener(StickersActivity.this);
                // This also pushes a sticker chosen before the overlay surface existed; at first
                // start it is still null.
                stickersOverlayProvider.updateSticker(sticker, true);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        // Dragging happens on the overlay view, which receives the touches.
        binding.overlayTextureView.setOnTouchListener(this::dragSticker);

        binding.flipCameraButton.setOnClickListener(this::flipCamera);
        binding.takePictureImageButton.setOnClickListener(this::takePicture);
        binding.changeCastImageButton.setOnClickListener(this::toggleStickerGallery);
        binding.weaponImageButton.setOnClickListener(this::openImageGallery);
        binding.resetImageButton.setOnClickListener(this::reset);
        binding.overlay.setOnClickListener(this::toggleStickerGallery);
        soundManager.attachButtonSounds(binding.flipCameraButton);
        soundManager.attachButtonSounds(binding.takePictureImageButton);
        soundManager.attachButtonSounds(binding.changeCastImageButton);
        soundManager.attachButtonSounds(binding.weaponImageButton);
        soundManager.attachButtonSounds(binding.resetImageButton);

        binding.step1Text.setText(R.string.STICKER_ACTIVITY_STEP_1);
        hideStickerGallery();
        // The gallery panel starts hidden, and the feed fills it once it loads.
        loadStickers();
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {
        return new ActionBarProperties(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stickers;
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }

    /**
     * The feed is asked for the stickers of the last known location, or of no location.
     */
    private void loadStickers() {
        // Busy stays on until the main-thread callback. Without a known location, empty strings
        // are sent as latitude and longitude. A failed request is only logged, so the panel stays
        // empty while busy is still cleared.
        setBusy();
        queueService.dispatchAsync(() -> {
            Location location = locationManager.getLastLocation();
            String lat = location != null ? String.valueOf(location.getLatitude()) : "";
            String lng = location != null ? String.valueOf(location.getLongitude()) : "";
            StickersFeedModel feed = null;
            try {
                feed = starWarsDataService.getStickersFeed(lat, lng);
            } catch (Exception e) {
                LogInstrumentation.e(ME, "Unable to load the stickers: " + e);
            }
            // The result is copied into a final variable so the main-thread lambda can capture it.
            final StickersFeedModel stickersFeed = feed;
            queueService.dispatchInMain(() -> {
                clearBusy();
                // The adapter is set only when the feed has data; a missing feed leaves the
                // gallery as it was.
                if (stickersFeed != null && stickersFeed.data != null) {
                    StickerGroupAdapter adapter = new StickerGroupAdapter(this);
                    adapter.addAll(stickersFeed.data);
                    binding.galleryView.setAdapter(adapter);
                }
            });
        });
    }

    /**
     * Closing the panel, by the button or by a tap on the overlay, counts as cancelling a sticker
     * choice.
     */
    private void toggleStickerGallery(View view) {
        if (binding.rightMenu.getVisibility() == View.VISIBLE) {
            stickersAnalytics.selectStickerCancel();
            hideStickerGallery();
        } else {
            stickersAnalytics.openStickerGallery();
            binding.rightMenu.setVisibility(View.VISIBLE);
            binding.overlay.setVisibility(View.VISIBLE);
        }
    }

    private void hideStickerGallery() {
        binding.rightMenu.setVisibility(View.GONE);
        binding.overlay.setVisibility(View.GONE);
    }

    /**
     * The sticker's image is downloaded to a file, which the overlay draws from.
     */
    private void selectSticker(StickersItem item) {
        // The panel closes at once and the download runs off the main thread. A null file just
        // clears busy, and any earlier sticker stays in place.
        hideStickerGallery();
        stickersAnalytics.selectSticker(item.title);
        setBusy();
        queueService.dispatchAsync(() -> {
            File file = imageService.downloadFileForSharing(item.getImageUrl());
            queueService.dispatchInMain(() -> {
                clearBusy();
                if (file == null) {
                    return;
                }
                sticker = new Sticker(file, item.title);
                stickerTitle = item.title;
                // The orientation comes from the display rotation at the moment of selection.
                sticker.setOrientation(getStickerOrientation());
                binding.step1Text.setText(R.string.STICKER_ACTIVITY_STEP_2);
                stickersOverlayProvider.updateSticker(sticker, true);
            });
        });
    }

    private Sticker.Orientation getStickerOrientation() {
        // Display rotation 90 gives LANDSCAPE_LEFT and 270 gives LANDSCAPE_RIGHT; 0 and 180 both
        // give PORTRAIT.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return Sticker.Orientation.LANDSCAPE_LEFT;
            case Surface.ROTATION_270:
                return Sticker.Orientation.LANDSCAPE_RIGHT;
            default:
                return Sticker.Orientation.PORTRAIT;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean dragSticker(View view, MotionEvent event) {
        // Returning false while there is no sticker leaves the touch unhandled.
        if (sticker == null) {
            return false;
        }
        // DOWN records the start point, MOVE moves the sticker and redraws, and UP also reports
        // the placement and shows step 3. Other actions, such as CANCEL, are not handled and
        // return false.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sticker.setStart(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                sticker.setPos(event.getX(), event.getY());
                stickersOverlayProvider.redraw();
                return true;
            case MotionEvent.ACTION_UP:
                sticker.setPos(event.getX(), event.getY());
                stickersOverlayProvider.redraw();
                stickersAnalytics.placeSticker(stickerTitle);
                binding.step1Text.setText(R.string.STICKER_ACTIVITY_STEP_3);
                return true;
        }
        return false;
    }

    private void openImageGallery(View view) {
        stickersAnalytics.selectImageGalleryOpen();
        // GET_CONTENT with an image MIME type lets any app that offers images answer.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY_IMAGE) {
            return;
        }
        // A cancelled result, or one without a URI, is reported as a gallery cancel and changes
        // nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            stickersAnalytics.selectImageGalleryCancel();
            return;
        }
        // try-with-resources closes the stream. A file that does not decode to a bitmap changes
        // nothing, and read failures are only logged.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                stickersAnalytics.selectImageGallerySelect();
                binding.step1Text.setText(R.string.STICKER_ACTIVITY_STEP_4);
                stickersOverlayProvider.updateGalleryBitmap(bitmap, true);
            }
        } catch (Exception e) {
            LogInstrumentation.e(ME, "Unable to read the gallery image: " + e);
        }
    }

    /**
     * Drops the gallery image, back to the camera, and the sticker.
     */
    private void reset(View view) {
        // The sticker fields are cleared first, so dragSticker ignores touches. The gallery image
        // and the sticker are then removed from the overlay, which is redrawn once.
        stickersAnalytics.exitImageToCamera();
        sticker = null;
        stickerTitle = null;
        stickersOverlayProvider.updateGalleryBitmap(null, true);
        stickersOverlayProvider.updateSticker(null, false);
        stickersOverlayProvider.redraw();
        binding.step1Text.setText(R.string.STICKER_ACTIVITY_STEP_1);
    }

    private void flipCamera(View view) {
        // With a single camera there is nothing to flip to.
        if (Camera.getNumberOfCameras() == 1) {
            return;
        }
        // The current camera is released before the index changes, because only one Camera is
        // held. The restart uses the live texture size; a null texture leaves the camera closed
        // until onResume.
        releaseCamera();
        cameraId = cameraId == 0 ? 1 : 0;
        if (cameraId == 0) {
            stickersAnalytics.switchCameraToBack();
        } else {
            stickersAnalytics.switchCameraToFront();
        }
        startCamera(binding.camaraTextureView.getSurfaceTexture(),
                binding.camaraTextureView.getWidth(), binding.camaraTextureView.getHeight());
    }

    private void takePicture(View view) {
        // Nothing happens while the camera is closed or a capture is running.
        if (camera == null || isDoingPicture) {
            return;
        }
        isDoingPicture = true;
        // Only the JPEG callback is given, so onPictureTaken receives JPEG bytes.
        camera.takePicture(null, null, null, this);
        stickersAnalytics.photoTaken(stickerTitle != null ? stickerTitle : "");
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        // The flag is cleared and the preview restarted first, because taking a picture stops the
        // preview and an early return must not leave it stopped.
        isDoingPicture = false;
        camera.startPreview();
        if (bytes == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Matrix matrix = new Matrix();
        // The picture is turned by the same angle as the preview, so it matches what was on
        // screen.
        matrix.postRotate(getCameraDisplayOrientation());
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // With no rotation createBitmap hands back the decoded bitmap itself.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        // The picture keeps what the preview shows: the gallery image and the sticker over it.
        pictureHolder.setBitmap(stickersOverlayProvider.createPhotoOverlayBitmap(rotated));
        rotated.recycle();
        startActivity(StickersPictureActivity.getStartIntent(this, stickerTitle));
    }

    @Override
    public void finishedDrawing() {
        // The overlay listener is only used for logging.
        LogInstrumentation.d(ME, "overlay drawn");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The camera opens only once the preview texture exists.
        startCamera(surface, width, height);
    }

    private void startCamera(SurfaceTexture surface, int width, int height) {
        // A null texture, for example from flipCamera before the view is ready, does nothing. Any
        // open or preview failure, such as a camera in use, is shown in an alert instead of
        // crashing.
        if (surface == null) {
            return;
        }
        try {
            if (camera == null) {
                camera = Camera.open(cameraId);
            }
            camera.setDisplayOrientation(getCameraDisplayOrientation());
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            Alert("Error", "The following error occured " + e);
        }
    }

    /**
     * For a back camera, sensor 90 at display rotation 90 gives (90 - 90 + 360) % 360 = 0. For a
     * front camera, sensor 270 at rotation 0 gives (360 - 270) % 360 = 90; the front branch
     * reverses the direction because the front preview is mirrored.
     */
    private int getCameraDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void releaseCamera() {
        // The preview stops before release. The field is nulled so startCamera opens a new camera,
        // and the capture flag is cleared so a lost callback cannot block later pictures.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            isDoingPicture = false;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release its SurfaceTexture once the camera has let
        // go of it.
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause released the camera, it is reopened here only when the texture already
        // exists; otherwise onSurfaceTextureAvailable opens it.
        if (camera == null && binding.camaraTextureView.isAvailable()) {
            startCamera(binding.camaraTextureView.getSurfaceTexture(),
                    binding.camaraTextureView.getWidth(), binding.camaraTextureView.getHeight());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, before the base class pauses, so it is free while
        // the screen is in the background.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The overlay's resources are released when the activity ends.
        stickersOverlayProvider.recycle();
        super.onDestroy();
    }

    /**
     * One row per label of the feed; each row holds its stickers side by side.
     */
    private class StickerGroupAdapter extends ArrayAdapter<StickersLabelModel> {
        private final LayoutInflater layoutInflater;

        StickerGroupAdapter(Context context) {
            super(context, R.layout.stickers_group_layout);
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound. Its sticker list is emptied and refilled on every call,
            // so rows never collect another label's stickers.
            StickersGroupLayoutBinding group = convertView == null
                    ? StickersGroupLayoutBinding.inflate(layoutInflater, parent, false)
                    : StickersGroupLayoutBinding.bind(convertView);
            StickersLabelModel label = getItem(position);
            group.titleText.setText(label.label);
            LinearLayout list = group.shareablesListView;
            list.removeAllViews();
            if (label.data != null) {
                for (StickersItem item : label.data) {
                    StickersItemLayoutBinding itemBinding =
                            StickersItemLayoutBinding.inflate(layoutInflater, list, false);
                    NetworkImageView imageView = itemBinding.imageView;
                    // Each sticker image loads through the shared image loader, and a tap starts
                    // selectSticker for that item.
                    imageView.setImageUrl(item.getImageUrl(), volleySingleton.getImageLoader());
                    itemBinding.getRoot().setOnClickListener(view -> selectSticker(item));
                    soundManager.attachButtonSounds(itemBinding.getRoot());
                    list.addView(itemBinding.getRoot());
                }
            }
            return group.getRoot();
        }
    }
}
