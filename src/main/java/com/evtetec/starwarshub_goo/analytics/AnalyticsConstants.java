/*
 * Holds the fixed strings the app's analytics code works with, grouped into one nested class per
 * screen or feature, most with a PAGE_NAME plus NAV_ and ACTION_ event names. Many strings repeat
 * across groups, so a string alone does not always identify its screen or its role. Two groups,
 * DownloadProgress and Info, also fill static maps from layout view ids to their action strings,
 * built by static initializers when each class is first initialized. Apart from those two maps the
 * class holds no state, and it defines no methods.
 */
package com.evtetec.starwarshub_goo.analytics;

import com.evtetec.starwarshub_goo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Every String here is a public static final compile-time constant, so Java inlines its value into
 * each class that uses it; a changed value only takes effect in callers that are recompiled.
 */
public class AnalyticsConstants {

    /**
     * Keys and separators shared across screens rather than tied to one; like Ads and
     * Registration, this group has no PAGE_NAME.
     */
    public static final class Analytics {
        /**
         * SEP is the same single underscore as NewsFeed.FEED_SEPARATOR_CHARACTER and
         * FEED_ASSIGN_CHARACTER, so a string joined with any of the three reads identically.
         */
        public static final String SEP = "_"; // separator
        public static final String KEY_LAST_PAUSE = "last_pause"; // [long]
        public static final String KEY_TIMING = "step_timing"; //[long]
        public static final String KEY_SHARED_PREF_LAUNCHING = "launch_activity";
        /**
         * The same "back" string appears as ThisDay, Profile and Article NAV_BACK,
         * VirtualReality.ACTION_EVENT_BACK_SELECT and the two CAMERA_FACING_BACK constants, so
         * exact string comparison cannot tell these apart.
         */
        public static final String BACK = "back";
        public static final String KEY_PROVIDERS = "analyticsProviders"; //[int]
        /**
         * KEY_DMO_KEY and KEY_DMO_SECRET only name the slots under which String values are kept;
         * no such value is held in this class.
         */
        public static final String KEY_DMO_KEY = "dmoKey"; //[String]
        public static final String KEY_DMO_SECRET = "dmoSecret"; //[String]
    }

    /**
     * Groups with only a PAGE_NAME, like this one, define no event names of their own.
     */
    public static final class Splash {
        public static final String PAGE_NAME = "splash";
    }

    public static final class FirstTime {
        public static final String PAGE_NAME = "first_time";
    }

    public static final class AgeGate {
        /**
         * NAV_AGE_GATE_GO_A ends in an underscore so a keypad value can follow directly, e.g.
         * "go_" followed by "5" reads "go_5"; ACTION_AGE_GATE_KEYPAD_PRESS_A has no trailing
         * underscore, so its value must be joined some other way.
         */
        public static final String PAGE_NAME = "age_gate";
        // NAV
        public static final String NAV_AGE_GATE_GO_A = "go_"; // Values:[keypad_value]
        // ACTION KEYPAD
        public static final String ACTION_AGE_GATE_KEYPAD_PRESS_A = "keypad_press"; // Values:[keypad_value]
        // VALUE OF
        public static final String DELETE = "delete";
    }

    public static final class NewsFeed {
        public static final String PAGE_NAME = "news_feed";
        /**
         * Both feed separators equal Analytics.SEP, so using one in place of the other leaves
         * every built string unchanged.
         */
        public static final String FEED_SEPARATOR_CHARACTER = "_";
        public static final String FEED_ASSIGN_CHARACTER = "_";
        /**
         * ACTION_ITEM_A_A and NAV_ITEM_A hold the same "item_" prefix, as do ACTION_FEATURED_A_A
         * and NAV_FEATURED_A with "featured_", so the string alone does not say whether an event
         * was recorded as an action or as navigation.
         */
        public static final String ACTION_ITEM_A_A = "item_"; // Values:[feedUrl_userAction]
        public static final String ACTION_FEATURED_A_A = "featured_"; // Values:[feedUrl_userAction]
        public static final String ACTION_SETTINGS_OPEN = "settings_open";
        public static final String ACTION_SETTINGS_CLOSE_A = "settings_close"; // Values:[newsFeedList_userAction]
        public static final String ACTION_SETTINGS_CHOOSE_A = "settings_choose"; // Values:[newsFeedList_userAction]
        public static final String ACTION_LOAD_MORE_TOP = "load_more_top";
        public static final String NAV_ITEM_A = "item_"; // Values:[feedUrl_navAction]
        public static final String NAV_FEATURED_A = "featured_"; // Values:[feedUrl_navAction]
        /**
         * NAV_BACK holds the same "settings_close" as ACTION_SETTINGS_CLOSE_A above.
         */
        public static final String NAV_BACK = "settings_close";
        /**
         * ON and OFF are uppercase; Profile.ON_OFF and OFF_ON are built from the same two words
         * joined by an underscore.
         */
        public static final String ON = "ON";
        public static final String OFF = "OFF";
    }

    public static final class Login {
        public static final String PAGE_NAME = "login";
        /**
         * NAV_LOGIN, VALUE_GUEST_ACTION_LOGIN, Profile.ACTION_LOGIN and Registration.ACTION_LOGIN
         * are all "login", and the signup constants likewise share "signup"; only the constant
         * chosen says which role the string plays.
         */
        public static final String NAV_LOGIN = "login";
        public static final String NAV_SKIP = "skip";
        public static final String NAV_SIGNUP = "signup";
        public static final String ACTION_TERMS_A = "terms";
        // KEYS
        public static final String KEY_GUEST_ID = "guest_id";
        /**
         * The KEY_ constants are field names, distinct from the event names above; KEY_SW_ID and
         * KEY_GUEST_ID differ only in their first word.
         */
        public static final String KEY_SW_ID = "sw_id";
        public static final String KEY_GUEST_LOGIN_TYPE = "guest_login_type";
        public static final String KEY_GUEST_ACTION = "guest_action";
        // VALUES KEYS
        public static final String VALUE_GUEST_ACTION_SILENT_LOGIN = "silent_login";
        public static final String VALUE_GUEST_ACTION_LOGIN = "login";
        public static final String VALUE_GUEST_ACTION_LOGOUT = "logout";
        public static final String VALUE_GUEST_ACTION_SIGNUP = "signup";
        /**
         * The two server login values are camel case, unlike the underscore style of the rest of
         * this group, so they must be matched with that exact case.
         */
        public static final String VALUE_SERVER_TOKEN_LOGIN = "tokenLogin";
        public static final String VALUE_SERVER_PASSWORD_LOGIN = "passwordLogin";
        /**
         * YES and NO are lowercase, while NewsFeed.ON and OFF are uppercase; each group keeps its
         * own case.
         */
        public static final String YES = "yes";
        public static final String NO = "no";
    }

    public static final class DisneyId {
        public static final String PAGE_NAME = "disney_id";
        // NAV
        public static final String NAV_WINDOW_CLOSE = "window_close";
        // ACTION
        public static final String ACTION_SUCCESS_LOGGED_IN = "disney_id_login_success";
        /**
         * Both success actions repeat the page name inside the string ("disney_id_..."), so they
         * stay unique even without PAGE_NAME.
         */
        public static final String ACTION_SUCCESS_LOGGED_OUT = "disney_id_logout_success";
    }

    public static final class ThemeSelect {
        public static final String PAGE_NAME = "theme_select";
        // NAV
        public static final String NAV_DROID = "droid";
        /**
         * NAV_DARK, NAV_LIGHT and NAV_DROID are the same three words listed for
         * Profile.ACTION_THEME_SELECT_A, so both screens report a theme choice with identical
         * strings.
         */
        public static final String NAV_DARK = "dark";
        public static final String NAV_LIGHT = "light";
    }

    public static final class ThisDay {
        public static final String PAGE_NAME = "tdiswh";
        // ACTION
        public static final String ACTION_IMAGE_SELECTED_A = "image_selected";  // Values:[imageID]
        /**
         * "share_selected" is also Shareables.ACTION_SHAREABLES_SHARE_SELECTED_A, so only the page
         * name separates these two events.
         */
        public static final String ACTION_SHARE_SELECTED_A = "share_selected";  // Values:[imageID]
        public static final String ACTION_LOAD_DATE_A = "load_date"; // Values:[month, " ", day]
        // NAV
        public static final String NAV_BACK = "back";
    }

    public static final class Weather {
        public static final String PAGE_NAME = "weather";
        // NAV
        public static final String TOP = "TOP";
        /**
         * TOP, BOTTOM, OPEN and CLOSE are the uppercase words that fill the PLACE slots of
         * ACTION_SCROLLED_A and the value of ACTION_TITLE_MORE_A.
         */
        public static final String BOTTOM = "BOTTOM";
        public static final String OPEN = "OPEN";
        public static final String CLOSE = "CLOSE";
        // ACTION
        public static final String ACTION_SCROLLED_A = "scrolled"; // Values:[scrolled_PLACE_PLACE]
        public static final String ACTION_SEARCH_CURRENT_LOCATION_A = "search_current_location"; // Values:[lat_" "_lng]
        public static final String ACTION_SEARCH_TEXT_A = "search_text"; // Values:[searchText]
        public static final String ACTION_TITLE_MORE_A = "title_more"; // Values:[TOP, BOTTOM]
        /**
         * ACTION_SEARCH_OPEN and ACTION_SEARCH_CLOSE carry no _A suffix, unlike the two search
         * constants above that are paired with a location or text.
         */
        public static final String ACTION_SEARCH_OPEN = "search_open";
        public static final String ACTION_SEARCH_CLOSE = "search_close";
    }

    public static final class Shareables {
        public static final String PAGE_NAME = "shareables";
        // ACTION
        public static final String ACTION_SHAREABLES_SHARE_SELECTED_A = "share_selected"; // Values:[shareable_URL]
        public static final String ACTION_SHAREABLES_SHARE_MENU_OPENED = "share_menu_opened";
    }

    public static final class Videos {
        public static final String PAGE_NAME = "videos";
        // NAV
        public static final String ACTION_INFO_A_A = "info_"; // Values:[video_URL_navAction]
        /**
         * Both Videos constants end in "_" like the NewsFeed prefixes, and ACTION_FEATURED_A_A
         * here holds the same "featured_" as NewsFeed.ACTION_FEATURED_A_A and NAV_FEATURED_A.
         */
        public static final String ACTION_FEATURED_A_A = "featured_"; // Values:[video_URL_navAction]
    }

    public static final class SoundBoard {
        public static final String PAGE_NAME = "sound_board";

        // Categories
        public static final String CATEGORY_SOUNDS = "sounds";
        /**
         * CATEGORY_SOUNDS, CATEGORY_CLASSICS and CATEGORY_FAVORITES supply the category named in
         * the Values comments of the four actions below.
         */
        public static final String CATEGORY_CLASSICS = "classics";
        public static final String CATEGORY_FAVORITES = "favorites";

        // ACTION
        public static final String ACTION_SELECT_CATEGORY_A = "select_category"; // Values:[category]
        public static final String ACTION_FAVORITE_SOUND_A = "favorite_sound"; // Values:[categoryname_titleOrURLOfSound]
        public static final String ACTION_PLAY_SOUND_A = "play_sound"; // Values:[categoryname_titleOrURLOfSound]
        public static final String ACTION_DELETE_SOUND_A = "delete_sound"; // Values:[categoryname_titleOrURLOfSound]
    }

    public static final class Profile {
        public static final String PAGE_NAME = "profile";
        // NAV
        public static final String NAV_BACK = "back";
        // ACTION
        public static final String ACTION_LOGIN = "login";
        public static final String ACTION_SIGNUP = "signup";
        public static final String ACTION_ACCOUNT_LOGOUT = "account_logout";
        public static final String ACTION_ACCOUNT_CANCEL = "account_cancel";
        public static final String ACTION_ACCOUNT_ACCESS = "account_access";
        public static final String ACTION_SELECT_USERNAME_A = "select_username"; // Values:[username]
        public static final String ACTION_OPTION_SELECT_AVATAR_A = "option_select_avatar"; // Values:[imgLabelSelected]
        /**
         * Following the formula in the comment, original avatar 3 and new avatar 7 give
         * ":change_3_to_7", the only value here that starts with a colon.
         */
        public static final String ACTION_OPTION_CHANGE_AVATAR_A = "option_change_avatar"; // Values:[":change_" + originalAvatarID + "_to_" + newAvatarID]
        public static final String ACTION_THEME_SELECT_A = "theme_select"; // Values:[light_OR_dark_OR_droid]
        public static final String ACTION_SOUND_EFFECTS_A = "sound_effects"; // Values:[ON_OFF_OR_OFF_ON]
        /**
         * ON_OFF and OFF_ON are the two values named for ACTION_SOUND_EFFECTS_A; their underscore
         * makes them distinct from NewsFeed.ON and OFF.
         */
        public static final String ON_OFF = "ON_OFF";
        public static final String OFF_ON = "OFF_ON";
        public static final String LOGGED_IN = "LOGGED_IN";
        public static final String LOGGED_OUT = "LOGGED_OUT";
    }

    public static final class Article {
        public static final String PAGE_NAME = "article";
        // NAV
        public static final String NAV_BACK = "back";
        // ACTION
        public static final String ACTION_SHARE_OPEN = "share_open";
        public static final String ACTION_SHARE_ITEM_A = "share_item";// Values:[FACEBOOK_OR_TWITTER_OR_TUMBLR]
        /**
         * The three url_load_ actions share one prefix and are each paired with the URL, so the
         * start, error and complete events for one page carry the same value.
         */
        public static final String ACTION_URL_LOAD_START_A = "url_load_start"; // Values:[URL]
        public static final String ACTION_URL_LOAD_ERROR_A = "url_load_error"; // Values:[URL]
        public static final String ACTION_URL_LOAD_COMPLETE_A = "url_load_complete"; // Values:[URL]
        public static final String ACTION_BLOG_OPEN = "blog_open";
    }

    public static final class Hub {
        public static final String PAGE_NAME = "hub";
        // NAV
        public static final String NAV_PROFILE = "profile";
        /**
         * Most Hub NAV_ values equal another group's PAGE_NAME: NAV_WEATHER is "weather" like
         * Weather.PAGE_NAME, and the same holds for profile, videos, fan_alliance, force_trainer,
         * shareables, sound_board, info, forums, event_ar and selfie; NAV_MORE_STAR_WARS and
         * NAV_LATEST match no PAGE_NAME in this class.
         */
        public static final String NAV_VIDEOS = "videos";
        public static final String NAV_MORE_STAR_WARS = "more_star_wars";
        public static final String NAV_WEATHER = "weather";
        public static final String NAV_FAN_ALLIANCE = "fan_alliance";
        public static final String NAV_FORCE_TRAINER = "force_trainer";
        public static final String NAV_SHAREABLES = "shareables";
        public static final String NAV_SOUND_BOARD = "sound_board";
        public static final String NAV_INFO = "info";
        public static final String NAV_FORUMS = "forums";
        public static final String NAV_EVENT_AR = "event_ar";
        public static final String NAV_SELFIE = "selfie";
        /**
         * NAV_LATEST and ACTION_LATEST_NEWS_TICKER differ only in their last word, button versus
         * action, so the two ticker events stay distinct strings.
         */
        public static final String NAV_LATEST = "latest_news_ticker_button";

        // ACTION
        public static final String ACTION_LATEST_NEWS_TICKER = "latest_news_ticker_action";
        /**
         * Following the dddhhmm pattern, 12 days, 3 hours and 9 minutes would read "0120309", with
         * days padded to three digits and hours and minutes to two.
         */
        public static final String ACTION_COUNTDOWN_A = "countdown"; //Values[dddhhmm]
    }

    public static final class FanAlliance {
        public static final String PAGE_NAME = "fan_alliance";
    }

    public static final class Forums {
        public static final String PAGE_NAME = "forums";
    }

    public static final class EventAR {
        public static final String PAGE_NAME = "event_ar";
        // NAV
        public static final String ACTION_BUTTON_EXIT = "button_exit";
        /**
         * Both button constants sit under the NAV heading but use the ACTION_ prefix, so the
         * heading, not the name, marks them as navigation.
         */
        public static final String ACTION_BUTTON_HELP = "button_help";

        // ACTION
        public static final String ACTION_TRACKING_FOUND = "tracking_found";  // Values[currentCharacter]
        public static final String ACTION_TRACKING_LOST = "tracking_lost";  // Values[currentCharacter]
        public static final String ACTION_ERROR_CAMERA_RESTRICTED = "error_camera_restricted";
        public static final String ACTION_ERROR_PHOTOS_RESTRICTED = "error_photos_restricted";
        public static final String ACTION_ERROR_MIC_RESTRICTED = "error_microphone_restricted";
        public static final String ACTION_PHOTO_TAKEN_A = "photo_taken";

        public static final String ACTION_PHOTO_FLASH_A = "photo_flash"; // Values[".state"]
        public static final String ACTION_PHOTO_DELETE_A = "photo_delete"; // Values[".character"]
        public static final String ACTION_PHOTO_SAVE_A = "photo_save"; // Values[".character"]
        public static final String ACTION_PHOTO_SHARE_A = "photo_share"; // Values[".character"]

        public static final String ACTION_VIDEO_RECORD_A = "video_record"; // Values[".time"]
        public static final String ACTION_VIDEO_TORCH_A = "video_torch"; // Values[".button"] Values[".state"]
        public static final String ACTION_VIDEO_REPLAY_A = "video_replay"; // Values[".button"] Values[".character"]
        public static final String ACTION_VIDEO_DELETE_A = "video_delete"; // Values[".button"] Values[".character"]
        public static final String ACTION_VIDEO_SAVE_A = "video_save"; // Values[".button"] Values[".character"]
        public static final String ACTION_VIDEO_SHARE_A = "video_share"; // Values[".button"] Values[".character"]

        // CHARACTER
        public static final String ACTION_CHARACTER_ANIMATE_A = "character_animate";
        public static final String ACTION_CHARACTER_PAUSE_A = "character_pause";
        /**
         * Next, previous and back carry no _A suffix, while animate, pause and select do.
         */
        public static final String ACTION_CHARACTER_NEXT = "character_next";
        public static final String ACTION_CHARACTER_PREVIOUS = "character_previous";
        public static final String ACTION_CHARACTER_BACK = "character_back";
        public static final String ACTION_CHARACTER_SELECT_A = "character_select";
    }

    public static final class ForceTrainer {
        //    ANALYTICS
        public static final String PAGE_NAME = "force_trainer";
        // ACTION
        public static final String ACTION_PAUSE = "pause";
        /**
         * None of the ForceTrainer _A constants has a comment naming its value; PAGE_NAME here
         * equals Hub.NAV_FORCE_TRAINER.
         */
        public static final String ACTION_TUTORIAL_END_A = "tutorial_end";
        public static final String ACTION_GAME_START = "game_start";
        public static final String ACTION_SIDE_SELECT_A = "side_select";
        public static final String ACTION_LEVEL_DATA_A = "level_data";
        public static final String ACTION_PROGRESS_SAVE_A = "progress_save";
        public static final String ACTION_RESTART_DATA_A = "restart_data";
        public static final String ACTION_QUIT_A = "quit";
        public static final String ACTION_LEVEL_SELECT_ACCESS = "level_select_access";
    }

    public static final class ExploreTheForce {
        public static final String PAGE_NAME = "explore_the_force";
    }

    public static final class ForceFriday {
        public static final String PAGE_NAME = "force_friday";
    }

    public static final class Stickers {
        public static final String PAGE_NAME = "stickers";
        // ACTION
        public static final String ACTION_BUTTON_WEAPON_A = "button_weapon"; // Values:[imgLabelSelected]
        public static final String ACTION_BUTTON_CHARACTER_BACKGROUND_A = "button_character_background"; // Values:[imgLabelSelected]
        /**
         * The bracketed comments in this group give sample values rather than value names, such as
         * a character, a health word and a percentage joined by underscores.
         */
        public static final String ACTION_BUTTON_CHARACTER_FOREGROUND_A = "button_character_foreground"; //["Vader_Health_50%"]

        public static final String ACTION_GESTURE_CHARACTER_FOREGROUND_SWIPE_A = "gesture_character_foreground_swipe";//["DirectionSwiped-health-%"]
        public static final String ACTION_BUTTON_CAMERA_SCREENSHOT_A = "button_camera_screenshot"; //["CameraFeather.png"]
        public static final String ACTION_BUTTON_CAMERA_SELECT_A = "button_camera_select"; // ["front"]
        public static final String ACTION_BUTTON_LOCATION_A = "button_location"; //["Hoth_2"]
        public static final String ACTION_BUTTON_ENVIRONMENT_A = "button_environment"; //["env-Hoth_2-effect]
        public static final String ACTION_PREVIEW_OPTION_CLOSE = "preview_option_close";
        public static final String ACTION_PREVIEW_OPTION_SHARE_A = "preview_option_share"; //["Vader_Health_50%"]
        public static final String ACTION_PREVIEW_OPTION_SAVE_A = "preview_option_save";// ["Vader_Health_50%"]

        // weapons
        public static final String WEAPON_LUKE = "Luke";
        /**
         * The weapon, gear, cast, environment and camera strings are repeated word for word in
         * Selfie as separate constants, so editing one group leaves the other unchanged.
         */
        public static final String WEAPON_OBIWAN = "ObiWan";
        public static final String WEAPON_KIADI = "KiAdi";
        public static final String WEAPON_MAUL = "Maul";
        public static final String WEAPON_MACE = "Mace";
        public static final String WEAPON_NONE = "None";

        // gear
        public static final String GEAR_KANAN = "Kanan";
        public static final String GEAR_HERA = "Hera";
        public static final String GEAR_MARINEREBEL = "MarineRebel";
        public static final String GEAR_JEDI = "Jedi";
        public static final String GEAR_PILOT = "Pilot";
        public static final String GEAR_KALLUS = "Kallus";
        public static final String GEAR_FROZEN = "Froze";
        public static final String GEAR_JYNERSO = "JynErso";
        public static final String GEAR_LEIA = "Leia";

        // cast
        public static final String CAST_YODA = "Yoda";
        /**
         * CAST_VADAR holds "Vader", the same word that begins the sample values in the foreground
         * and preview comments.
         */
        public static final String CAST_VADAR = "Vader";
        public static final String CAST_BOBA = "Boba";
        public static final String CAST_STORMTROOPER = "Stormtrooper";

        // environment
        public static final String ENV_TANTIVE = "TantiveIV";
        public static final String ENV_TEMPLE = "Temple";
        public static final String ENV_ENDOR = "Endor";
        public static final String ENV_TATOOINE = "Tatooine";
        public static final String ENV_HOTH1 = "Hoth1";
        public static final String ENV_HOTH2 = "Hoth2";
        public static final String ENV_CHAMBER1 = "Chamber1";
        public static final String ENV_CHAMBER2 = "Chamber2";

        // face camera
        public static final String CAMERA_FACING_FRONT = "front";
        /**
         * CAMERA_FACING_BACK equals Analytics.BACK and the NAV_BACK constants, so exact comparison
         * cannot separate them.
         */
        public static final String CAMERA_FACING_BACK = "back";
    }

    public static final class Selfie {
        /**
         * Selfie uses the same action strings as Stickers, so events from the two screens differ
         * only by PAGE_NAME.
         */
        public static final String PAGE_NAME = "selfie";


        // weapons
        public static final String WEAPON_LUKE = "Luke";
        public static final String WEAPON_OBIWAN = "ObiWan";
        public static final String WEAPON_KIADI = "KiAdi";
        public static final String WEAPON_MAUL = "Maul";
        public static final String WEAPON_MACE = "Mace";
        public static final String WEAPON_NONE = "None";

        // gear
        public static final String GEAR_KANAN = "Kanan";
        public static final String GEAR_HERA = "Hera";
        public static final String GEAR_MARINEREBEL = "MarineRebel";
        public static final String GEAR_JEDI = "Jedi";
        public static final String GEAR_PILOT = "Pilot";
        public static final String GEAR_KALLUS = "Kallus";
        public static final String GEAR_FROZEN = "Froze";
        public static final String GEAR_JYNERSO = "JynErso";
        public static final String GEAR_LEIA = "Leia";

        // cast
        public static final String CAST_YODA = "Yoda";
        public static final String CAST_VADAR = "Vader";
        public static final String CAST_BOBA = "Boba";
        public static final String CAST_STORMTROOPER = "Stormtrooper";

        // environment
        public static final String ENV_TANTIVE = "TantiveIV";
        public static final String ENV_TEMPLE = "Temple";
        public static final String ENV_ENDOR = "Endor";
        public static final String ENV_TATOOINE = "Tatooine";
        public static final String ENV_HOTH1 = "Hoth1";
        public static final String ENV_HOTH2 = "Hoth2";
        public static final String ENV_CHAMBER1 = "Chamber1";
        public static final String ENV_CHAMBER2 = "Chamber2";

        // face camera
        public static final String CAMERA_FACING_FRONT = "front";
        public static final String CAMERA_FACING_BACK = "back";

        /**
         * ACTION_PREVIEW_OPTION_SAVE_A has no sample value comment here, unlike its Stickers
         * counterpart.
         */
        public static final String ACTION_PREVIEW_OPTION_CLOSE = "preview_option_close";
        public static final String ACTION_PREVIEW_OPTION_SAVE_A = "preview_option_save";
        // screen - gear
        public static final String ACTION_BUTTON_WEAPON_A = "button_weapon"; // ["Luke"]
        public static final String ACTION_BUTTON_CHARACTER_BACKGROUND_A = "button_character_background"; // ["none"]
        public static final String ACTION_BUTTON_CHARACTER_FOREGROUND_A = "button_character_foreground"; //["Vader"]

        // screen - camera
        public static final String ACTION_GESTURE_CHARACTER_FOREGROUND_SWIPE_A = "gesture_character_foreground_swipe";//["swipe_up"]
        public static final String ACTION_BUTTON_CAMERA_SCREENSHOT_A = "button_camera_screenshot"; //["CameraFeather.png"]
        public static final String ACTION_BUTTON_CAMERA_SELECT_A = "button_camera_select"; // ["front"]
        public static final String ACTION_BUTTON_LOCATION_A = "button_location"; //["Vader"]
        public static final String ACTION_BUTTON_ENVIRONMENT_A = "button_environment"; //["Hoth2"]

        // preview screen
        public static final String ACTION_PREVIEW_OPTION_SHARE_A = "preview_option_share"; //["Vader"]
    }

    /**
     * Ads, like Analytics and Registration, has no PAGE_NAME, so its three bare action words carry
     * no screen of their own.
     */
    public static final class Ads {
        public static final String ACTION_REQUEST = "request";
        public static final String ACTION_CLICK = "click";
        public static final String ACTION_IMPRESSION = "impression";
    }

    public static final class Other {
        public static final String PAGE_NAME = "other";
    }


    /**
     * Unlike the rest, these two are full intent-action strings prefixed with the app's package,
     * the Android convention that keeps custom actions from clashing with actions defined by other
     * apps.
     */
    public static final String ACTIVITY_ACTION_PAUSE = "com.evtetec.starwarshub_goo.action.ACTIVITY_PAUSE";
    public static final String ACTIVITY_ACTION_RESUME = "com.evtetec.starwarshub_goo.action.ACTIVITY_RESUME";

    public static final class Registration {
        /**
         * Registration's login and signup equal Login.NAV_LOGIN and NAV_SIGNUP, and with no
         * PAGE_NAME in this group nothing in the strings separates them.
         */
        public static final String ACTION_LOGIN = "login";
        public static final String ACTION_SIGNUP = "signup";
        public static final String ACTION_EXIT = "exit";
        public static final String ACTION_SHARE_OPEN_READY = "share_open_ready";
        public static final String ACTION_SHARE_CLOSE = "share_close";
    }

    public static final class VirtualReality {
        public static final String PAGE_NAME = "retweet";

        // NAV
        public static final String ACTION_EVENT_BACK_SELECT = "back";
        /**
         * The values mix underscore style (exit_select) and camel case (experienceChoose), so each
         * must be matched with its exact case and spelling.
         */
        public static final String ACTION_EVENT_EXIT_SELECT = "exit_select";
        public static final String ACTION_EVENT_EXIT_LONG_PRESS = "exit_long_press";
        public static final String ACTION_EVENT_REPLAY_SELECT = "replay_select";
        public static final String ACTION_EVENT_VIDEO_DOWNLOAD_SELECT = "video_download_select";
        public static final String ACTION_EVENT_VIDEO_DOWNLOAD_START = "video_download_start";
        public static final String ACTION_EVENT_VIDEO_DOWNLOAD_SUCCESS = "video_download_success";
        public static final String ACTION_EVENT_VIDEO_DOWNLOAD_FAILURE = "video_download_failure";
        public static final String ACTION_EVENT_VIDEO_PLAY_SELECT = "video_play_select";
        public static final String ACTION_EVENT_VIDEO_PLAY_START = "video_play_start";
        public static final String ACTION_EVENT_VIDEO_PLAY_END = "video_play_end";
        public static final String ACTION_EVENT_EXPERIENCE_CHOOSE = "experienceChoose";
        public static final String ACTION_EVENT_SAFETY_CONTINUE = "safetyContinue";
        public static final String ACTION_EVENT_CALIBRATE_SELECT = "calibrateSelect";
        public static final String ACTION_EVENT_CALIBRATE_CONTINUE = "calibrateContinue";
        public static final String ACTION_EVENT_TOGGLE_MAGIC_WINDOW = "toggleMagicWindow";
        public static final String ACTION_EVENT_TOGGLE_CARDBOARD = "toggleCardboard";
        /**
         * The stored strings use the past tense (collectible_selected, collectible_viewed,
         * collectible_shared) even where the constant name does not.
         */
        public static final String ACTION_EVENT_COLLECTIBLE_SELECT = "collectible_selected";
        public static final String ACTION_EVENT_COLLECTIBLE_COLLECTED = "collectible_collected";
        public static final String ACTION_EVENT_COLLECTIBLE_VIEW = "collectible_viewed";
        public static final String ACTION_EVENT_COLLECTIBLE_SHARE = "collectible_shared";
        public static final String ACTION_EVENT_APPLICATION_START = "virtual_reality_start";
        public static final String ACTION_EVENT_APPLICATION_EXIT = "virtual_reality_exit";
    }

    public static final class DownloadProgress {
        public static final String PAGE_NAME = "downloadprogress";
        // NAV
        public static final String ACTION_CANCEL_DOWNLOAD = "cancel_download";
        /**
         * Maps a view's R.id to the action string for that view; the static block below fills it
         * once, when the class is first initialized. Map.get on an id with no entry returns null.
         */
        public static Map<Integer, String> mapResourceIdsToAnalyticsCodes = new HashMap<>();

        static {
            // Only the cancel button is mapped, so any other view id looks up to null.
            mapResourceIdsToAnalyticsCodes.put(R.id.cancelDownloadButton, ACTION_CANCEL_DOWNLOAD);
        }
    }

    public static final class Info {
        public static final String PAGE_NAME = "info";
        // ACTION
        public static final String ACTION_VISIT_SW = "visit_star_wars_com";
        public static final String ACTION_REVIEW_APP_STORE = "review_app_store";
        public static final String ACTION_CUSTOMER_SUPPORT = "customer_support";
        public static final String ACTION_ACCU_WEATHER = "accu_weather";
        public static final String ACTION_FOLLOW_FB = "follow_fb";
        public static final String ACTION_FOLLOW_TUMBLR = "follow_tumblr";
        public static final String ACTION_FOLLOW_TWITTER = "follow_twitter";
        public static final String ACTION_FOLLOW_INSTAGRAM = "follow_instagram";
        /**
         * follow_g+ is the only value in this group with a character other than letters and
         * underscores.
         */
        public static final String ACTION_FOLLOW_GOOGLE_PLUS = "follow_g+";
        public static final String ACTION_FOLLOW_YOUTUBE = "follow_youtube";
        public static final String ACTION_PRIVACY_POLICY = "privacy_policy";
        public static final String ACTION_TERMS_OF_USE = "terms_of_use";

        /**
         * Ten view ids are mapped, each to a different action; HashMap.put replaces an earlier
         * entry with the same key, so two views sharing one R.id would keep only the last code
         * put. ACTION_REVIEW_APP_STORE and ACTION_FOLLOW_GOOGLE_PLUS have no entry, so no lookup
         * returns them.
         */
        public static Map<Integer, String> mapResourceIdsToAnalyticsCodes = new HashMap<>();

        static {
            mapResourceIdsToAnalyticsCodes.put(R.id.visitStarWarsButton, ACTION_VISIT_SW);
            // The info screen has no Play Store review button any more (InfoAnalytics maps none).
            // mapResourceIdsToAnalyticsCodes.put(R.id.reviewOnPlayStoreButton, ACTION_REVIEW_APP_STORE);
            mapResourceIdsToAnalyticsCodes.put(R.id.starWarsHelpdeskButton, ACTION_CUSTOMER_SUPPORT);
            mapResourceIdsToAnalyticsCodes.put(R.id.accuWeatherImageView, ACTION_ACCU_WEATHER);
            mapResourceIdsToAnalyticsCodes.put(R.id.facebookButton, ACTION_FOLLOW_FB);
            mapResourceIdsToAnalyticsCodes.put(R.id.tumblrButton, ACTION_FOLLOW_TUMBLR);
            mapResourceIdsToAnalyticsCodes.put(R.id.twitterButton, ACTION_FOLLOW_TWITTER);
            mapResourceIdsToAnalyticsCodes.put(R.id.instagramButton, ACTION_FOLLOW_INSTAGRAM);
            // Nor a Google+ button.
            // mapResourceIdsToAnalyticsCodes.put(R.id.googlePlusButton, ACTION_FOLLOW_GOOGLE_PLUS);
            mapResourceIdsToAnalyticsCodes.put(R.id.youtubeButton, ACTION_FOLLOW_YOUTUBE);
            mapResourceIdsToAnalyticsCodes.put(R.id.privacyPolicyButton, ACTION_PRIVACY_POLICY);
            mapResourceIdsToAnalyticsCodes.put(R.id.termsOfUseButton, ACTION_TERMS_OF_USE);
        }
    }
}
