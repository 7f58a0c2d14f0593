/*
 * Tracks taps on the info screen by mapping a view resource id to an action name. Link ids are
 * sent under the info state with an info: prefix. Follow ids for the social buttons are sent under
 * the social state as follow:<network>. Callers use isFollowAction to decide whether an id should
 * go to follow or to link.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.R
import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class InfoAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

    /*********************************************
     * Follow Click Action Name  maps
     *********************************************/
    private val mapResourceIdsToAnalyticsFollows = hashMapOf<Int, String>(
            R.id.facebookButton to FOLLOW_FB,
            R.id.tumblrButton to FOLLOW_TUMBLR,
            R.id.twitterButton to FOLLOW_TWITTER,
            R.id.instagramButton to FOLLOW_INSTAGRAM,
            R.id.youtubeButton to FOLLOW_YOUTUBE
    )
    /*********************************************
     * Link Click Action Name  maps
     *********************************************/
    private val mapResourceIdsToAnalyticsLinks = hashMapOf<Int, String>(
            R.id.visitStarWarsButton to VISIT_SW,
            R.id.starWarsHelpdeskButton to CUSTOMER_SUPPORT,
            R.id.accuWeatherImageView to ACCU_WEATHER,
            R.id.privacyPolicyButton to PRIVACY_POLICY,
            R.id.termsOfUseButton to TERMS_OF_USE
    )

    /**
     * An id that is missing from the link map is interpolated as null, which gives info:null.
     */
    fun link(which: Int) {
        analyticsProvider.trackAction(
                STATE_NAME,
                "$STATE_NAME:${mapResourceIdsToAnalyticsLinks[which]}"
        )
    }

    /**
     * No state prefix is added here; for example, the twitter button sends follow:twitter under
     * the social state.
     */
    fun follow(which: Int) {
        analyticsProvider.trackAction(
                ACTION_NAME,
                "$FOLLOW:${mapResourceIdsToAnalyticsFollows[which]}"
        )
    }

    /**
     * Returns true only for the five social button ids in the follow map.
     */
    fun isFollowAction(which: Int) = mapResourceIdsToAnalyticsFollows.containsKey(which)
}

/**
 * This value is both the state and the action prefix for link events; follow events use
 * ACTION_NAME as their state instead.
 */
private const val STATE_NAME = "info"
private const val ACTION_NAME = "social"

private const val VISIT_SW = "visit_star_wars_com"
private const val CUSTOMER_SUPPORT = "customer_support"
private const val ACCU_WEATHER = "accu_weather"
private const val PRIVACY_POLICY = "privacy_policy"
private const val TERMS_OF_USE = "terms_of_use"

private const val FOLLOW = "follow"
private const val FOLLOW_FB = "facebook"
private const val FOLLOW_TUMBLR = "tumblr"
private const val FOLLOW_TWITTER = "twitter"
private const val FOLLOW_YOUTUBE = "youtube"
private const val FOLLOW_INSTAGRAM = "instagram"
