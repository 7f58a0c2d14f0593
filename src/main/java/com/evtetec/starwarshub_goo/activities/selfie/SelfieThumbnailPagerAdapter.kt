/*
 * Pager adapter that turns each Drawable in items into a thumbnail row and reports taps, with the
 * page index, through ViewPagerClickCallback. The inflated row root is both the added page view
 * and the key returned by instantiateItem, so isViewFromObject just compares the key with the
 * view. Because getItemPosition always returns POSITION_NONE, notifyDataSetChanged makes ViewPager
 * destroy and rebuild every page.
 */
package com.evtetec.starwarshub_goo.activities.selfie

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.evtetec.starwarshub_goo.databinding.RowSelfieThumbnailBinding

import java.util.ArrayList

class SelfieThumbnailPagerAdapter(
    val items: ArrayList<Drawable>,
    val callbackPager: ViewPagerClickCallback
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` == view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val rowSelfieThumb = RowSelfieThumbnailBinding.inflate(layoutInflater, container, false)

        rowSelfieThumb.circularImagesContainer.visibility = View.VISIBLE
        // Each row is shown in its thumbnail state: circular image visible, plus icon hidden.
        rowSelfieThumb.imageViewPlus.visibility = View.GONE
        rowSelfieThumb.imageViewThumbnail.setImageDrawable(items[position])

        // position is captured at creation, so a tap reports the index the page was built for.
        rowSelfieThumb.root.setOnClickListener {
            callbackPager.onClick(it, position)
        }

        container.addView(rowSelfieThumb.root)
        return rowSelfieThumb.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Assumes the row root is a ViewGroup; any other root type makes this cast throw.
        container.removeView(item as ViewGroup)
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
