/*
 * Holds one queued load request, pairing an ad unit ID with whether MCAdsInterstitialAds loads it
 * through the rewarded path.
 */
package com.mopub.mobileads;

public class MCAdsInterstitialLoadingInfo {
    private String mAdUnitId = null;
    private boolean mIsRewardedAd = false;

    public MCAdsInterstitialLoadingInfo(String adUnitId, boolean isRewardedAd) {
        mAdUnitId = adUnitId;
        mIsRewardedAd = isRewardedAd;
    }

    public String getAdUnitId() { return mAdUnitId; }

    public boolean getIsRewardedAd() {
        return mIsRewardedAd;
    }
}
