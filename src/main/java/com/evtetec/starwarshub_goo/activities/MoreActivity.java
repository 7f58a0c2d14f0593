/*
 * Acts as a pass-through screen that never shows its own content. On creation it either launches
 * the referral store activity, when a network is available, or the no-internet screen. It finishes
 * itself in both cases. Analytics page and ad impression events are logged just before the store
 * is launched.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.analytics.E2;
import com.mobilenetwork.referralstore.DMNReferralStoreActivity;

public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        if (isNetworkAvailable()){
            startReferralActivity();
            finish();
        }
        else {
            startActivity(NoInternetActivity.class);
            finish();
        }
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return false;
    }

    @Override
    public String getPageNameForAnalytics() {
        return "more_star_wars";
    }

    private void analyticsLogAdAction() {
        E2.MoreStarWars.adAction("More_Disney", "Main_Button", "Impression");
    }

    private void startReferralActivity(){
        E2.page("more_star_wars");
        analyticsLogAdAction();

        Intent intent = new Intent(this, DMNReferralStoreActivity.class);
        Bundle mBundle = new Bundle();
        // The store activity reads its bootstrap address and the host app's package name from
        // these extras.
        mBundle.putString("boot_url", "https://referralstore.example/mobilenetwork/referralstore/bootstrap/");
        mBundle.putString("app_id", getApplicationContext().getPackageName());
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Any non-null active network counts as available; its connection state is not checked.
        return activeNetworkInfo != null;    }
}
