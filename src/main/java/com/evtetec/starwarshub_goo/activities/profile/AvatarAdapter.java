/*
 * Pages an array of avatars, one square clickable image per page, and records the avatar the user
 * taps. getCount recomputes the page edge size before pages are built, and instantiateItem reads
 * it. Each page's image is loaded on a background queue and then set on the main thread. A tap
 * stores the avatar in selectedAvatar and dismisses the dialog, so avatars and dialog must be set
 * before pages are shown.
 */
package com.evtetec.starwarshub_goo.activities.profile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.model.Avatar;
import com.evtetec.starwarshub_goo.views.AvatarImageButton;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class AvatarAdapter extends PagerAdapter {
    /**
     * While this is null, getCount returns 0 and no pages are built.
     */
    Avatar[] avatars = null;
    Dialog dialog;
    /**
     * Stays null until an image is tapped.
     */
    Avatar selectedAvatar = null;
    int backgroundResourceId;
    int size;

    @Inject
    Context context;

    @Inject
    HttpClient httpClient;
    @Inject
    ScaleLayout scaleLayout;
    @Inject
    ImageService imageService;
    @Inject
    QueueService queueService;
    @Inject
    VolleySingleton volleySingleton;
    @Inject
    UserManager userManager;

    @Override
    public int getCount() {
        // The edge is 400 scaled by the screen factor, so a factor of 1.5 gives 600 pixels.
        size = Math.round(scaleLayout.getScaleFactor(context) * 400);
        return avatars == null ? 0 : avatars.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public Object instantiateItem(ViewGroup parent, int position) {
        final Avatar avatar = avatars[position];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        FrameLayout frameLayout = new FrameLayout(context);
        final AvatarImageButton avatarNetworkImageButton = new AvatarImageButton(context);
        avatarNetworkImageButton.setMaxHeight(size);
        avatarNetworkImageButton.setMaxWidth(size);
        avatarNetworkImageButton.setBackgroundResource(backgroundResourceId);
        avatarNetworkImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        int padding = BaseActivity.getPixel(context, 1);
        avatarNetworkImageButton.setPadding(padding, padding, padding, padding);
        frameLayout.addView(avatarNetworkImageButton, params);
        // The tag carries the avatar to the click handler, which reads it back from the clicked
        // view.
        avatarNetworkImageButton.setTag(avatar);
        avatarNetworkImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedAvatar = (Avatar)view.getTag();
                dialog.dismiss();
            }
        });
        // The image is fetched and decoded off the main thread, and only the resulting drawable is
        // handed back to the main queue, where views may be touched.
        queueService.dispatchAsync(new Runnable() {
            @Override
            public void run() {
                // The avatar id plus ".jpg" forms the file name passed with the URL.
                byte[] raw = imageService.loadRawImage(avatar.image_url, avatar.avatar_id + ".jpg");
                final Drawable drawable = avatarNetworkImageButton.createDrawble(raw);
                queueService.dispatchInMain(new Runnable() {
                    @Override
                    public void run() {
                        avatarNetworkImageButton.setImageDrawable(drawable);
                    }
                });
            }
        });
        // The returned frame is the page key, which isViewFromObject matches by identity.
        parent.addView(frameLayout, size, size);
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
