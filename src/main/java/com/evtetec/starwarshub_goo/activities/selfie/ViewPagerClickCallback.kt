/*
 * Tap callback used by SelfieThumbnailPagerAdapter, receiving the tapped page view and its
 * position.
 */
package com.evtetec.starwarshub_goo.activities.selfie

import android.view.View

interface ViewPagerClickCallback {

    fun onClick(view: View, position: Int)
}
