/*
 * Shows a captured selfie bitmap with close, save and share buttons, and reports each of those
 * actions to the selfie analytics, labelled with the foreground character. A caller builds the
 * launch Intent with getStartIntent, which stores five strings under keys built from this class's
 * canonical name. onCreate reads them back, turning missing ones into empty strings, and then
 * wires the buttons. The binding, picture holder, user and sound managers and the close, save and
 * share actions all come from the base PictureActivity. The overridden onClose, onSaved and
 * onShared hooks only forward to analytics.
 */
package com.evtetec.starwarshub_goo.activities.selfie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evtetec.starwarshub_goo.R
import com.evtetec.starwarshub_goo.activities.base.PictureActivity
import com.evtetec.starwarshub_goo.analytics.SelfiePictureAnalytics
import com.evtetec.starwarshub_goo.databinding.ActivitySelfiePictureBinding

import javax.inject.Inject

class SelfiePictureActivity : PictureActivity() {

    /**
     * Filled by injection; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var selfiePictureAnalytics: SelfiePictureAnalytics

    /**
     * Stored in onCreate and passed as the label to every analytics call in this class.
     */
    lateinit var foregroundCharacter: String

    lateinit var backgroundCharacter: String

    lateinit var weapon: String

    lateinit var environment: String

    lateinit var nudge: String

    companion object {

        /**
         * canonicalName is nullable from Java, so the Elvis fallback keeps key building from
         * failing; the prefix keeps these extra keys apart from other activities' extras.
         */
        private val canonicalName: String = SelfiePictureActivity::class.java.canonicalName ?: ""
        private val EXTRA_FOREGROUND_CHARACTER = "$canonicalName.extraForegroundCharacter"
        private val EXTRA_BACKGROUND_CHARACTER = "$canonicalName.extraBackgroundCharacter"
        private val EXTRA_WEAPON = "$canonicalName.extraWeapon"
        private val EXTRA_ENVIRONMENT = "$canonicalName.extraEnvironment"
        private val EXTRA_NUDGE = "$canonicalName.extraNudge"

        /**
         * Keys written here must match the ones read in onCreate, or the values come back as empty
         * strings.
         */
        fun getStartIntent(context: Context,
                           foregroundCharacter: String,
                           backgroundCharacter: String,
                           weapon: String,
                           environment: String,
                           nudge: String): Intent {
            val startIntent = Intent(context, SelfiePictureActivity::class.java)
            startIntent.putExtra(EXTRA_FOREGROUND_CHARACTER, foregroundCharacter)
            startIntent.putExtra(EXTRA_BACKGROUND_CHARACTER, backgroundCharacter)
            startIntent.putExtra(EXTRA_WEAPON, weapon)
            startIntent.putExtra(EXTRA_ENVIRONMENT, environment)
            startIntent.putExtra(EXTRA_NUDGE, nudge)
            return startIntent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupScreenButtons reads base-class state, so it runs after super.onCreate and after all
        // five fields are set.
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the lateinit fields are always initialised
        // and later analytics calls do not throw.
        foregroundCharacter = intent.getStringExtra(EXTRA_FOREGROUND_CHARACTER) ?: ""
        backgroundCharacter = intent.getStringExtra(EXTRA_BACKGROUND_CHARACTER) ?: ""
        weapon = intent.getStringExtra(EXTRA_WEAPON) ?: ""
        environment = intent.getStringExtra(EXTRA_ENVIRONMENT) ?: ""
        nudge = intent.getStringExtra(EXTRA_NUDGE) ?: ""
        setupScreenButtons()
    }

    override fun onClose() {
        selfiePictureAnalytics.close(foregroundCharacter)
    }

    /**
     * Same fixed label for every save, whatever characters were chosen.
     */
    override fun getSaveDescription(): String {
        return "Selfie"
    }

    override fun onSaved() {
        selfiePictureAnalytics.saveToGallery(foregroundCharacter)
    }

    override fun onShared() {
        selfiePictureAnalytics.shareOpen(foregroundCharacter)
    }

    private fun setupScreenButtons() {
        // The casts assume the base inflated ActivitySelfiePictureBinding; any other layout makes
        // them throw ClassCastException. These fields belong to the base class.
        closeButton = (binding as ActivitySelfiePictureBinding).closeButton.root
        saveButton = (binding as ActivitySelfiePictureBinding).saveButton.root
        shareButton = (binding as ActivitySelfiePictureBinding).shareButton.root

        (binding as ActivitySelfiePictureBinding).closeButton.iconImageView.setImageResource(
            getThemeResource(
                R.attr.btn_selfie_delete_icon
            )
        )
        (binding as ActivitySelfiePictureBinding).closeButton.titleTextView.text =
            getString(R.string.selfie_delete_button)
        (binding as ActivitySelfiePictureBinding).closeButton.root.setOnClickListener {
            close(it)
        }

        (binding as ActivitySelfiePictureBinding).saveButton.iconImageView.setImageResource(
            getThemeResource(
                R.attr.btn_selfie_save_to_roll_icon
            )
        )
        (binding as ActivitySelfiePictureBinding).saveButton.titleTextView.text =
            getString(R.string.selfie_save_button)
        // saveButton is the same view as binding.saveButton.root, assigned above.
        saveButton.setOnClickListener {
            saveToPhotoGallery(it)
        }

        (binding as ActivitySelfiePictureBinding).shareButton.iconImageView.setImageResource(
            getThemeResource(
                R.attr.btn_selfie_share_icon
            )
        )
        (binding as ActivitySelfiePictureBinding).shareButton.titleTextView.text =
            getString(R.string.selfie_share_button)
        shareButton.setOnClickListener {
            sharePhoto(it)
        }

        (binding as ActivitySelfiePictureBinding).pictureImageView.setImageBitmap(pictureHolder.bitmap)

        // Users behind the age gate lose only the share button; save and close stay visible.
        if (userManager.isBehindAgeGate) {
            shareButton.visibility = View.GONE
        }

        // Sounds are attached to all three buttons, including a share button hidden above.
        soundManager.attachButtonSounds(closeButton)
        soundManager.attachButtonSounds(saveButton)
        soundManager.attachButtonSounds(shareButton)
    }
}
