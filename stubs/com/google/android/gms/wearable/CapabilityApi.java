// Stand-in for Play services' CapabilityApi: a node has the capabilities its app declares in the
// string array android_wear_capabilities (the phone app here).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class CapabilityApi {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    public interface GetCapabilityResult extends Result {
        CapabilityInfo getCapability();
    }

    CapabilityApi() {
    }

    /**
     * The nodeFilter argument is ignored in this stub, so FILTER_REACHABLE returns the same nodes
     * as FILTER_ALL, unlike Play services, which leaves out unreachable nodes.
     */
    public PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability, int nodeFilter) {
        final CapabilityInfo info = new CapabilityInfo(capability, Wearable.capableNodes(client, capability));
        return new PendingResult<GetCapabilityResult>(new GetCapabilityResult() {
            @Override
            public CapabilityInfo getCapability() {
                return info;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
    }
}
