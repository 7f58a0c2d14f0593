/*
 * Dialog that shows a warning title, an optional subtitle and a button message, scaled by
 * ScaleLayout, on a transparent, heavily dimmed window. The init block runs setup during
 * construction, so binding is ready before setOnClickListener or flashReveal is called. The close
 * button always dismisses, and the main button container gets whatever listener the caller
 * supplies. flashReveal fades the title in with a cycling interpolator.
 */
package com.evtetec.starwarshub_goo.activities.selfie

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.evtetec.starwarshub_goo.R
import com.evtetec.starwarshub_goo.base.ScaleLayout
import com.evtetec.starwarshub_goo.base.ViewFinder
import com.evtetec.starwarshub_goo.base.VisibleCycleInterpolator
import com.evtetec.starwarshub_goo.databinding.DialogSelfieScannerWarningBinding

class SelfieWarningDialog(context: Context, scaleLayout: ScaleLayout,
                          title: String, subtitle: String?, buttonMessage: String): Dialog(context) {

    companion object {
        /**
         * Window dim factor from 0 to 1; 0.85 darkens what lies behind the dialog to most of full
         * black.
         */
        private const val DIM_AMOUNT = 0.85f
    }

    private lateinit var binding: DialogSelfieScannerWarningBinding

    /**
     * Property initialisers run first, so binding is still unset until setup assigns it here.
     */
    init {
        setup(scaleLayout, title, subtitle, buttonMessage)
    }

    private fun setup(scaleLayout: ScaleLayout, title: String, subtitle: String?, buttonMessage: String) {
        //
        // Xml
        //
        val window = window
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogSelfieScannerWarningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        scaleLayout.decorate(binding.root)

        //
        // Setup layout.
        //
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(DIM_AMOUNT)

        val rootView = ViewFinder.findViewGroupById(this, R.id.rootView)

        binding.buttonClose.setOnClickListener { dismiss() }

        // A null or empty subtitle leaves the subtitle view with its layout visibility.
        if (subtitle != null && subtitle.isNotEmpty()) {
            binding.textViewSubtitle.text = subtitle
            binding.textViewSubtitle.visibility = View.VISIBLE
        }

        binding.textViewTitle.text = title
        binding.textViewButtonTitle.text = buttonMessage
        // The same message fills both the button's title and subtitle text.
        binding.textViewButtonSubtitle.text = buttonMessage
        rootView.invalidate()
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        // A null listener is ignored, so any listener set earlier stays in place.
        listener?.let {
            binding.containerButton.setOnClickListener(it)
        }
    }

    fun flashReveal() {
        // With a 200 ms delay and 300 ms duration, the title is fully shown 500 ms after the call.
        flashRevealViewAfterDelay(binding.textViewTitle, 200)
    }

    fun flashRevealViewAfterDelay(view: View?, delay: Int) {
        // Alpha starts at 0 and animates to 1; the end action sets it to 1 again so the view
        // finishes fully visible whatever the interpolator's last value.
        view?.alpha = 0f
        view?.animate()
            ?.setStartDelay(delay.toLong())
            ?.setInterpolator(VisibleCycleInterpolator(2.0f))
            ?.setDuration(300)?.alpha(1f)
            ?.withEndAction { view.alpha = 1f }
    }
}
