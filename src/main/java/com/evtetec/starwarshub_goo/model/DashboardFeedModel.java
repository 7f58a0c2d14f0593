/*
 * Dashboard feed with one DashboardItem per named tile. Gson's SerializedName maps three of the
 * fields to differently named JSON keys, and getDashboardItems gathers all thirteen fields into an
 * array.
 */
package com.evtetec.starwarshub_goo.model;

import com.google.gson.annotations.SerializedName;

public class DashboardFeedModel {


    public DashboardItem newsFeed;
    public DashboardItem galaxysEdgeDatapad;

    public DashboardItem selfie;

    @SerializedName("boseAR")
    public DashboardItem boseAudioAr;

    public DashboardItem swTogether;

    @SerializedName("gmDoGood")
    public DashboardItem doGoodForTheGalaxy;

    public DashboardItem soundBoard;

    public DashboardItem stickers;

    public DashboardItem tickets;

    public DashboardItem videos;

    public DashboardItem gifsemojis;

    @SerializedName("forceTrainerAnd")
    public DashboardItem forceTrainer;

    public DashboardItem forceTrainerMaint;

    /**
     * Builds a new array on each call, in a fixed order that differs from the field order. A tile
     * missing from the feed leaves a null slot, and a newly added field shows up here only once it
     * is listed.
     */
    public DashboardItem[] getDashboardItems() {

        DashboardItem[] items = new DashboardItem[]{
                boseAudioAr,
                doGoodForTheGalaxy,
                forceTrainer,
                forceTrainerMaint,
                gifsemojis,
                newsFeed,
                selfie,
                soundBoard,
                stickers,
                tickets,
                videos,
                galaxysEdgeDatapad,
                swTogether
        };

        return items;
    }


}
