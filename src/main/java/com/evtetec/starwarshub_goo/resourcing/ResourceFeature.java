/*
 * Maps resource feature names to a download directory and to the list of file URLs for that
 * feature. Only the Bose audio AR, force trainer and do-good features have entries. Stickers,
 * selfie and unknown have names but no directory or files.
 */
package com.evtetec.starwarshub_goo.resourcing;

import com.evtetec.starwarshub_goo.base.DSWConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * To add a new feature:
 * * create the feature directory and feature name constants
 * * add to the featureNamesToDirectories map
 * * update directoryForFeature and filesForFeature appropriately
 */

public class ResourceFeature
{
    public static final String FeatureUnknown                 = "feature_unknown";

    public static final String FeatureStickers                = "feature_stickers";

    public static final String FeatureSelfie                  = "feature_selfie";

    public static final String FeatureBoseAudioAr              = "feature_bose_audio_ar";
    /**
     * Each directory constant equals its feature name string, but lookups go through the map, so
     * the two can be changed independently.
     */
    public static final String FeatureDirectoryBoseAudioAr     = "feature_bose_audio_ar";

    public static final String FeatureForceTrainer              = "feature_force_trainer";
    public static final String FeatureDirectoryForceTrainer     = "feature_force_trainer";

    public static final String FeatureDoGoodForTheGalaxy                = "feature_do_good_for_the_galaxy";
    public static final String FeatureDirectoryDoGoodForTheGalaxy       = "feature_do_good_for_the_galaxy";


    /**
     * Package-visible and filled once in the static block below.
     */
    static Map<String, String> featureNamesToDirectories;
    static {

        featureNamesToDirectories = new HashMap<>();

        featureNamesToDirectories.put(FeatureBoseAudioAr, FeatureDirectoryBoseAudioAr);
        featureNamesToDirectories.put(FeatureDoGoodForTheGalaxy, FeatureDirectoryDoGoodForTheGalaxy);
        featureNamesToDirectories.put(FeatureForceTrainer, FeatureDirectoryForceTrainer);
    }

    public static String directoryForFeature(String feature)
    {
        // Returns null for any feature not in the map, such as feature_stickers, and for a null
        // feature.
        return featureNamesToDirectories.get(feature);
    }

    public static String[] filesForFeature(String feature)
    {
        // Calls equals on feature, so a null feature throws NullPointerException here, unlike
        // directoryForFeature.
        if (feature.equals(FeatureBoseAudioAr)) {
            // Returns the DSWConstants array itself, so every caller shares the same array.
            return DSWConstants.RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR;
        }
        else if (feature.equals(FeatureForceTrainer)) {
            return DSWConstants.RESOURCE_FEATURE_URLS_FORCE_TRAINER;
        }
        else if (feature.equals(FeatureDoGoodForTheGalaxy)) {
            return DSWConstants.RESOURCE_FEATURE_URLS_DO_GOOD_FOR_THE_GALAXY;
        }

        // if the item type doesn't match any known feature, return empty rather than null
        return new String[] {};
    }


}
