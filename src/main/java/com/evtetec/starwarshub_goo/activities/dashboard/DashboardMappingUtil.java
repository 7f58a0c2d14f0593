/*
 * Turns a dashboard feed model into the dashboard's grid entries. getOrderedItems reads every
 * declared field of the feed model by reflection and keeps the non-null DashboardItem values,
 * indexed by their order number. It then walks those numbers upward and pairs each item with the
 * layout id, launch action and icon index that the lookup builders assign to the same feed field.
 * The lookup maps are keyed by the item objects taken from the same feedData, so a lookup hits
 * only for items from that model.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.util.SparseArray;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;
import com.evtetec.starwarshub_goo.activities.SharablesActivity;
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity;
import com.evtetec.starwarshub_goo.activities.VideoActivity;
import com.evtetec.starwarshub_goo.activities.WebPageActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.model.DashboardAction;
import com.evtetec.starwarshub_goo.model.DashboardFeedModel;
import com.evtetec.starwarshub_goo.model.DashboardItem;
import com.google.gson.internal.LinkedTreeMap;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DashboardMappingUtil {

    /**
     * Example: items with order 2 and 0 give maxKey 2. Indexes 0 and 2 yield grid items and index
     * 1 is skipped, so the returned map yields the order-0 item first. Each entry is keyed by the
     * item's layout id, not by its order.
     */
    public static Map<Integer, DashboardGridItem> getOrderedItems(final DashboardFeedModel feedData) {
        Field[] fields = DashboardFeedModel.class.getDeclaredFields();

        // Collect actions for dashboard items
        Map<DashboardItem, DashboardAction> actionMap = getActionMap(feedData);

        // Collect layout bindings
        Map<DashboardItem,Integer> itemViewMap = getLayoutMap(feedData);

        // Collect icon image bindings
        Map<DashboardItem,Integer> imageViewMap = getIconImageMap(feedData);

        // Holds one item per order value. A later field with the same order replaces the earlier
        // one, and which field comes later follows getDeclaredFields, whose order the platform
        // does not fix.
        SparseArray<DashboardItem> orderedFields = new SparseArray<>();
        // Stays -1 when no field holds an item, so the collection loop runs zero times and an
        // empty map is returned.
        int maxKey = -1;

        // Sort the fields
        for (final Field field : fields) {
            try {
                LogInstrumentation.d("DashboardMappingUtil", "field: " + field.getName());

                // A field that is not a DashboardItem fails this cast, and an inaccessible field
                // fails the get. Both land in the catch below and are skipped. Null fields are
                // skipped by the check that follows.
                final DashboardItem dashboardItem = (DashboardItem) field.get(feedData);
                if (dashboardItem != null) {
                    if (dashboardItem.order > maxKey) {
                        maxKey = dashboardItem.order;
                    }
                    orderedFields.put(dashboardItem.order, dashboardItem);
                    LogInstrumentation.d("DashboardMappingUtil", dashboardItem.toString());
                }
            } catch (Exception ex) {
                // A failing field is reported and skipped, and the remaining fields are still
                // processed.
                ex.printStackTrace();
            }
        }

        // Collect final items in preserved order using ORDER as index.
        Map<Integer, DashboardGridItem> dashboardItems = new LinkedTreeMap<>();
        for (int i = 0; i < maxKey + 1; i++) {
            DashboardItem item = orderedFields.get(i);
            if (item != null) {
                Integer layoutId = itemViewMap.get(item);
                // LinkedTreeMap iterates in insertion order, so entries come back in ascending
                // order value, not sorted by the layout-id key.
                dashboardItems.put(
                    layoutId,
                    new DashboardGridItem(item, actionMap.get(item), layoutId, imageViewMap.get(item))
                );
            }
        }
        return dashboardItems;
    }

    /**
     * Gives each item a name string. The names match the feed field names except for swTogether,
     * which maps to starWarsTogether. Any null fields collapse onto a single null key.
     */
    public static Map<DashboardItem,String> getSegmentMap(DashboardFeedModel feedData) {
        Map<DashboardItem,String> segmentMap = new HashMap<>();
        segmentMap.put(feedData.forceTrainer, "forceTrainer");
        segmentMap.put(feedData.boseAudioAr, "boseAudioAr");
        segmentMap.put(feedData.doGoodForTheGalaxy, "doGoodForTheGalaxy");
        segmentMap.put(feedData.forceTrainerMaint, "forceTrainerMaint");
        segmentMap.put(feedData.gifsemojis, "gifsemojis");
        segmentMap.put(feedData.newsFeed, "newsFeed");
        segmentMap.put(feedData.selfie, "selfie");
        segmentMap.put(feedData.soundBoard, "soundBoard");
        segmentMap.put(feedData.stickers, "stickers");
        segmentMap.put(feedData.tickets, "tickets");
        segmentMap.put(feedData.videos, "videos");
        segmentMap.put(feedData.galaxysEdgeDatapad, "galaxysEdgeDatapad");
        segmentMap.put(feedData.swTogether, "starWarsTogether");
        return segmentMap;
    }

    /**
     * Pairs each item with the activity class to launch and an extras builder. The builder is null
     * for all but the four WebPageActivity entries. Only the last two of those set a purpose, and
     * the datapad entry also carries an external URL together with a string resource for its
     * warning text.
     */
    public static Map<DashboardItem,DashboardAction> getActionMap(DashboardFeedModel feedData) {
        Map<DashboardItem,DashboardAction> actionMap = new HashMap<>();
        actionMap.put(feedData.boseAudioAr, new DashboardAction(BoseAudioArActivity.class, null));
        actionMap.put(feedData.doGoodForTheGalaxy, new DashboardAction(DoGoodForTheGalaxyActivity.class, null));
        actionMap.put(feedData.forceTrainer, new DashboardAction(ForceTrainerActivity.class, null));
        actionMap.put(feedData.forceTrainerMaint, new DashboardAction(WebPageActivity.class, WebPageActivity.Extras.builder()));
        actionMap.put(feedData.gifsemojis, new DashboardAction(SharablesActivity.class, null));
        actionMap.put(feedData.newsFeed, new DashboardAction(NewsFeedActivity.class, null));
        actionMap.put(feedData.selfie, new DashboardAction(SelfieActivity.class, null));
        actionMap.put(feedData.soundBoard, new DashboardAction(SoundBoardActivity.class, null));
        actionMap.put(feedData.stickers, new DashboardAction(StickersActivity.class, null));
        actionMap.put(feedData.tickets, new DashboardAction(WebPageActivity.class, WebPageActivity.Extras.builder()));
        actionMap.put(feedData.videos, new DashboardAction(VideoActivity.class, null));
        actionMap.put(
            feedData.galaxysEdgeDatapad,
            new DashboardAction(
                WebPageActivity.class,
                WebPageActivity.Extras.builder().purpose(WebPageActivity.Purpose.GALAXYS_EDGE_DATAPAD).addExternalUrl(new WebPageActivity.ExternalUrl("https://c00.adobe.com/ADOBE_APP_ID_PLACEHOLDER/ILC-A2A-SWApp/g/com.evtetec.playdisneyparks.goo", R.string.playstorelink_warning_body))
            )
        );
        actionMap.put(
                feedData.swTogether,
            new DashboardAction(
                WebPageActivity.class,
                WebPageActivity.Extras.builder().purpose(WebPageActivity.Purpose.STAR_WARS_TOGETHER)
            )
        );
        return actionMap;
    }

    /**
     * Binds each item to the view id of its grid cell. These ids become the keys of the
     * getOrderedItems result, so they must stay distinct for items to keep separate entries.
     */
    private static Map<DashboardItem,Integer> getLayoutMap(DashboardFeedModel feedData) {
        Map<DashboardItem,Integer> layoutMap = new HashMap<>();
        layoutMap.put(feedData.boseAudioAr, R.id.boseAudioAr);
        layoutMap.put(feedData.doGoodForTheGalaxy, R.id.doGoodForTheGalaxy);
        layoutMap.put(feedData.forceTrainer, R.id.forceTrainer);
        layoutMap.put(feedData.forceTrainerMaint, R.id.forceTrainerMaint);
        layoutMap.put(feedData.gifsemojis, R.id.gifs);
        layoutMap.put(feedData.newsFeed, R.id.newsFeed);
        layoutMap.put(feedData.selfie, R.id.selfie);
        layoutMap.put(feedData.soundBoard, R.id.soundBoard);
        layoutMap.put(feedData.stickers, R.id.stickers);
        layoutMap.put(feedData.tickets, R.id.tickets);
        layoutMap.put(feedData.videos, R.id.videos);
        layoutMap.put(feedData.galaxysEdgeDatapad, R.id.galaxysEdgeDatapad);
        layoutMap.put(feedData.swTogether, R.id.swTogether);
        return layoutMap;
    }

    /**
     * Assigns each item a plain integer that getOrderedItems passes on to DashboardGridItem.
     * forceTrainer and forceTrainerMaint share the same value.
     */
    public static Map<DashboardItem,Integer> getIconImageMap(final DashboardFeedModel feedData) {
        Map<DashboardItem, Integer> mapping = new HashMap<>();
        mapping.put(feedData.boseAudioAr, 16);
        mapping.put(feedData.doGoodForTheGalaxy, 15);
        mapping.put(feedData.forceTrainer, 3);
        mapping.put(feedData.forceTrainerMaint, 3);
        mapping.put(feedData.gifsemojis, 1);
        mapping.put(feedData.newsFeed, 0);
        mapping.put(feedData.selfie, 5);
        mapping.put(feedData.soundBoard, 4);
        mapping.put(feedData.stickers, 9);
        mapping.put(feedData.tickets, 10);
        mapping.put(feedData.videos, 2);
        mapping.put(feedData.galaxysEdgeDatapad, 14);
        mapping.put(feedData.swTogether, 17);
        return mapping;
    }
}
