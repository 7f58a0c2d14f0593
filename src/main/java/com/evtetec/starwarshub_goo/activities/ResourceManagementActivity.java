/*
 * Debug screen for exercising ResourceService. Each button handler sends one canned JSON request
 * from ResourceTest to the service, tagged with the feature name feature_force_trainer. Replies
 * come back as a broadcast for that feature and are only logged. onResume registers a fresh
 * receiver and starts the service with an empty intent, and onPause unregisters the receiver, so
 * replies sent while the activity is paused are not logged.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;
import com.evtetec.starwarshub_goo.resourcing.ResourceTest;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class ResourceManagementActivity extends BaseActivity {
    // This is DEBUG code to facilitate testing the ResourceService

    static final String ME = "ResourceManagementActivity";

    /**
     * Every do* handler checks this flag. It starts true and nothing in this class changes it.
     */
    private boolean useService=true;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Supplies the JSON request strings; each handler calls one of its getters.
     */
    private ResourceTest resourceTest=new ResourceTest();

    // signature of service request

    private void issueServiceRequest(String operationRequest, String operationFeature) {
        // startService returns at once. Any reply arrives later through the receiver registered in
        // onResume, not as a return value here.
        Intent intent = new Intent(this, ResourceService.class);
        intent.putExtra("operationRequest", operationRequest);
        intent.putExtra("operationFeature", operationFeature);
        this.startService(intent);
    }

    // receipt of service response

    private void receiveStringResponse(String operationResponse){
        // Only writes the reply to the log; nothing on screen changes.
        LogInstrumentation.d(ME, operationResponse);
    }

    // standard operations

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);
    }

    // DEBUG OPERATIONS

    public void doCancelSmallRequest(View v) {
        // When useService is false, the handler sends nothing.
        if (useService) {
            issueServiceRequest(resourceTest.getJsonResourceCancel(), "feature_force_trainer");
        }
    }

    public void doCancelBigRequest(View v) {
        if (useService) {
            issueServiceRequest(resourceTest.getJsonResourceCancel2(), "feature_force_trainer");
        }
    }

    public void doGetSmallRequest(View v) {
        if (useService) {
            issueServiceRequest(resourceTest.getJsonResourceGet(), "feature_force_trainer");
        }
    }

    public void doGetBigRequest(View v) {
        if (useService) {
            issueServiceRequest(resourceTest.getJsonResourceGet2(), "feature_force_trainer");
        }
    }

    public void doRemoveRequest(View v) {
        if (useService) {
            issueServiceRequest(resourceTest.getJsonResourceRemove(), "feature_force_trainer");
        }
    }

    public void doListRequest(View v) {
        if (useService) {
            issueServiceRequest(resourceTest.getJsonResourceList(), "feature_force_trainer");
        }
    }

    public void doDeleteFeatureContents(View v) {
        if (useService) {
            issueServiceRequest(resourceTest.getJsonResourceRemoveDirectory(), "feature_force_trainer");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers the case where no receiver was ever registered. The field is not
        // cleared afterwards, because the next onResume overwrites it with a new receiver.
        if (broadcastReceiver!=null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override

    protected void onResume() {
        super.onResume();

        // enable the broadcast receiver

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the reply from the operationResponse extra and hands it to
                // receiveStringResponse for logging.
                final String operationResponse = intent.getExtras().getString("operationResponse");
                receiveStringResponse(operationResponse);
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.evtetec.starwarshub.RESOURCE_BROADCAST.feature_force_trainer");
        // From TIRAMISU on, registerReceiver accepts an export flag. RECEIVER_NOT_EXPORTED lets
        // only broadcasts from this app reach the receiver, and older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(broadcastReceiver, intentFilter);
        }

        // Starts the service without request extras; the actual requests are sent by the do*
        // handlers.
        Intent intent = new Intent(this, ResourceService.class);
        this.startService(intent);
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }
}
