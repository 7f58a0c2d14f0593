/*
 * No-op implementation of BmapService.Listener in which each callback does nothing, so a subclass
 * overrides only the results it cares about.
 */
package com.tellalin.wearable.services.bmap;

import com.tellalin.wearable.Result;

import java.util.BitSet;

public class BaseBmapListener implements BmapService.Listener {

    @Override
    public void onCnc(Result<CncValue> result) {
    }

    @Override
    public void onGuid(Result<String> result) {
    }

    @Override
    public void onBatteryLevel(Result<Integer> result) {
    }

    @Override
    public void onAnr(Result<AnrInformation> result) {
    }

    @Override
    public void onAllFunctionBlocks(Result<BitSet> result) {
    }

    @Override
    public void onProductName(Result<String> result) {
    }

    @Override
    public void onProductIrk(Result<ProductIrk> result) {
    }

    @Override
    public void onBmapVersion(Result<String> result) {
    }

    /**
     * This callback and the two key callbacks below are not declared in BmapService.Listener
     * itself, so they come from ProductAuthenticatorListener, which it extends.
     */
    @Override
    public void onChallenge(Result<CloudChallenge> result) {

    }

    @Override
    public void onEcdhePublicKey(Result<Void> result) {

    }

    @Override
    public void onRotatingPublicKey(Result<Void> result) {

    }
}
