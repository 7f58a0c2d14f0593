/*
 * Base activity for a picture screen that saves or shares the bitmap held by an injected
 * PictureHolder. On each resume the close, save and share buttons fade in one after another, and
 * the share button only does so once the user is past the age gate. Saving first needs the
 * write-storage permission from PermissionManager. Sharing first needs agreedShareTerms, and until
 * that is set a terms dialog is shown instead. Subclasses give the save description, get the
 * onClose, onSaved and onShared callbacks, and must assign the three button views before onResume
 * runs.
 */
package com.evtetec.starwarshub_goo.activities.base

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.evtetec.starwarshub_goo.R
import com.evtetec.starwarshub_goo.activities.WebPageActivity
import com.evtetec.starwarshub_goo.base.PermissionManager
import com.evtetec.starwarshub_goo.databinding.ActivitySelfiePictureBinding
import com.evtetec.starwarshub_goo.dialogs.StarWarsShareDialog
import com.evtetec.starwarshub_goo.photo.PictureHolder
import com.evtetec.starwarshub_goo.utils.getFileUri
import com.evtetec.starwarshub_goo.utils.saveToGallery
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Locale
import javax.inject.Inject

/**
 * Base delay for the button reveal; each button adds one increment per step, so close, save and
 * share get 683, 766 and 849.
 */
private const val DSW_PICTURE_PREVIEW_ANIMATION_DELAY = 600
private const val DSW_PICTURE_PREVIEW_ANIMATION_INCREMENT = 83

abstract class PictureActivity : ThemedActivity<ActivitySelfiePictureBinding>() {

    /**
     * These are lateinit, so reading any of them in onResume before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var saveButton: View
    protected lateinit var shareButton: View
    protected lateinit var closeButton: View

    @Inject
    protected lateinit var pictureHolder: PictureHolder

    @Inject
    protected lateinit var permissionManager: PermissionManager

    @LayoutRes
    override fun getLayoutId() = R.layout.activity_selfie_picture

    override fun shouldRelayoutViews() = true

    override fun onResume() {
        super.onResume()

        // The multipliers 1, 2 and 3 make the buttons appear in the order close, save, share.
        flashRevealOpaqueViewAfterMultiplierDelay(closeButton, 1)
        flashRevealOpaqueViewAfterMultiplierDelay(saveButton, 2)

        // When the user is not past the age gate, the share button is never passed to the reveal.
        if (userManager.getIsPastAgeGate()) {
            flashRevealOpaqueViewAfterMultiplierDelay(shareButton, 3)
        }
    }

    override fun onBackPressed() {
        // onClose runs before super.onBackPressed, so subclasses see it while the activity is
        // still open, the same as on the close path.
        onClose()
        super.onBackPressed()
    }

    /**
     * Tells the activity to close
     */
    fun close(view: View?) {
        // The same callback order as on back press: onClose, then finish.
        onClose()
        finish()
    }

    fun saveToPhotoGallery(view: View?) {
        // When permission is missing, the manager is asked for it and this returns without saving,
        // so the user has to tap save again.
        if (!checkedWriteExternalPermission()) {
            return
        }

        val bitmap = pictureHolder.bitmap ?: return

        // The toast and onSaved follow as soon as this call returns, with no result checked.
        bitmap.saveToGallery(
            this, "Star Wars", getSaveDescription(),
            "Pictures/"
        )
        Toast.makeText(this, "Photo inserted into Gallery", Toast.LENGTH_LONG).show()
        onSaved()
    }

    fun sharePhoto(view: View?) {
        // After the user agrees in the dialog, the share is not resumed, so sharing starts on the
        // next tap.
        if (!userManager.agreedShareTerms) {
            LogInstrumentation.d(ME, "Showing ShareTermsDialog")
            showShareTermsDialog()
            return
        } else {
            LogInstrumentation.d(ME, "didn't ShareTermsDialog")
        }

        val bitmap = pictureHolder.bitmap ?: return
        // A null bitmap or null URI ends the share quietly, so onShared is not called.
        val fileUri = bitmap.getFileUri(this, 75) ?: return
        LogInstrumentation.d(ME, "Share $fileUri")

        shareImage(
            fileUri,
            getString(R.string.share_picture_subject),
            getString(R.string.share_picture_title), true, false
        )
        // onShared fires right after the share request is issued, not when the user finishes
        // sharing.
        onShared()
    }

    private fun flashRevealOpaqueViewAfterMultiplierDelay(view: View, delayMultiplier: Int) {
        super.flashRevealOpaqueViewAfterDelay(
            view,
            DSW_PICTURE_PREVIEW_ANIMATION_DELAY + DSW_PICTURE_PREVIEW_ANIMATION_INCREMENT * delayMultiplier
        )
    }

    /**
     * checked that we have each permission. If not, request the needed permissions
     * @return true if all permissions are available
     */
    private fun checkedWriteExternalPermission(): Boolean {
        return permissionManager.passPermissionRequests(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun showShareTermsDialog() {
        val dialog = StarWarsShareDialog(this,
            getString(R.string.share_dialog),
            "OK", userManager.themeId, scaleLayout)
        // OK stores the agreement on userManager, so later share taps skip the dialog, and then
        // closes it.
        dialog.setOnClickListener(StarWarsShareDialog.ButtonType.OK) { view: View? ->
            userManager.agreedShareTerms = true
            dialog.cancel()
        }
        dialog.setOnClickListener(StarWarsShareDialog.ButtonType.LINK) { view: View? ->
            val endpoint = resources.getString(R.string.api_endpoint)
            val shareTermsPath = resources.getString(R.string.termsOfUseURL)
            val locale = Locale.getDefault()
            // For example, English in the United States gives en_US.
            val localeString = locale.language + "_" + locale.country
            // When the package lookup fails, the version part of the URL is left empty.
            val appVersion = try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                LogInstrumentation.w(ME, "version name not found, omitting")
                ""
            }

            // The parts are joined with no separators, so the endpoint and path strings must carry
            // their own slashes.
            val url = "$endpoint$shareTermsPath$appVersion?locale=$localeString"
            startActivity(WebPageActivity.getStartIntent(this, WebPageActivity.Extras.builder().url(url).hideShare(true).build()))
        }
        dialog.show()
    }

    protected abstract fun getSaveDescription(): String

    /**
     * Called when the screen is closed for any reason
     */
    protected abstract fun onClose()

    /**
     * Called after the user hits the "share" button and sharing is actually initiated (e.g. they may have jumped out of the app at this point)
     */
    protected abstract fun onShared()

    /**
     * Called after the user hits the "save" button and the file is actually written to disk
     */
    protected abstract fun onSaved()

    companion object {
        // Log tag used for every LogInstrumentation call in this class.
        private const val ME = "PictureActivity"
    }
}
