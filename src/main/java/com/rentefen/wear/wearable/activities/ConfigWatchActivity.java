/*
 * Builds, in code and without a layout file, a vertical list of buttons: one per Faction in enum
 * order, then PHONE. A tap stores the choice in the watch face's FactionModel and closes the
 * screen.
 */
package com.rentefen.wear.wearable.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rentefen.wear.wearable.WatchFaceService;
import com.rentefen.wear.wearable.data.enums.Faction;

/**
 * Opened by the faction button: picks the faction the watch face shows, or the phone's theme.
 */
public class ConfigWatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Faction.values() keeps declaration order, so the buttons read SITH, JEDI, DROID.
        for (Faction faction : Faction.values()) {
            layout.addView(createButton(faction.name(), faction));
        }
        // A null faction makes setWatchFaction store -1, so FactionModel falls back to the phone's
        // theme.
        layout.addView(createButton("PHONE", null));
        setContentView(layout);
    }

    private Button createButton(String text, final Faction faction) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the service has no model, the choice is dropped, but the activity still
                // finishes.
                if (WatchFaceService.getFactionModel() != null) {
                    WatchFaceService.getFactionModel().setWatchFaction(faction);
                }
                finish();
            }
        });
        return button;
    }
}
