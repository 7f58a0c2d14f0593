/*
 * Lists the kinds of analytics event the library distinguishes, from guest info and payments to
 * media; declaration order fixes each constant's ordinal() value.
 */
package com.evtetec.data.analytics.Common;

public enum EventType {
    // Guest info
    GUEST_INFO,

    // Payment info
    PAYMENT_ACTION,

    AD_ACTION,

    IN_APP_CURRENCY_ACTION,
    // Test Impression
    TEST_IMPRESSION,

    APP_ACTION,

    SOCIAL_ACTION,

    APP_STATE,

    TIMING,

    PAGE_VIEW,

    NAVIGATION_ACTION,

    TOUCH_ACTION,

    REVIEW_ACTION,

    FUNNEL_ACTION,

    INTERNAL_SEARCH_ACTION,

    APP_ERROR,

    APP_PERF,

    MEDIA_ACTION

}
