package com.evtetec.starwarshub_goo.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry to the analytics layer for code that has no injected analytics: the watch listener
 * service, the More screen and the background service. Every call reports through the app's
 * WrappingAnalyticsProvider, which registers itself here when the graph creates it; calls made
 * before that report nothing.
 */
public final class E2 {
    static volatile AnalyticsProvider provider;
    private static String lastPage;

    private E2() {
    }

    /**
     * Reports a page view; the page reported before it is sent as the previous state.
     */
    public static synchronized void page(String pageName) {
        AnalyticsProvider analyticsProvider = provider;
        if (analyticsProvider == null) {
            return;
        }
        analyticsProvider.trackState(lastPage, pageName, null);
        lastPage = pageName;
    }

    private static void action(String type, String name, Map<String, Object> data) {
        AnalyticsProvider analyticsProvider = provider;
        if (analyticsProvider != null) {
            analyticsProvider.trackAction(type, name, data);
        }
    }

    private static Map<String, Object> data(String key, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        return data;
    }

    public static final class App {
        private static final String TYPE = "app";

        public static void applicationBackground() {
            action(TYPE, TYPE + ":background", null);
        }
    }

    public static final class MoreStarWars {
        private static final String TYPE = "more_star_wars";

        public static void adAction(String adUnit, String element, String action) {
            Map<String, Object> data = data("adUnit", adUnit);
            data.put("element", element);
            action(TYPE, TYPE + ":ad:" + action, data);
        }
    }

    public static final class Wear {
        private static final String TYPE = "wear";

        public static void firstAccess(long time) {
            action(TYPE, TYPE + ":first_access", data("time", time));
        }

        public static void factRequest(String date) {
            action(TYPE, TYPE + ":fact_request", data("date", date));
        }

        public static void appOpen(String openMethod) {
            action(TYPE, TYPE + ":app_open", data("openMethod", openMethod));
        }
    }
}
