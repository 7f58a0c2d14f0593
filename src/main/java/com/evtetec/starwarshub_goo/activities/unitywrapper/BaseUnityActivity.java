package com.evtetec.starwarshub_goo.activities.unitywrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwars.unitywrapper.IntegrationListener;
import com.evtetec.starwars.unitywrapper.UnityWrapper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the screens that host a Unity module. On create it opens the module through
 * UnityWrapper with the module's id, settings and resource files and the extras every module is
 * given; the module's events come back through IntegrationListener. When the user comes back from
 * the module, this screen closes too.
 */
public abstract class BaseUnityActivity extends BaseActivity implements IntegrationListener {
    private static final String ME = "BaseUnityActivity";

    protected ResourceHelper resourceHelper;

    /**
     * The module id Unity opens, also the name of the module's shared preferences.
     */
    protected abstract String getModuleId();

    protected abstract JSONObject getModuleSettings() throws Exception;

    /**
     * Paths of the downloaded files the module loads.
     */
    protected abstract JSONArray getModuleResources();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resourceHelper = new ResourceHelper(getApplicationContext());
        // A restored screen finds its module already open, or closed and then leaves.
        if (savedInstanceState == null) {
            openModule();
        } else if (!UnityWrapper.isOpen()) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the module: this screen only hosted it.
        if (!UnityWrapper.isOpen()) {
            finish();
        }
    }

    private void openModule() {
        try {
            JSONObject json = new JSONObject();
            json.put("module", getModuleId());
            json.put("settings", getModuleSettings());
            json.put("resources", getModuleResources());
            addCommonExtras(json);
            UnityWrapper.open(this, this, json.toString());
        } catch (Exception e) {
            LogInstrumentation.e(ME, "Unable to open the Unity module " + getModuleId() + ": " + e);
            finish();
        }
    }

    /**
     * Shared values for every Unity module. Any theme other than the dark and light ones is
     * "DROID".
     */
    private void addCommonExtras(JSONObject json) throws Exception {
        int themeId = userManager.getThemeId();
        if (themeId == R.style.AppThemeDark) {
            json.put("theme", "SITH");
        } else if (themeId == R.style.AppThemeLight) {
            json.put("theme", "JEDI");
        } else {
            json.put("theme", "DROID");
        }
        json.put("isBehindAgeGate", userManager.getIsBehindAgeGate());
        json.put("isLoggedInDISID", oneIDWrapper != null && oneIDWrapper.isLoggedIn());
        json.put("isVerizonService", UserManager.isServiceCarrierVerizon(this));
        json.put("backCameraAngleRotation", userManager.getBackCameraRotationAngle());
    }

    /**
     * Reads a text file from the assets as UTF-8.
     */
    protected String getStringFromFile(String asset) throws IOException {
        try (InputStream inputStream = getAssets().open(asset)) {
            Reader in = new InputStreamReader(inputStream, "UTF-8");
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
            return sb.toString();
        }
    }

    /**
     * The module's own preferences, kept across openings.
     */
    protected SharedPreferences getSharedPreferences() {
        return getSharedPreferences(getModuleId(), Context.MODE_PRIVATE);
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }
}
