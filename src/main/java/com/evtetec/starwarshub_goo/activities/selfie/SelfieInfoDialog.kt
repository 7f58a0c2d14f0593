/*
 * Dialog that lists three numbered selfie-scanner steps under a title from the caller, with a
 * close button that dismisses it. All setup runs during construction: it inflates the binding,
 * scales the layout through ScaleLayout, and makes the window wrap its content over a transparent,
 * dimmed background. flashReveal relies on the binding set in init and fades the title and then
 * each item in at staggered delays.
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
import com.evtetec.starwarshub_goo.databinding.DialogSelfieScannerInfoBinding

class SelfieInfoDialog(
    context: Context,
    scaleLayout: ScaleLayout,
    title: String
) : Dialog(context) {

    /**
     * This is assigned in setup from init, so it is ready before any public method can be called.
     */
    private lateinit var binding: DialogSelfieScannerInfoBinding

    companion object {
        /**
         * A value of 0.85 darkens most of the screen behind the dialog.
         */
        private const val DIM_AMOUNT = .85f //sets dim amount (how much transparency) of the background
    }

    init {
        setup(scaleLayout, title)
    }

    private fun setup(
        scaleLayout: ScaleLayout,
        title: String
    ) {
        val window: Window? = window
        // The window feature must be requested before setContentView, because Android throws when
        // it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogSelfieScannerInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root is scaled right after the content is set, before any texts are filled in.
        scaleLayout.decorate(binding.rootView as ViewGroup)

        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        if (window != null) {
            window.setDimAmount(DIM_AMOUNT) //sets dim amount (how much transparency) of the background behind the dialog
        }

        // The root is looked up by id and invalidated once all texts are set, so the dialog
        // redraws with them.
        val root = ViewFinder.findViewGroupById(this, R.id.rootView)

        binding.buttonClose.setOnClickListener { dismiss() }

        binding.textViewTitle.text = title

        binding.itemOne.textViewNumber.text = context.getString(R.string.selfie_info_dialog_item_one)
        binding.itemOne.textViewItem.text = context.getString(R.string.selfie_info_dialog_item_collect_and_find)

        binding.itemTwo.textViewNumber.text = context.getString(R.string.selfie_info_dialog_item_two)
        binding.itemTwo.textViewItem.text = context.getString(R.string.selfie_info_dialog_item_scan)

        binding.itemThree.textViewNumber.text = context.getString(R.string.selfie_info_dialog_item_three)
        binding.itemThree.textViewItem.text = context.getString(R.string.selfie_info_dialog_item_unlock)

        root.invalidate()
    }

    fun flashReveal() {
        // The delays grow from 200 for the title to 300 for the third item, so the items appear
        // top to bottom.
        flashRevealViewAfterDelay(binding.textViewTitle, 200)
        flashRevealViewAfterDelay(binding.itemOne.rootView, 250)
        flashRevealViewAfterDelay(binding.itemTwo.rootView, 275)
        flashRevealViewAfterDelay(binding.itemThree.rootView, 300)
    }

    fun flashRevealViewAfterDelay(view: View?, delay: Int) {
        if (view != null) {
            // Alpha starts at 0 so the animation takes the view from hidden to fully visible.
            view.setAlpha(0f)
        }
        if (view != null) {
            view.animate().setStartDelay(delay.toLong())
                .setInterpolator(VisibleCycleInterpolator(2.0f))
                .setDuration(300)
                .alpha(1f)
                .withEndAction {
                    // Alpha is set to 1 at the end, so the view stays fully visible whatever value
                    // the interpolator stops on.
                    view.setAlpha(1f)
                }
        }
    }
}
