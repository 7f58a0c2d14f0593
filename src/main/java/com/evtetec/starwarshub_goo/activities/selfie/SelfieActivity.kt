/*
 * Runs a camera selfie screen: a live camera preview sits underneath a transparent overlay
 * TextureView that SelfieOverlayProvider draws the chosen environment, gear, cast and weapon into.
 * The start-up order is: the overlay surface becomes available, the provider is initialised,
 * updated and redrawn, and it calls finishedDrawing. That call opens the camera through
 * setupCamera, which swaps in a fresh camera TextureView whose surface callback configures and
 * starts the preview. The current environment, gear, cast and weapon indices are shared state; the
 * pager, the buttons and update() change them, and update() re-registers the activity so
 * finishedDrawing refreshes the buttons after each redraw. A shutter press decodes the JPEG,
 * rotates and scales it, composites it under the overlay in createPhoto, stores the result in
 * PictureHolder and opens SelfiePictureActivity.
 */
package com.evtetec.starwarshub_goo.activities.selfie

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.evtetec.starwarshub_goo.R
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity
import com.evtetec.starwarshub_goo.activities.selfie.SelfieOverlayProvider.Location
import com.evtetec.starwarshub_goo.activities.selfie.model.Cast
import com.evtetec.starwarshub_goo.activities.selfie.model.Environment
import com.evtetec.starwarshub_goo.activities.selfie.model.Gear
import com.evtetec.starwarshub_goo.analytics.HelperSelfie
import com.evtetec.starwarshub_goo.analytics.SelfieAnalytics
import com.evtetec.starwarshub_goo.base.ActionBarProperties
import com.evtetec.starwarshub_goo.base.SpinnerDrawable
import com.evtetec.starwarshub_goo.base.UserManager
import com.evtetec.starwarshub_goo.databinding.ActivitySelfieBinding
import com.evtetec.starwarshub_goo.photo.PictureHolder

import javax.inject.Inject

/**
 * Handles the showing of available gears, casts, environments and settings for DSW selfie app.
 */

class SelfieActivity : ActionBarActivity<ActivitySelfieBinding>(),
    SelfieOverlayProvider.SelfieOverlayListener, TextureView.SurfaceTextureListener,
    Camera.PictureCallback, Camera.ShutterCallback,
    ViewPagerClickCallback {
    /**
     * Draws the overlay and builds the photo overlay bitmap; the activity drives it only through
     * update, updateWeapon, setLocation, redraw and the listener registration.
     */
    @Inject
    lateinit var selfieOverlayProvider: SelfieOverlayProvider

    /**
     * Receives the composed photo just before SelfiePictureActivity is started, so the bitmap
     * itself is not put into the intent.
     */
    @Inject
    lateinit var pictureHolder: PictureHolder

    @Inject
    lateinit var selfieAnalytics: SelfieAnalytics

    /**
     * Only created when sound effects are on, which is why onDestroy checks isInitialized before
     * releasing it.
     */
    lateinit var soundPool: SoundPool

    /**
     * setupCamera replaces this reference with a newly created TextureView each time a camera is
     * opened, so it must not be cached elsewhere.
     */
    private var camaraTextureView: TextureView? = null
    /**
     * Null means no camera is open; releaseCamera resets it to null, and onResume and
     * finishedDrawing open a camera only while it is null.
     */
    private var camera: Camera? = null
    private var matrix: Matrix? = null
    override fun getActionBarProperties(): ActionBarProperties {

        return ActionBarProperties(this)
    }

    internal var shutterSound: Int = 0
    /**
     * Blocks a second takePicture while one is pending; onPictureTaken and releaseCamera both
     * clear it.
     */
    internal var isDoingPicture: Boolean = false
    /**
     * With a single camera the id is 0, otherwise it starts at 1; flipCamera toggles between 0 and
     * 1, and rotate takes the mirrored branch for id 1 or for a single camera.
     */
    internal var cameraId = if (Camera.getNumberOfCameras() == 1) 0 else 1
    internal var environments: Array<Environment> = Environment.getEnvironments()
    /**
     * Starts at MIDDLE and is updated only by changeGearLocation; its lowercased name goes to the
     * picture screen.
     */
    internal var lastNudgeLocation: Location = Location.MIDDLE
    internal var environment: Environment = environments[0]
    internal var gear: Gear = environment.gears[0]
    internal var cast: Cast = environment.casts[0]
    /**
     * These indices are the source of truth; update() recomputes environment, gear and cast from
     * them, while currentWeaponIndex is applied directly to gear.weaponId.
     */
    internal var currentEnvironmentIndex: Int = 0
    internal var currentGearIndex: Int = 0
    internal var currentCastIndex: Int = 0
    internal var currentWeaponIndex: Int = 0
    lateinit var pagerAdapter: SelfieThumbnailPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        camaraTextureView = binding.camaraTextureView

        // listOfNotNull drops any drawable that fails to load; a page's position is passed to
        // changeGear as the gear index.
        val thumbnailImages = listOfNotNull(
            ContextCompat.getDrawable(this, R.drawable.thumbnails_mando),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_01),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_02),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_03),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_04),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_05),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_06),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_07),
            ContextCompat.getDrawable(this, R.drawable.thumbnails_exclusive)
        )

        // The activity is passed as the click callback, so tapping a thumbnail reaches onClick,
        // which selects that page.
        pagerAdapter = SelfieThumbnailPagerAdapter(ArrayList(thumbnailImages), this)
        binding.viewPagerThumbnail.adapter = pagerAdapter
        binding.viewPagerThumbnail.pageMargin = 64
        binding.viewPagerThumbnail.currentItem = 0
        binding.viewPagerThumbnail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swiping or tapping ends here; the selected page position becomes currentGearIndex
            // through changeGear.
            override fun onPageSelected(position: Int) {
                changeGear(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        if (!userManager.isSoundEffectsTurnedOff()) {
            // One stream is enough because only the shutter click is played; the sample id stays 0
            // when sound effects are off.
            soundPool = SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0)
            shutterSound = soundPool.load("/system/media/audio/ui/camera_click.ogg", 0)
        }

        // spinner
        binding.progressBar.indeterminateDrawable = SpinnerDrawable(
            binding.progressBar.getWidth(),
            binding.progressBar.getHeight()
        )

        // hide flip button if only one camera
        binding.flipCameraButton
            .setVisibility(if (Camera.getNumberOfCameras() == 1) View.GONE else View.VISIBLE)

        // make overlay TextureView transparent
        binding.overlayTextureView.setOpaque(false)
        binding.overlayTextureView
            .setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
                /**
                 * When the overlay TextureView is ready, update it with the current Gear and hand control
                 * over to it. Note that this fires on every update. Remember to disable it after the first
                 * time.
                 */
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // Only the first availability does this full set-up, since the listener is
                    // removed at the end of this method; after a pause, onPause installs a
                    // listener that only redraws.
                    binding.progressBar.setVisibility(View.VISIBLE)

                    // ask for callback to know when its done and set it up
                    selfieOverlayProvider.setSelfieOverlayListener(this@SelfieActivity)
                    // init runs before the first update so the provider has its view and spinner
                    // before drawing.
                    selfieOverlayProvider.init(
                        binding.overlayTextureView,
                        binding.progressBar
                    )
                    // Passes false here, while the user-driven update() passes true.
                    selfieOverlayProvider.update(environment, cast, gear, false)
                    // The weapon index advances before use, so with three weapon ids and an index
                    // of 0 the first weapon shown is keys[1]; at the last index it wraps to 0.
                    if (gear.canHaveWeapon()) {
                        val keys = Gear.getWeaponIds()
                        currentWeaponIndex =
                            if (currentWeaponIndex < keys.size - 1) currentWeaponIndex + 1 else 0
                        gear.weaponId = keys[currentWeaponIndex]
                        selfieOverlayProvider.updateWeapon(
                            gear,
                            false
                        )
                    }

                    // One redraw after both updates; because the listener was registered above, it
                    // ends in finishedDrawing.
                    selfieOverlayProvider.redraw()
                    //	We only need this to happen once, so unregister it right now.
                    binding.overlayTextureView.setSurfaceTextureListener(null)
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Returning false leaves releasing the SurfaceTexture to the caller instead of the
                // TextureView.
                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    return false
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                }
            })
        soundManager.attachButtonSounds(binding.viewPagerThumbnail)
        soundManager.attachButtonSounds(binding.characterButton.getRoot())
        soundManager.attachButtonSounds(binding.takePictureButton)
        soundManager.attachButtonSounds(binding.nudgeButton)
        soundManager.attachButtonSounds(binding.lightSaberButton.getRoot())
        soundManager.attachButtonSounds(binding.backgroundButton.getRoot())
        // Counts this screen as one page view for the rating prompt.
        UserManager.incrementRatePromptPageViewCount(this)
        // Runs update() once at creation so gear index 0 is selected and the activity is
        // registered as the overlay listener.
        changeGear(0)
    }

    /**
     * Reached after each overlay draw that had this activity registered, including every update();
     * it opens the camera only if none is open and then re-applies the button states for the
     * current gear.
     */
    override fun finishedDrawing() {
        Log.d(ME, "Overlay finishes drawing")

        // I am done, so I revoke any future callbacks.
        selfieOverlayProvider.setSelfieOverlayListener(null)

        // Now I can start the Camera since the relative views are online with
        // the Gear selected.
        if (camera == null) {
            setupCamera()
        }
        setupScreenButtons()
    }

    /**
     * User wants to change Environment.
     */

    fun changeEnvironment(view: View) {
        // Cycles through the environments, e.g. with three of them index 2 wraps to 0; gear and
        // cast indices are kept as they are.
        if (currentEnvironmentIndex < environments.size - 1) {
            currentEnvironmentIndex++
        } else {
            currentEnvironmentIndex = 0
        }
        update()
    }

    /**
     * User is changing Gears
     */

    fun changeGear(position: Int) {
        // The position is used unchecked, so it must be a valid index in the current environment's
        // gears.
        currentGearIndex = position
        update()
    }

    /**
     * Since the gear and cast indices carry over between environments, each environment's gears
     * and casts lists must be long enough for them, or the lookups throw.
     */
    private fun update() {
        environment = environments[currentEnvironmentIndex]
        gear = environment.gears[currentGearIndex]
        cast = environment.casts[currentCastIndex]
        // Re-registering means the redraw ends in finishedDrawing, which refreshes the buttons for
        // the new gear.
        selfieOverlayProvider.setSelfieOverlayListener(this)
        selfieOverlayProvider.update(environment, cast, gear, true)
    }

    /**
     * User wants to change Cast for the current Gear in the Environment.
     */

    fun changeCast(view: View) {
        // The bound comes from a freshly fetched environment list at the current index; with four
        // casts, index 3 wraps to 0.
        val environment = Environment.getEnvironments()[currentEnvironmentIndex]

        if (currentCastIndex < environment.casts.size - 1) {
            currentCastIndex++
        } else {
            currentCastIndex = 0
        }
        update()
    }

    /**
     * Does nothing for gear that cannot hold a weapon; otherwise it advances and wraps the weapon
     * index and writes the new id into the shared gear object.
     */
    fun changeWeapon(view: View) {
        val environment = Environment.getEnvironments()[currentEnvironmentIndex]

        if (gear.canHaveWeapon()) {
            val keys = Gear.getWeaponIds()
            currentWeaponIndex =
                if (currentWeaponIndex < keys.size - 1) currentWeaponIndex + 1 else 0
            gear.weaponId = keys[currentWeaponIndex]
            selfieOverlayProvider.updateWeapon(
                gear,
                true
            )
        }
    }

    fun changeGearLocation(view: View) {
        // The current position is read back from the provider, so it also reflects placements not
        // made through this method.
        val currentLocation: Location = selfieOverlayProvider.location

        // some cycling logic to be cool
        val newLocation: Location

        // The cycle runs MIDDLE to LEFT to RIGHT and back to MIDDLE.
        if (currentLocation == Location.LEFT) {
            newLocation = Location.RIGHT
        } else if (currentLocation == Location.MIDDLE) {
            newLocation = Location.LEFT
        } else {
            newLocation = Location.MIDDLE
        }

        selfieOverlayProvider.setLocation(
            newLocation,
            true
        )

        lastNudgeLocation = newLocation
    }

    override fun onShutter() {
        // Plays the loaded click at full volume on both channels, no loop, normal rate; this
        // callback is only handed to takePicture when sound effects are on.
        soundPool.play(shutterSound, 1f, 1f, 0, 0, 1f)
    }

    /**
     * Ignored while no camera is open or a picture is already pending.
     */
    fun takeSelfie(view: View) {
        if (camera == null) return
        if (!isDoingPicture) {
            isDoingPicture = true
            // The arguments are shutter, raw, postview and JPEG callbacks, so only the JPEG result
            // reaches onPictureTaken.
            camera?.takePicture(if (userManager.isSoundEffectsTurnedOff()) null else this,
                null, null, this)

            // Recorded when the picture is requested, not when it arrives.
            selfieAnalytics.takePhoto(HelperSelfie.getGearForResourceId(gear.maskId))
        }
    }

    /**
     * The old camera must be released before another can be opened; setupCamera then opens the new
     * id and swaps in a fresh preview view.
     */
    fun flipCamera(view: View) {
        if (Camera.getNumberOfCameras() == 1) return
        releaseCamera()
        cameraId = if (cameraId == 0) 1 else 0
        setupCamera()
    }

    override fun onClick(view: View, position: Int) {
        binding.viewPagerThumbnail.setCurrentItem(position)
    }


    /**
     * Fires for the camera TextureView created in setupCamera; it removes itself as listener,
     * configures the camera and starts the preview.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(ME, "onSurfaceTextureAvailable")

        //  stop receiving future callbacks when we launch the camera.
        if (camaraTextureView != null) {
            camaraTextureView?.setSurfaceTextureListener(null)
        }

        // a matrix will be used to position the Camera according to device orientation
        matrix = Matrix()

        // setupCamera normally opened the camera already, so the open below only runs if it is
        // still null.
        try {
            // open the selected camera if it is not open yet
            if (camera == null) {
                camera = Camera.open(cameraId)
            }

            val parameters = camera?.getParameters()
            // Continuous video focus is set only when the camera lists it as supported.
            if (parameters?.getSupportedFocusModes()?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true)
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
            val size = parameters?.getPreviewSize()
            // portrait: the preview's width and height are swapped
            val w = (size?.height)?.toFloat() ?: 1f
            // Falls back to 1 when the preview size is missing, keeping the ratio below finite.
            val h = (size?.width)?.toFloat() ?: 1f

            val cameraDisplayOrientation = getCameraDisplayOrientation()
            camera?.setDisplayOrientation(cameraDisplayOrientation)

            // stretch the preview vertically and keep it centred
            val ratio = h / w * width / height
            matrix?.setScale(1f, ratio)

            if (camaraTextureView != null) {
                camaraTextureView?.setTransform(matrix)
            }

            if (camaraTextureView != null) {
                // Re-centres the scaled preview; in the example above 0.5*(1-0.82)*2340 moves it
                // about 210 pixels down.
                camaraTextureView?.setTranslationY(0.5f * (1 - ratio) * height)
            }


            // Since h came from the width and w from the height, this passes the current preview
            // size back unchanged.
            parameters?.setPreviewSize(h.toInt(), w.toInt())
            parameters?.let { camera?.setParameters(it) }

            camera?.setPreviewTexture(surface)
            camera?.startPreview()
        } catch (e: Exception) {
            // Any failure in opening or configuring only shows an alert with the exception text.
            Alert("Error", "The following error occured $e")
        }

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning true lets the TextureView release this SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * E.g. a front camera with orientation 270 on a display at rotation 0 gives (360-270)%360 =
     * 90, and a back camera with orientation 90 at rotation 90 gives 0.
     */
    fun getCameraDisplayOrientation(): Int {
        // Determines how much rotation to apply when previewing the Camera's input.  See the
        // documentation for Camera.setDisplayOrientation() for more information.

        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)

        val rotation = windowManager.defaultDisplay
            .rotation

        var degrees = 0

        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // compensate the mirror
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            // back-facing
            (info.orientation - degrees + 360) % 360
        }
    }

    /**
     * Opens the camera, then replaces the preview view with a new TextureView at the same slot so
     * a new surface triggers onSurfaceTextureAvailable.
     */
    private fun setupCamera(cam: Int = cameraId) {
        try {
            // Opening a camera that is already open throws, so callers either check for null or
            // release first.
            camera = Camera.open(cam)

            // The cast requires the preview view to already be attached to a parent.
            val parent = (camaraTextureView?.getParent()) as ViewGroup
            val lp = camaraTextureView?.getLayoutParams()

            parent.removeView(camaraTextureView)

            camaraTextureView = TextureView(this)
            // Index 0 makes it the first child drawn, keeping it beneath the overlay; the old
            // layout params are reused.
            parent.addView(camaraTextureView, 0, lp)

            camaraTextureView?.setSurfaceTextureListener(this)
        } catch (e: Exception) {
            Alert("Error", "The following error occured $e")
        }

    }

    override fun onPictureTaken(bytes: ByteArray?, camera: Camera) {
        // Cleared first so a new picture can be taken even if this one has no data.
        isDoingPicture = false

        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        Log.d(ME, "This camera makes pictures in orientation: " + info.orientation)

        // unfreeze preview now that we took it
        camera.startPreview()

        // The preview is already restarted, so an empty result simply leaves the screen live.
        if (bytes == null) return

        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        Log.d(ME, "Picture w: " + bitmap.width + " h: " + bitmap.height)

        // rotate the camera bitmap
        val rotatedBitmap = rotate(bitmap)
        // don't need the originals any longer
        bitmap.recycle()
        bitmap = rotatedBitmap

        // combine camera image and gears
        val photo = createPhoto(bitmap)
        // don't need the camera bitmap any longer
        bitmap.recycle()
        // createPhoto returns null when no overlay bitmap is available, and that value is what
        // gets stored here.
        pictureHolder.setBitmap(photo)

        // The four choices are mapped through HelperSelfie, and the location is passed as its
        // lowercased name, e.g. "left".
        startActivity(
            SelfiePictureActivity.getStartIntent(
                this,
                HelperSelfie.getGearForResourceId(gear.maskId),
                HelperSelfie.getCastForResourceId(cast.resId),
                HelperSelfie.getWeaponForResourceId(gear.weaponId),
                HelperSelfie.getEnvironmentForResourceId(environment.resId),
                lastNudgeLocation.toString().toLowerCase()
            )
        )
    }

    override fun onPause() {
        super.onPause()

        // The camera is given up on every pause; onResume opens it again because the field is then
        // null.
        releaseCamera()

        // redraw the overlay once its surface becomes available again
        binding.overlayTextureView
            .setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    binding.progressBar.setVisibility(View.VISIBLE)
                    selfieOverlayProvider.setSelfieOverlayListener(this@SelfieActivity)
                    selfieOverlayProvider.redraw()
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    return false
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                }
            })
    }

    /**
     * Only called when app is closed, never when paused.
     */

    override fun onDestroy() {
        // Lets the overlay provider free its bitmaps before the activity goes away.
        selfieOverlayProvider.recycle()
        if (::soundPool.isInitialized) {
            soundPool.release()
        }
        super.onDestroy()
    }

    /**
     * This throws an exception, so using a try-catch.
     */

    private fun releaseCamera() {
        // The finally block always clears the camera reference and the pending-picture flag, even
        // if stopping or releasing throws, so a later setupCamera opens a fresh camera.
        if (camera == null) return
        try {
            camera?.stopPreview()
            camera?.release()
        } catch (e: Exception) {
            Log.w(ME, e)
        } finally {
            camera = null
            isDoingPicture = false
        }
    }


    /**
     * I am resuming. Fire up the Camera and reveal the buttons one after another.
     */

    override fun onResume() {
        // The buttons are revealed in a staggered sequence with delays of 383, 466, 549, 632, 715
        // and 881, i.e. 300 plus 83 times 1 to 5 and then 7.
        super.onResume()
        if (camera == null) {
            setupCamera()
        }
        flashRevealOpaqueViewAfterDelay(
            binding.takePictureButton,
            DSWSelfiePreviewAnimationStart + DSWSelfiePreviewAnimationIncrement
        )
        flashRevealOpaqueViewAfterDelay(
            binding.characterButton.getRoot(),
            DSWSelfiePreviewAnimationStart + DSWSelfiePreviewAnimationIncrement * 2
        )
        flashRevealOpaqueViewAfterDelay(
            binding.viewPagerThumbnail,
            DSWSelfiePreviewAnimationStart + DSWSelfiePreviewAnimationIncrement * 3
        )
        flashRevealOpaqueViewAfterDelay(
            binding.lightSaberButton.getRoot(),
            DSWSelfiePreviewAnimationStart + DSWSelfiePreviewAnimationIncrement * 4
        )
        flashRevealOpaqueViewAfterDelay(
            binding.flipCameraButton,
            DSWSelfiePreviewAnimationStart + DSWSelfiePreviewAnimationIncrement * 5
        )
        flashRevealOpaqueViewAfterDelay(
            binding.backgroundButton.getRoot(),
            DSWSelfiePreviewAnimationStart + DSWSelfiePreviewAnimationIncrement * 7
        )

    }

    override fun shouldRelayoutViews(): Boolean {
        return true
    }

    /**
     * Keeps the size with the largest area, the first one winning ties; e.g. 1280x720 against
     * 1920x1080 gives 1920x1080, and an empty list gives 0 and 0.
     */
    private fun getMaxSize(alSize: List<Camera.Size>): Pair<Int, Int> {
        var w = 0
        var h = 0

        for (size in alSize) {
            if (size.width * size.height > w * h) {
                w = size.width
                h = size.height
            }
        }
        return Pair(w, h)
    }

    /**
     * Combines the environment, image from the camera, and gear into one fully-fledged bitmap to
     * return.
     */

    private fun createPhoto(cameraBitmap: Bitmap): Bitmap? {
        // The canvas takes the overlay's size; layers are drawn camera first, then the light probe
        // multiplied in, then the overlay on top.
        var cameraBitmap = cameraBitmap
        // pull the Gear overlay
        // don't request one if we are paused or not able to see overlay.
        val overlayBitmap = selfieOverlayProvider.createPhotoOverlayBitmap() ?: return null

        val result = Bitmap.createBitmap(
            overlayBitmap.width,
            overlayBitmap.height, Bitmap.Config.ARGB_8888
        )
        val mCanvas = Canvas(result)

        // A null paint draws the camera layer with default settings; only the frozen gear replaces
        // it.
        var paint: Paint? = null

        if (gear.resId == R.string.selfie_gear_froze) {
            // we need to draw camera layer in grey scale and higher contrast
            // so we setup paint with this color matrix
            paint = Paint()

            paint.colorFilter = ColorMatrixColorFilter(GREY_COLOR_FILTER)
            // need also to adjust the contrast of image pretty high
            cameraBitmap = adjustContrastBrightness(cameraBitmap, 4.0f, -200f)
        }

        // start drawing gear!

        // first draw camera layer
        mCanvas.drawBitmap(
            cameraBitmap, ((overlayBitmap
                .width - cameraBitmap.width) / 2).toFloat(),
            ((overlayBitmap.height - cameraBitmap.height) / 2 -
                selfieOverlayProvider.yOffset).toFloat(),
            paint
        )

        // then draw light probe layer
        addLightProbe(mCanvas)

        // then draw gear layer
        mCanvas.drawBitmap(overlayBitmap, 0f, 0f, null)

        // clean up
        overlayBitmap.recycle()

        return result
    }

    private fun addLightProbe(mCanvas: Canvas) {
        // Without a probe bitmap nothing is drawn and the layer is skipped.
        val result = selfieOverlayProvider.probeBitmap
        if (result != null) {
            val paint = Paint()
            // MULTIPLY only darkens the pixels beneath, so the probe tints the camera layer
            // without brightening it.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)

            val bookRect = Rect(410, 174, 606, 474)
            // normalize this to gear image rectangle on screen
            val gearRect = selfieOverlayProvider.maskRect
            val previewRect = selfieOverlayProvider.gearDrawRect

            val previewRectWidth = (previewRect.right - previewRect.left).toFloat()
            val previewRectHeight = (previewRect.bottom - previewRect.top).toFloat()
            // maskRect holds fractions as left, top, right, bottom of the gear drawing rectangle;
            // e.g. a left edge at 100 with a width of 800 and a fraction of 0.25 gives 300.
            val left = previewRect.left + gearRect[0] * previewRectWidth
            val right = previewRect.left + gearRect[2] * previewRectWidth
            val top = previewRect.top + gearRect[1] * previewRectHeight
            val bottom = previewRect.top + gearRect[3] * previewRectHeight
            val recPreviewRect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

            // The fixed source region of the probe bitmap is stretched into the computed
            // rectangle.
            mCanvas.drawBitmap(result, bookRect, recPreviewRect, paint)

            // The probe bitmap is recycled after this single draw.
            result.recycle()
        }
    }

    // rotate bitmap
    private fun rotate(bitmap: Bitmap): Bitmap {
        // The branch depends on camera count and id: with several cameras and an id other than 1
        // it rotates 90 degrees; otherwise it mirrors, shifts, and rotates by the negated display
        // orientation.
        val width = bitmap.width
        val height = bitmap.height

        val matrix = Matrix()

        if (Camera.getNumberOfCameras() != 1 && cameraId != 1) {
            matrix.postRotate(90f)
        } else {
            // mirror the camera first
            matrix.setScale(1f, -1f)
            matrix.postTranslate(-width.toFloat(), 0f)

            // account for display & camera orientation
            matrix.postRotate((getCameraDisplayOrientation() * -1).toFloat())
        }

        // scale up camera bitmap to match overlay
        val ratio = selfieOverlayProvider.environmentWidth / selfieOverlayProvider.scaleFactor / height
        matrix.postScale(ratio, ratio)

        // Filtering is enabled, and the result is a new bitmap that the caller owns.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * Called after each finished draw; character, background and nudge follow
     * useGearAsEnvironment, the light saber follows canHaveWeapon, and flip, info and shutter are
     * always enabled.
     */
    private fun setupScreenButtons() {
        // character select ----------------------------

        binding.characterButton.getRoot()
            .setEnabled(!selfieOverlayProvider.useGearAsEnvironment(gear.resId))
        binding.characterButton.iconImageView
            .setEnabled(!selfieOverlayProvider.useGearAsEnvironment(gear.resId))
        binding.characterButton.titleTextView
            .setEnabled(!selfieOverlayProvider.useGearAsEnvironment(gear.resId))
        binding.characterButton.iconImageView
            .setImageResource(getThemeResource(R.attr.btn_selfie_character_icon))
        binding.characterButton.titleTextView
            .setText(getString(R.string.selfie_character_button))
        // Click listeners are set again on every call, replacing the previous ones.
        binding.characterButton.getRoot()
            .setOnClickListener { view -> changeCast(view) }

        // background select ----------------------------
        binding.backgroundButton.getRoot()
            .setEnabled(!selfieOverlayProvider.useGearAsEnvironment(gear.resId))
        binding.backgroundButton.iconImageView
            .setEnabled(!selfieOverlayProvider.useGearAsEnvironment(gear.resId))
        binding.backgroundButton.titleTextView
            .setEnabled(!selfieOverlayProvider.useGearAsEnvironment(gear.resId))
        binding.backgroundButton.iconImageView
            .setImageResource(getThemeResource(R.attr.btn_selfie_background_icon))
        binding.backgroundButton.titleTextView
            .setText(getString(R.string.selfie_background_button))
        binding.backgroundButton.getRoot()
            .setOnClickListener { view -> changeEnvironment(view) }

        // weapon select ----------------------------
        binding.lightSaberButton.getRoot().setEnabled(
            gear.canHaveWeapon()
        )
        binding.lightSaberButton.iconImageView.setEnabled(
            gear.canHaveWeapon()
        )
        binding.lightSaberButton.titleTextView.setEnabled(
            gear.canHaveWeapon()
        )
        binding.lightSaberButton.iconImageView
            .setImageResource(getThemeResource(R.attr.btn_selfie_light_saber))
        binding.lightSaberButton.titleTextView
            .setText(getString(R.string.selfie_light_saber_button))
        binding.lightSaberButton.getRoot()
            .setOnClickListener { view -> changeWeapon(view) }

        // info select ----------------------------
        binding.infoButton.setOnClickListener { view -> showInfoDialog() }

        binding.nudgeButton
            .setEnabled(!selfieOverlayProvider.useGearAsEnvironment(gear.resId))
        // Enabled even with one camera, where the button is hidden and flipCamera returns early.
        binding.flipCameraButton.setEnabled(true)

        binding.infoButton.setEnabled(true)

        binding.takePictureButton.setEnabled(true)
        binding.nudgeButton.setOnClickListener { view -> changeGearLocation(view) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_selfie
    }

    private fun showInfoDialog() {
        // The dialog gets the activity's scaleLayout and must be shown before flashReveal.
        val dialog = SelfieInfoDialog(
            this,
            scaleLayout,
            getString(R.string.selfie_info_dialog_title)
        )
        dialog.show()
        dialog.flashReveal()
    }


    companion object {
        internal var ME: String = "SelfieActivity"

        /**
         * Base delay and step for the staggered button reveal in onResume.
         */
        internal val DSWSelfiePreviewAnimationStart = 300
        internal val DSWSelfiePreviewAnimationIncrement = 83

        /**
         * This color matrix will greyscalify a color map.
         */
        private val GREY_COLOR_FILTER = createGreyMatrix()

        /**
         * Gets the matrix that converts an image into greyscale.
         */

        fun createGreyMatrix(): ColorMatrix {
            // The 4x5 row-major matrix makes each of red, green and blue the same weighted sum
            // 0.2989R+0.5870G+0.1140B with alpha unchanged, so pure red 255 becomes about 76 in
            // every channel.
            return ColorMatrix(
                floatArrayOf(
                    0.2989f,
                    0.5870f,
                    0.1140f,
                    0f,
                    0f,
                    0.2989f,
                    0.5870f,
                    0.1140f,
                    0f,
                    0f,
                    0.2989f,
                    0.5870f,
                    0.1140f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )
        }

        /**
         * Returns a copy of the bitmap with its contrast and brightness adjusted.
         */

        fun adjustContrastBrightness(bmp: Bitmap, contrast: Float, brightness: Float): Bitmap {
            // Each colour channel becomes contrast times the value plus brightness, clamped to 0
            // to 255, with alpha kept; e.g. with 4 and -200, a value of 100 becomes 200.
            val colorMatrix = ColorMatrix(
                floatArrayOf(
                    contrast,
                    0f,
                    0f,
                    0f,
                    brightness,
                    0f,
                    contrast,
                    0f,
                    0f,
                    brightness,
                    0f,
                    0f,
                    contrast,
                    0f,
                    brightness,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )

            val width = bmp.width
            val height = bmp.height
            var config: Bitmap.Config? = bmp.config

            // A bitmap can report no config, so ARGB_8888 is used in that case.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888
            }

            val newBitmap = Bitmap.createBitmap(width, height, config)

            val canvas = Canvas(newBitmap)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            canvas.drawBitmap(bmp, 0f, 0f, paint)

            // The input bitmap is left untouched, and the caller owns both.
            return newBitmap
        }
    }
}
