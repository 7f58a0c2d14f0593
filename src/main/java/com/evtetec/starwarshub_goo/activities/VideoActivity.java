/*
 * Shows a screen of videos: a carousel header of featured items above a list of regular items.
 * onCreate hands loadFeed to the queue service, and loadFeed fetches both feeds into videoFeed and
 * featuredVideoFeed. It then builds the carousel header once and pushes the list setup onto the UI
 * thread. The carousel adapter and VideoFeedAdapter read those two feeds directly, so they depend
 * on loadFeed having succeeded first. Clicks on either part report analytics and end in
 * selectStory, while the lifecycle methods pause, resume or stop the carousel.
 */
package com.evtetec.starwarshub_goo.activities;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.analytics.VideosAnalytics;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.DateUtils;
import com.evtetec.starwarshub_goo.base.SpinnerDrawable;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.databinding.ActivityVideoBinding;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.model.NewsFeedModel;
import com.evtetec.starwarshub_goo.model.NewsItem;
import com.evtetec.starwarshub_goo.views.CarouselView;
import com.evtetec.starwarshub_goo.views.FadeInNetworkImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class VideoActivity extends ActionBarActivity<ActivityVideoBinding> {
	/**
	 * In selectStory this prefix is joined with a list row position, e.g. position 3 gives
	 * "Videos:Row:3".
	 */
	static final String ANALYTICS_VIDEO_SOURCE = "Videos:Row:";

	// constants
	static final int DSWAnimationIncrementDelay = 150;
	/**
	 * Title text is revealed at 400 ms and the extra text at 400 + 150 = 550 ms.
	 */
	static final int DSWAnimationStartDelay = 400;

	public static final String TYPE_FEATURES = "features";
	public static final String TYPE_ITEMS = "items";

	@Inject VolleySingleton volleySingleton;
	@Inject ImageService imageService;
	@Inject VideosAnalytics videosAnalytics;

	// members
	SimpleDateFormat dateFormat;

	/**
	 * Both stay null until loadFeed succeeds; the adapters index into their data arrays without
	 * null checks.
	 */
	NewsFeedModel videoFeed;
	NewsFeedModel featuredVideoFeed;

	private Runnable textTicker;

	/**
	 * Built once by loadFeed and reused on later loads; it stays null until then, which is why the
	 * lifecycle methods check carouselView.
	 */
	private View headerView = null;
	private CarouselView carouselView = null;
	private ViewGroup pageIndicator = null;

	int freeSpec;
	int widthSpec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Creation dates are parsed with an English locale and in GMT, so parsing does not vary
		// with the device's language or time zone.
		String df = getResources().getString(R.string.creation_date_format);
		dateFormat = new SimpleDateFormat(df, Locale.ENGLISH);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

		// The feed fetch and header building run through the queue service; only the part inside
		// onUIThread touches the list.
		queueService.dispatchAsync(this::loadFeed);

		// rough width spec taken from the current list view width
		freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// getWidth() can still be 0 before the first layout pass, in which case this spec is
		// EXACTLY 0.
		widthSpec = View.MeasureSpec.makeMeasureSpec(binding.listView.getWidth(), View.MeasureSpec.EXACTLY);

		UserManager.incrementRatePromptPageViewCount(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The carousel exists only after loadFeed has built the header.
		if (carouselView != null) {
			carouselView.setPaused(false);
		}
	}

	@Override
	public void onBackPressed() {
		if (carouselView != null) {
			// The carousel is stopped before the back navigation that leaves the screen.
			carouselView.stop();
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (carouselView != null) {
			carouselView.setPaused(true);
		}
	}

	/**
	 * Order: mark busy, fetch the featured feed and then the regular feed, build the header if
	 * needed, size the page indicator, and finally attach the list on the UI thread, where busy is
	 * cleared.
	 */
	private void loadFeed() {
		setBusy();

		try {
			featuredVideoFeed = starWarsDataService.getFeaturedVideos();
			videoFeed = starWarsDataService.getVideos();

		} catch (HttpClientException e) {
			// An HTTP failure in either fetch ends the load here, before any header or adapter is
			// created.
			handleOffline(null);
			return;
		}

		if (this.headerView == null) {
			this.headerView = getLayoutInflater().inflate(R.layout.news_header_layout, null);
			this.carouselView = this.headerView.findViewById(R.id.carouselView);
			this.pageIndicator = ViewFinder.findViewGroupById(this.headerView, R.id.pageIndicator);

			scaleLayout.decorateAndRelayout(this.headerView);

			carouselView.setContext(this);
			carouselView.setQueueService(queueService);
			carouselView.setOpaque(false);
			carouselView.setTypeface(fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.REGULAR));
			// Highlights the indicator child at the current index with the active color and resets
			// every other child to the border resource.
			carouselView.setOnPageIndexChangedListener((index, fromUser) -> {
				int childCount = pageIndicator.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View child = pageIndicator.getChildAt(i);
					if (i == index) {
						child.setBackgroundColor(getResources().getColor(getThemeResource(R.attr.active_color)));
					} else {
						child.setBackgroundResource(getThemeResource(R.attr.border));
					}
				}
			});
			soundManager.attachButtonSounds(carouselView);
			// The page index starts at 0 but is reported 1-based, so page 0 is sent as position 1.
			carouselView.setOnClickListener(v -> {
				soundManager.playButtonPressUp();
				int index = carouselView.getPageIndex();
				NewsItem newsItem = featuredVideoFeed.data[index];
				videosAnalytics.click(newsItem.title, newsItem.id, "featured", index + 1);
				selectStory(newsItem);
			});

			carouselView.setCarouselAdapter(new CarouselView.CarouselAdapter() {
				@Override public float getScale() { return scaleLayout.getScaleFactor(); }
				@Override public int getCount() { return featuredVideoFeed.data.length; }
				@Override public int getTitleColor() { return getResources().getColor(getThemeResource(R.attr.active_color)); }
				@Override public int getGradientColor() { return getResources().getColor(getThemeResource(R.attr.carousel_title_gradient_base_color)); }
				@Override public Bitmap getBitmap(int index) {
					String imageURL = featuredVideoFeed.data[index].imageURL.toString();
					// The file name depends only on the URL's hash, so the same URL reuses the
					// same file; a negative hash gives names such as "A-123.jpg".
					String filename = "A" + imageURL.hashCode() + ".jpg";
					return imageService.loadImage(imageURL, filename);
				}
				@Override
				public CharSequence getTitle(int index) {
					// Prefixed with a non-breaking space.
					return "\u00A0" + getString(R.string.featured_text);
				}
				@Override
				public CharSequence getText(int index) {
					NewsItem item = featuredVideoFeed.data[index];
					return addAurabeshText("!", true, item.title.toUpperCase(), "\u275A", false, false, 0.37f);
				}
			});
		}
		// Rebuilt on each load so the number of dots matches the featured item count.
		NewsFeedActivity.initPageIndicator(this, this.pageIndicator, this.featuredVideoFeed.data.length);

		onUIThread(() -> {

			// Keeps a reload from adding the header a second time.
			if (binding.listView.getHeaderViewsCount() == 0) {
				// ListView positions count this header, so the first video arrives in the click
				// listener as pos 1.
				binding.listView.addHeaderView(this.headerView, null, false);
			}

			VideoFeedAdapter adapter = new VideoFeedAdapter();
			binding.listView.setAdapter(adapter);

			soundManager.attachButtonSounds(binding.listView);
			binding.listView.setOnItemClickListener((parent, v, pos, id) -> {
				// The holder comes from the row tag set in getView.
				ViewHolder holder = (ViewHolder) v.getTag();
				videosAnalytics.click(holder.newsItem.title, holder.newsItem.id, "feed", pos);
				selectStory(holder);
			});

			clearBusy();
		});
	}

	public class VideoFeedAdapter extends BaseAdapter {

		String feedType = TYPE_ITEMS;

		public int getCount() {
			return videoFeed.data.length;
		}

		public Object getItem(int i) {
			return videoFeed.data[i];
		}

		public long getItemId(int i) {
			return i;
		}

		/**
		 * Rows are recycled: a new row is inflated, scaled and given a ViewHolder, while a reused
		 * row gets its holder back from the tag. All per-item fields are then reset from the new
		 * item.
		 */
		public View getView(int i, View convertView, ViewGroup viewGroup) {

			ViewHolder holder;

			// View Recycler
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.video_layout, null);

				scaleLayout.decorateAndRelayout(convertView);

				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.progressBar = convertView.findViewById(R.id.spinningWheelProgressBar);
				holder.imageView = convertView.findViewById(R.id.imageView);
				holder.playImageView = convertView.findViewById(R.id.playImageView);
				holder.titleText = convertView.findViewById(R.id.titleText);
				holder.extraText = convertView.findViewById(R.id.extraText);
				holder.feedType = this.feedType;

				// set spinner drawable on the progress bar
				holder.progressBar.setIndeterminateDrawable(new SpinnerDrawable(holder.progressBar.getWidth(),
						holder.progressBar.getHeight()));

				holder.imageView.setTag(holder);
				// The image view's tag is the holder, so when the image arrives the listener hides
				// that row's spinner and fades the play icon in over 200 ms.
				holder.imageView.setImageAvailableListener(tag -> {
					ViewHolder v = (ViewHolder) tag;
					if (v == null) {
						return;
					}
					v.progressBar.setVisibility(View.GONE);
					v.playImageView.setAlpha(0);
					v.playImageView.setVisibility(View.VISIBLE);
					v.playImageView.animate().alpha(1.0f).setDuration(200);
				});
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// create object for convenience
			holder.newsItem = videoFeed.data[i];

			// Date
			String creationDate;
			try {
				creationDate = holder.newsItem.creationDate;
				Date date = dateFormat.parse(creationDate);
				creationDate = DateUtils.getTimeElapsed(date);
			} catch (ParseException e) {
				// A date that cannot be parsed shows as an empty string.
				creationDate = "";
				e.printStackTrace();
			}

			// this code creates a layout which shows the video at its full width and proper aspect ratio
			if (holder.newsItem.image != null) {
				float ratio = scaleLayout.getScaleFactor();
				int width = holder.imageView.getWidth();
				if (width <= 0) {
					// image view not laid out yet, estimate from the parent width
					width = viewGroup.getWidth() - 40;
				}
				if (width <= 0) {
					// parent not laid out either, estimate from the display width
					Point size = new Point();
					getWindowManager().getDefaultDisplay().getSize(size);
					width = size.x - 40;
				}
				ratio = width / (float) holder.newsItem.image.width;
				int height = (int) (holder.newsItem.image.height * ratio);
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
				holder.imageView.setLayoutParams(lp);
				holder.imageView.setScaleType(ImageView.ScaleType.FIT_START);
			} else {
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				holder.imageView.setLayoutParams(lp);
				holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.imageView.setCropToPadding(true);
			}


			// A recycled row may still show the previous item's play icon, so it is hidden until
			// the new image loads.
			holder.playImageView.setAlpha(0);
			holder.extraText.setText(creationDate);
			holder.titleText.setText(holder.newsItem.title);
			holder.progressBar.setVisibility(View.VISIBLE);

			// Stored for selectStory, which builds the analytics source string from it.
			holder.position = i;

			Pattern p = Pattern.compile("([A-Za-z])\\w+\\.com");
			Linkify.addLinks(holder.titleText, p, "http://");

			String imageURL = holder.newsItem.imageURL.toString();
			holder.imageView.setImageUrl(imageURL, volleySingleton.getImageLoader());

			// do a little fancy animation on the text
			flashRevealOpaqueViewAfterDelay(holder.titleText, DSWAnimationStartDelay);
			flashRevealOpaqueViewAfterDelay(holder.extraText, DSWAnimationStartDelay + DSWAnimationIncrementDelay);

			return convertView;
		}
	}

	public class ViewHolder {
		int position;
		String feedType;
		public NewsItem newsItem;
		boolean runningTicker;
		TextView titleText;
		TextView extraText;
		TextView featuredHeaderTextView;
		ProgressBar progressBar;
		FadeInNetworkImageView imageView;
		ImageView playImageView;
	}

	/**
	 * Null holders are ignored. Otherwise the item's source is tagged with the row position before
	 * the call goes to the NewsItem overload.
	 */
	private void selectStory(ViewHolder holder) {
		if (holder == null) {
			return;
		}

		holder.newsItem.source = ANALYTICS_VIDEO_SOURCE + holder.position;

		this.selectStory(holder.newsItem);
	}

	private void cancelExistingTicker() {
		// This clears every task queued for the main thread, not just the ticker.
		queueService.removeAllFromMain();
		textTicker = null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video;
	}

	@Override
	protected boolean shouldRelayoutViews() {
		return true;
	}

	@Override
	protected ActionBarProperties getActionBarProperties() {
		return new ActionBarProperties(this);
	}
}
