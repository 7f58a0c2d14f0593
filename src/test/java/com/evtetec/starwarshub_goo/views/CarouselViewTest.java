/*
 * Pages a carousel of three items forward and checks the indexes reported to the page listener,
 * then the final index. Starting on the last page, one flip wraps to the first and the next flip
 * moves to the second. The adapter supplies fixed text, titles, 64 by 64 bitmaps and colours, and
 * its count of 3 makes the valid indexes 0 to 2.
 */
package com.evtetec.starwarshub_goo.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.evtetec.starwarshub_goo.base.QueueService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarouselViewTest {

    @Test
    public void pagesForwardAndWrapsFromTheLastPageToTheFirst() {
        Application context = RuntimeEnvironment.getApplication();
        CarouselView carouselView = new CarouselView(context);
        carouselView.setContext(context);
        carouselView.setQueueService(new QueueService(context));
        carouselView.setCarouselAdapter(new CarouselView.CarouselAdapter() {
            @Override public CharSequence getText(int index) { return "Story " + index; }
            @Override public CharSequence getTitle(int index) { return "Title " + index; }
            @Override public Bitmap getBitmap(int index) { return Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888); }
            @Override public int getCount() { return 3; }
            @Override public float getScale() { return 1f; }
            @Override public int getTitleColor() { return Color.YELLOW; }
            @Override public int getGradientColor() { return Color.BLACK; }
        });
        List<Integer> pages = new ArrayList<>();
        // Records each reported position in order; the animated flag is ignored.
        carouselView.setOnPageIndexChangedListener((position, animated) -> pages.add(position));

        // Jumping to the last page without animation is itself reported, which gives the first
        // entry, 2.
        carouselView.setPageIndex(2, false);
        // From index 2 with a count of 3, the next page wraps to 0; the second flip then reaches
        // 1.
        carouselView.flipToNextPage();
        carouselView.flipToNextPage();
        // Stops the carousel before its page index is read.
        carouselView.forceStop();

        assertEquals(List.of(2, 0, 1), pages);
        assertEquals(1, carouselView.getPageIndex());
    }
}
