/*
 * Maps layout resource ids and view tags to the generated binding classes for seventeen activity
 * layouts. A layout id is first turned by INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to
 * 17. The root view's tag must then equal the expected "layout/<name>_0" string before the
 * matching binding implementation is built. getLayoutId runs the other way, from a tag back to a
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString names property ids through
 * InnerBrLookup. Lookups that miss return 0 or null, while a known layout with a missing or wrong
 * tag throws.
 */
package com.evtetec.starwarshub_goo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.databinding.ActivityDashboardBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityDownloadprogressBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityFirstTimeBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityHistoryBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityInfoBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityNewsFeedBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityPlayVideoBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityProfileBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivitySelfieBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivitySelfiePictureBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivitySharablesBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivitySoundboardBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityStickersBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityTakeoverBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityVideoBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityWeatherBindingImpl;
import com.evtetec.starwarshub_goo.databinding.ActivityWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is filled in a static initializer and only read afterwards; no method here writes to
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean the
   * layout id belongs to no layout in this mapper.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOADPROGRESS = 2;

  private static final int LAYOUT_ACTIVITYFIRSTTIME = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYINFO = 5;

  private static final int LAYOUT_ACTIVITYNEWSFEED = 6;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 7;

  private static final int LAYOUT_ACTIVITYPROFILE = 8;

  private static final int LAYOUT_ACTIVITYSELFIE = 9;

  private static final int LAYOUT_ACTIVITYSELFIEPICTURE = 10;

  private static final int LAYOUT_ACTIVITYSHARABLES = 11;

  private static final int LAYOUT_ACTIVITYSOUNDBOARD = 12;

  private static final int LAYOUT_ACTIVITYSTICKERS = 13;

  private static final int LAYOUT_ACTIVITYTAKEOVER = 14;

  private static final int LAYOUT_ACTIVITYVIDEO = 15;

  private static final int LAYOUT_ACTIVITYWEATHER = 16;

  /**
   * Adding a layout needs a new index, a put in the static block, a switch case and a tag entry in
   * InnerLayoutIdLookup. Without the put, lookups miss and return null.
   */
  private static final int LAYOUT_ACTIVITYWEBPAGE = 17;

  /**
   * Keyed by resource id with the local index as value; the initial capacity of 17 equals the
   * number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Runs once at class initialization, so the table is complete before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloadprogress, LAYOUT_ACTIVITYDOWNLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_time, LAYOUT_ACTIVITYFIRSTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_feed, LAYOUT_ACTIVITYNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfie, LAYOUT_ACTIVITYSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfie_picture, LAYOUT_ACTIVITYSELFIEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sharables, LAYOUT_ACTIVITYSHARABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_soundboard, LAYOUT_ACTIVITYSOUNDBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers, LAYOUT_ACTIVITYSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_takeover, LAYOUT_ACTIVITYTAKEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_weather maps to
   * index 16, the tag must then be exactly "layout/activity_weather_0", and an
   * ActivityWeatherBindingImpl is returned. A layout id not in the table maps to 0 and gives null
   * without the view's tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper knows, a null tag throws instead of falling back to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through to the next, and all indices
      // from 1 to 17 are covered.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          // equals is called on the literal, so a tag of another type, such as an Integer, is
          // simply unequal and reaches the throw below; the "_0" suffix must match exactly.
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          // The received tag is joined into the message through string concatenation, which uses
          // its toString.
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADPROGRESS: {
          if ("layout/activity_downloadprogress_0".equals(tag)) {
            return new ActivityDownloadprogressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloadprogress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTTIME: {
          if ("layout/activity_first_time_0".equals(tag)) {
            return new ActivityFirstTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSFEED: {
          if ("layout/activity_news_feed_0".equals(tag)) {
            return new ActivityNewsFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFIE: {
          if ("layout/activity_selfie_0".equals(tag)) {
            return new ActivitySelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFIEPICTURE: {
          if ("layout/activity_selfie_picture_0".equals(tag)) {
            return new ActivitySelfiePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfie_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARABLES: {
          if ("layout/activity_sharables_0".equals(tag)) {
            return new ActivitySharablesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharables is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDBOARD: {
          if ("layout/activity_soundboard_0".equals(tag)) {
            return new ActivitySoundboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_soundboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKERS: {
          if ("layout/activity_stickers_0".equals(tag)) {
            return new ActivityStickersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stickers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOVER: {
          if ("layout/activity_takeover_0".equals(tag)) {
            return new ActivityTakeoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_takeover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_web_page_0".equals(tag)) {
            return new ActivityWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every positive index has a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, but only the first view's tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null here, including known layouts with a valid tag;
    // no binding is built from a view array.
    return null;
  }

  /**
   * Reverse lookup from a tag to a layout resource id. For example, "layout/activity_history_0"
   * gives R.layout.activity_history, while null or any unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing HashMap value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all", 1 gives "marginTop", and any other id gives null, which is what
   * SparseArray.get returns for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new instance of the data binding library's base adapters
   * mapper; a fresh list and mapper are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so under Java's lazy class initialization the table is built only when
   * convertBrIdToString first touches it. Its ids mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "marginTop");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares against, so each entry must stay in
   * step with its case there. A tag missing from either side breaks the round trip between tag and
   * layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_downloadprogress_0", R.layout.activity_downloadprogress);
      sKeys.put("layout/activity_first_time_0", R.layout.activity_first_time);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_news_feed_0", R.layout.activity_news_feed);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_selfie_0", R.layout.activity_selfie);
      sKeys.put("layout/activity_selfie_picture_0", R.layout.activity_selfie_picture);
      sKeys.put("layout/activity_sharables_0", R.layout.activity_sharables);
      sKeys.put("layout/activity_soundboard_0", R.layout.activity_soundboard);
      sKeys.put("layout/activity_stickers_0", R.layout.activity_stickers);
      sKeys.put("layout/activity_takeover_0", R.layout.activity_takeover);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_web_page_0", R.layout.activity_web_page);
    }
  }
}
