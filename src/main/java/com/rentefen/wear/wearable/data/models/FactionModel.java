/*
 * Keeps two faction ids in private preferences and resolves the shown faction from them, watch
 * choice first and phone theme second. After each change it publishes a freshly built FactionVO to
 * observers. init publishes the stored state once, so observers added before it get a first value.
 */
package com.rentefen.wear.wearable.data.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.rentefen.wear.wearable.R;
import com.rentefen.wear.wearable.data.enums.Faction;
import com.rentefen.wear.wearable.data.vo.FactionVO;

import java.util.Observable;

/**
 * The faction the watch face shows: the one chosen on the watch (ConfigWatchActivity) or, while
 * none is chosen, the phone's theme. Both are kept in the watch's preferences; observers get the
 * shown faction's FactionVO.
 */
public class FactionModel extends Observable {
    /**
     * All three keys live in the "watchface" preferences file, so both choices survive restarts of
     * the watch face.
     */
    private static final String PREFS = "watchface";
    private static final String PHONE_FACTION = "phone_faction";
    private static final String WATCH_FACTION = "watch_faction";

    private final SharedPreferences _prefs;

    public FactionModel(Context context) {
        _prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Publishes the stored faction.
     */
    public void init() {
        publish();
    }

    /**
     * A null faction (an unknown theme on the phone) keeps the current one.
     */
    public void setPhoneFactionId(Faction faction) {
        if (faction != null) {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so publish() below already reads the new id.
            _prefs.edit().putInt(PHONE_FACTION, faction.getId()).apply();
            publish();
        }
    }

    /**
     * Null follows the phone again.
     */
    public void setWatchFaction(Faction faction) {
        // -1 is no Faction's id, which is how getFaction tells that no watch choice is set.
        _prefs.edit().putInt(WATCH_FACTION, faction == null ? -1 : faction.getId()).apply();
        publish();
    }

    public Faction getFaction() {
        // Example: the watch value is -1 and the phone value is 1, so the lookup gives null and
        // then JEDI. With nothing stored at all, it ends at DROID's id 2.
        Faction faction = Faction.getFaction(_prefs.getInt(WATCH_FACTION, -1));
        if (faction == null) {
            faction = Faction.getFaction(_prefs.getInt(PHONE_FACTION, Faction.DROID.getId()));
        }
        return faction;
    }

    public FactionVO getFactionVO() {
        return createFactionVO(getFaction());
    }

    private void publish() {
        // Observable only notifies after setChanged(); without it, notifyObservers would do
        // nothing.
        setChanged();
        notifyObservers(getFactionVO());
    }

    private static FactionVO createFactionVO(Faction faction) {
        FactionVO vo = new FactionVO();
        // id and factionId hold the same number, and the icon and background are the same
        // drawables for every faction.
        vo.id = faction.getId();
        vo.factionId = faction.getId();
        vo.name = faction.name().toLowerCase();
        vo.icon = R.drawable.dark_side_icon;
        vo.background = R.drawable.background;
        switch (faction) {
            case SITH:
                vo.color = Color.rgb(229, 57, 53);
                vo.secondaryColor = Color.rgb(140, 20, 20);
                vo.tertiaryColor = Color.rgb(255, 205, 205);
                vo.factButtonId = R.drawable.button_continue_dark;
                break;
            case JEDI:
                vo.color = Color.rgb(66, 165, 245);
                vo.secondaryColor = Color.rgb(20, 80, 150);
                vo.tertiaryColor = Color.rgb(210, 235, 255);
                vo.factButtonId = R.drawable.button_continue_light;
                break;
            // DROID and any other faction take this branch.
            default:
                vo.color = Color.rgb(255, 179, 0);
                vo.secondaryColor = Color.rgb(150, 100, 0);
                vo.tertiaryColor = Color.rgb(255, 236, 179);
                vo.factButtonId = R.drawable.button_continue_droid;
                break;
        }
        // buttonResourceId always mirrors factButtonId, so the two fields never disagree.
        vo.buttonResourceId = vo.factButtonId;
        return vo;
    }
}
