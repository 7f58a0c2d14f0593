/*
 * Holds the app's configuration for one brand, built either by parsing a JSON document or by
 * reading back a Parcel. The JSON constructor takes most sections from the brand's own sub-object
 * but reads the web service table from the top level of the same document. Any exception during
 * parsing is logged and leaves the object partly filled rather than propagating. writeToParcel and
 * the Parcel constructor are a matched pair that must keep the same field order, and CREATOR lets
 * Android rebuild instances through that constructor.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.toStringList
import org.json.JSONObject

/**
 * Open for subclassing, but equals compares javaClass, so a subclass instance never equals a plain
 * Configuration, even with identical fields.
 */
open class Configuration : Parcelable {

    /**
     * Stays UNKNOWN unless the JSON constructor is given a brand or the parcel holds a
     * non-negative ordinal; its id selects the sub-object that most sections are parsed from.
     */
    var brand: Brand = Brand.UNKNOWN
        internal set
    var analytics: Map<String, AnalyticSuite>? = null
        private set
    var appVersionOverride: String? = null
        internal set
    var brightline: Brightline? = null
        private set
    var init: Init? = null
        private set
    var auth: Auth? = null
        private set
    var profile: Profile? = null
        private set
    var videoPlayer: VideoPlayer? = null
        private set
    var games: Games? = null
        private set
    var quiz: Quiz? = null
        private set
    var watchAndPlay: WatchAndPlay? = null
        private set
    var common: Common? = null
        private set
    var notifications: List<Notification>? = null
        private set
    var appVersion: AppVersion? = null
        private set
    var layouts: Map<String, Layout>? = null
        private set
    var oneId: OneId? = null
        private set
    var webServices: Map<String, WebService>? = null
        private set
    var version: String? = null
        internal set
    /**
     * deviceId, schedule and startup have public setters, unlike the other sections, so any caller
     * may replace them after construction.
     */
    var deviceId: String? = null
    var schedule: Schedule? = null
    var startup: Startup? = null
    var tvChannels: TvChannels? = null
        private set
    var supportedTiles: List<String>? = null
        private set
    var stories: Stories? = null
        private set
    var onboarding: Onboarding? = null
        private set

    /**
     * brand, deviceId and version are set first, so they keep their values even if parsing later
     * throws. Every section is optional: when a lookup returns null, that property stays null.
     * Exceptions anywhere in the try block are caught, so sections assigned before a failure keep
     * their values and later ones stay null.
     */
    constructor(json: JSONObject, brand: Brand = Brand.UNKNOWN, deviceId: String, version: String) {
        try {
            this.brand = brand
            this.deviceId = deviceId
            this.version = version

            // Only this brand's object feeds the sections below. When JsonUtils.jsonObject returns
            // null for brand.id, all of them stay null, while webServices can still be filled from
            // the top level.
            JsonUtils.jsonObject(json, brand.id)?.let { data ->

                JsonUtils.jsonString(data, KEY_APP_VERSION_OVERRIDE)?.let {
                    appVersionOverride = it
                }

                JsonUtils.jsonObject(data, KEY_BRIGHTLINE)?.let {
                    brightline = Brightline(it)
                }

                JsonUtils.jsonObject(data, KEY_INIT)?.let {
                    init = Init(it)
                }

                JsonUtils.jsonObject(data, KEY_AUTH)?.let {
                    auth = Auth(it)
                }

                JsonUtils.jsonObject(data, KEY_PROFILE)?.let {
                    profile = Profile(it)
                }

                JsonUtils.jsonObject(data, KEY_VIDEO_PLAYER)?.let {
                    videoPlayer = VideoPlayer(it)
                }

                JsonUtils.jsonObject(data, KEY_GAMES)?.let {
                    games = Games(it)
                }

                JsonUtils.jsonObject(data, KEY_QUIZ)?.let {
                    quiz = Quiz(it)
                }

                JsonUtils.jsonObject(data, KEY_WATCH_AND_PLAY)?.let {
                    watchAndPlay = WatchAndPlay(it)
                }

                JsonUtils.jsonObject(data, KEY_APP_VERSION)?.let {
                    appVersion = AppVersion(it)
                }

                JsonUtils.jsonObject(data, KEY_COMMON)?.let {
                    common = Common(it)
                }

                JsonUtils.jsonObject(data, KEY_ONE_ID)?.let {
                    oneId = OneId(it)
                }

                JsonUtils.jsonObject(data, KEY_SCHEDULE)?.let {
                    schedule = Schedule(it)
                }

                JsonUtils.jsonObject(data, KEY_STARTUP)?.let {
                    startup = Startup(it)
                }

                JsonUtils.jsonObject(data, KEY_TV_CHANNELS)?.let {
                    tvChannels = TvChannels(it)
                }

                // Assigned directly instead of inside let, so the property becomes whatever the
                // lookup chain returns, null included.
                supportedTiles = JsonUtils.jsonArray(data, KEY_SUPPORTED_TILES)?.toStringList()

                JsonUtils.jsonObject(data, KEY_STORIES)?.let {
                    stories = Stories(it)
                }

                JsonUtils.jsonObject(data, KEY_ONBOARDING)?.let {
                    onboarding = Onboarding(it)
                }

                JsonUtils.jsonArray(data, KEY_NOTIFICATIONS)?.let {
                    // A zero-length array still yields an empty list, not null, because the range
                    // 0..-1 has no elements. Each element is cast to JSONObject, so a non-object
                    // entry throws ClassCastException. The outer catch logs it, and notifications
                    // keeps only the entries added before that point.
                    notifications = arrayListOf()
                    for (i in 0..it.length() - 1) {
                        (notifications as MutableList<Notification>).add(Notification(it[i] as JSONObject))
                    }
                }

                JsonUtils.jsonObject(data, KEY_LAYOUTS)?.let {
                    // Sized from the key count. An entry is stored only when JsonUtils.jsonObject
                    // returns an object for it; other entries are dropped without error.
                    layouts = HashMap(it.length())
                    for (layoutName in it.keys()) {
                        JsonUtils.jsonObject(it, layoutName)?.let { layout ->
                            (layouts as HashMap<String, Layout>).put(layoutName, Layout(layout))
                        }
                    }
                }

                JsonUtils.jsonObject(data, KEY_ANALYTICS)?.let {
                    // Same pattern as layouts: keys whose value JsonUtils.jsonObject does not
                    // return as an object are left out of the map.
                    analytics = HashMap(it.length())
                    for (analyticKey in it.keys()) {
                        JsonUtils.jsonObject(it, analyticKey)?.let { analyticSuite ->
                            (analytics as HashMap<String, AnalyticSuite>).put(analyticKey, AnalyticSuite(analyticSuite))
                        }
                    }
                }
            }

            // Built in a local and assigned only at the end. If getJSONObject throws mid-loop, the
            // property stays null instead of holding a partial map.
            var webServices: HashMap<String, WebService>? = null
            // Read from the top-level json rather than the brand object, so this table does not
            // depend on brand.id.
            JsonUtils.jsonObject(json, KEY_WEB_SERVICES)?.let {
                // An empty object is treated like a missing one: for {} the length is 0, the let
                // returns early and webServices ends up null.
                if (it.length() < 1) {
                    return@let
                }

                webServices = HashMap(it.length())
                for (name in it.keys()) {
                    // getJSONObject throws JSONException when the value under name is not an
                    // object, which aborts the rest of the constructor through the outer catch.
                    it.getJSONObject(name).let { data ->
                        val webService = WebService(data)
                        // The map key is copied into the WebService as its name, so each entry
                        // carries the key it was stored under.
                        webService.name = name
                        webServices?.put(name, webService)
                    }
                }
            }

            this.webServices = webServices
        } catch (e: Exception) {
            // Because the error is swallowed, a parse failure never escapes this constructor.
            // Callers must expect null sections even when the JSON contained them.
            Groot.error("Configuration", "Error parsing Configuration: $e")
        }
    }

    /*
     * Overrides
     */
    override fun describeContents() = 0

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one by one. Adding,
     * removing or reordering a line here without the same change there shifts every later read.
     * Nullable parcelables, lists and maps go through ParcelUtils, and the reader expects a
     * presence byte before each of them. Plain strings and the string list rely on Parcel's own
     * null handling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeParcelMap(dest, analytics)
        dest.writeString(appVersionOverride)
        ParcelUtils.writeParcelParcelable(dest, brightline, flags)
        ParcelUtils.writeParcelParcelable(dest, init, flags)
        ParcelUtils.writeParcelParcelable(dest, auth, flags)
        ParcelUtils.writeParcelParcelable(dest, profile, flags)
        ParcelUtils.writeParcelParcelable(dest, videoPlayer, flags)
        ParcelUtils.writeParcelParcelable(dest, games, flags)
        ParcelUtils.writeParcelParcelable(dest, quiz, flags)
        ParcelUtils.writeParcelParcelable(dest, watchAndPlay, flags)
        ParcelUtils.writeParcelParcelable(dest, common, flags)
        ParcelUtils.writeParcelList(dest, notifications)
        ParcelUtils.writeParcelParcelable(dest, appVersion, flags)
        ParcelUtils.writeParcelMap(dest, layouts)
        ParcelUtils.writeParcelParcelable(dest, oneId, flags)
        ParcelUtils.writeParcelMap(dest, webServices)
        dest.writeString(version)
        // The reader takes this as an int ordinal, so reordering the Brand constants changes which
        // brand a stored parcel restores to.
        ParcelUtils.writeParcelEnum(dest, brand)
        dest.writeString(deviceId)
        ParcelUtils.writeParcelParcelable(dest, schedule, flags)
        ParcelUtils.writeParcelParcelable(dest, startup, flags)
        ParcelUtils.writeParcelParcelable(dest, tvChannels, flags)
        // writeStringList records null as a length of -1, which createStringArrayList turns back
        // into null.
        dest.writeStringList(supportedTiles)
        ParcelUtils.writeParcelParcelable(dest, stories, flags)
        ParcelUtils.writeParcelParcelable(dest, onboarding, flags)
    }

    /**
     * Compares every property with ==, so nested sections, lists and maps need content equality
     * for two separately built configurations to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Configuration

        // Maps compare by content, so a HashMap from the JSON constructor equals a LinkedHashMap
        // from the Parcel constructor when their entries match.
        if (analytics != other.analytics) return false
        if (appVersionOverride != other.appVersionOverride) return false
        if (brightline != other.brightline) return false
        if (init != other.init) return false
        if (auth != other.auth) return false
        if (profile != other.profile) return false
        if (videoPlayer != other.videoPlayer) return false
        if (games != other.games) return false
        if (quiz != other.quiz) return false
        if (watchAndPlay != other.watchAndPlay) return false
        if (common != other.common) return false
        if (notifications != other.notifications) return false
        if (appVersion != other.appVersion) return false
        if (layouts != other.layouts) return false
        if (oneId != other.oneId) return false
        if (webServices != other.webServices) return false
        if (version != other.version) return false
        if (brand != other.brand) return false
        if (deviceId != other.deviceId) return false
        if (schedule != other.schedule) return false
        if (startup != other.startup) return false
        if (tvChannels != other.tvChannels) return false
        if (supportedTiles != other.supportedTiles) return false
        if (stories != other.stories) return false
        if (onboarding != other.onboarding) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal objects get equal hashes. Each step multiplies
     * by 31 and adds the next hash, with null counting as 0. For example, with analytics null and
     * appVersionOverride "a" (hash 97), the result after two steps is 31*0+97 = 97.
     */
    override fun hashCode(): Int {
        var result = analytics?.hashCode() ?: 0
        result = 31 * result + (appVersionOverride?.hashCode() ?: 0)
        result = 31 * result + (brightline?.hashCode() ?: 0)
        result = 31 * result + (init?.hashCode() ?: 0)
        result = 31 * result + (auth?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)
        result = 31 * result + (games?.hashCode() ?: 0)
        result = 31 * result + (quiz?.hashCode() ?: 0)
        result = 31 * result + (watchAndPlay?.hashCode() ?: 0)
        result = 31 * result + (common?.hashCode() ?: 0)
        result = 31 * result + (notifications?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (layouts?.hashCode() ?: 0)
        result = 31 * result + (oneId?.hashCode() ?: 0)
        result = 31 * result + (webServices?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        // brand is non-null, so it needs no ?: fallback.
        result = 31 * result + brand.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (schedule?.hashCode() ?: 0)
        result = 31 * result + (startup?.hashCode() ?: 0)
        result = 31 * result + (tvChannels?.hashCode() ?: 0)
        result = 31 * result + (supportedTiles?.hashCode() ?: 0)
        result = 31 * result + (stories?.hashCode() ?: 0)
        result = 31 * result + (onboarding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Configuration(analytics=$analytics, brightline=$brightline, init=$init, auth=$auth, " +
                "profile=$profile, videoPlayer=$videoPlayer, games=$games, quiz=$quiz, " +
                "watchAndPlay=$watchAndPlay, common=$common, notifications=$notifications, " +
                "appVersion=$appVersion, layouts=$layouts, oneId=$oneId, webServices=$webServices, " +
                "version=$version, brand=$brand, deviceId=$deviceId, schedule=$schedule, " +
                "startup=$startup, tvChannels=$tvChannels, supportedTiles=$supportedTiles, " +
                "stories=$stories, onboarding=$onboarding)"
    }

    /*
     * Constructor
     */
    constructor(source: Parcel) {
        // Nullable values are preceded by a presence byte
        val present: Byte = 1

        // Reads in exactly the order writeToParcel writes. A presence byte of 1 means a value
        // follows; any other byte yields null, and nothing further is read for that field. Maps
        // are read into LinkedHashMap, so entries keep the order they had in the parcel.
        this.analytics = if (source.readByte() == present) {
            LinkedHashMap<String, AnalyticSuite>().also { source.readMap(it, AnalyticSuite::class.java.classLoader) }
        } else {
            null
        }
        // Strings carry their own null marker, so no presence byte is read here, nor for version
        // and deviceId.
        this.appVersionOverride = source.readString()
        this.brightline = if (source.readByte() == present) source.readParcelable<Brightline>(Brightline::class.java.classLoader) else null
        this.init = if (source.readByte() == present) source.readParcelable<Init>(Init::class.java.classLoader) else null
        this.auth = if (source.readByte() == present) source.readParcelable<Auth>(Auth::class.java.classLoader) else null
        this.profile = if (source.readByte() == present) source.readParcelable<Profile>(Profile::class.java.classLoader) else null
        this.videoPlayer = if (source.readByte() == present) source.readParcelable<VideoPlayer>(VideoPlayer::class.java.classLoader) else null
        this.games = if (source.readByte() == present) source.readParcelable<Games>(Games::class.java.classLoader) else null
        this.quiz = if (source.readByte() == present) source.readParcelable<Quiz>(Quiz::class.java.classLoader) else null
        this.watchAndPlay = if (source.readByte() == present) source.readParcelable<WatchAndPlay>(WatchAndPlay::class.java.classLoader) else null
        this.common = if (source.readByte() == present) source.readParcelable<Common>(Common::class.java.classLoader) else null
        // readList uses Notification's class loader to rebuild each element.
        this.notifications = if (source.readByte() == present) {
            ArrayList<Notification>().also { source.readList(it, Notification::class.java.classLoader) }
        } else {
            null
        }
        this.appVersion = if (source.readByte() == present) source.readParcelable<AppVersion>(AppVersion::class.java.classLoader) else null
        this.layouts = if (source.readByte() == present) {
            LinkedHashMap<String, Layout>().also { source.readMap(it, Layout::class.java.classLoader) }
        } else {
            null
        }
        this.oneId = if (source.readByte() == present) source.readParcelable<OneId>(OneId::class.java.classLoader) else null
        this.webServices = if (source.readByte() == present) {
            LinkedHashMap<String, WebService>().also { source.readMap(it, WebService::class.java.classLoader) }
        } else {
            null
        }
        this.version = source.readString()
        val brandOrdinal = source.readInt()
        // A negative int restores UNKNOWN. A non-negative value indexes Brand.values() directly,
        // so it must be below the number of constants or the array access throws.
        this.brand = if (brandOrdinal < 0) Brand.UNKNOWN else Brand.values()[brandOrdinal]
        this.deviceId = source.readString()
        this.schedule = if (source.readByte() == present) source.readParcelable<Schedule>(Schedule::class.java.classLoader) else null
        this.startup = if (source.readByte() == present) source.readParcelable<Startup>(Startup::class.java.classLoader) else null
        this.tvChannels = if (source.readByte() == present) source.readParcelable<TvChannels>(TvChannels::class.java.classLoader) else null
        // Returns null when the writer stored a null list, matching the -1 length written by
        // writeStringList.
        this.supportedTiles = source.createStringArrayList()
        this.stories = if (source.readByte() == present) source.readParcelable<Stories>(Stories::class.java.classLoader) else null
        this.onboarding = if (source.readByte() == present) source.readParcelable<Onboarding>(Onboarding::class.java.classLoader) else null
    }

    /**
     * Holds the JSON keys read by the JSON constructor and the Parcelable creator.
     */
    companion object {

        // Keys
        private const val KEY_ANALYTICS = "analytics"
        /**
         * JSONObject matches keys case-sensitively, so each constant must match the document's
         * spelling exactly, as the capitalised "Stories" key shows.
         */
        private const val KEY_APP_VERSION_OVERRIDE = "app_version_override"
        private const val KEY_BRIGHTLINE = "brightline"
        private const val KEY_INIT = "init"
        private const val KEY_AUTH = "auth"
        private const val KEY_PROFILE = "profile"
        private const val KEY_VIDEO_PLAYER = "videoPlayer"
        private const val KEY_GAMES = "games"
        private const val KEY_QUIZ = "quiz"
        private const val KEY_WATCH_AND_PLAY = "watchAndPlay"
        private const val KEY_COMMON = "common"
        private const val KEY_NOTIFICATIONS = "notifications"
        private const val KEY_LAYOUTS = "layouts"
        private const val KEY_APP_VERSION = "appversion"
        private const val KEY_ONE_ID = "oneid"
        private const val KEY_WEB_SERVICES = "webservices"
        private const val KEY_NAME = "name"
        private const val KEY_SCHEDULE = "schedule"
        private const val KEY_STARTUP = "startup"
        private const val KEY_TV_CHANNELS = "tvChannels"
        private const val KEY_SUPPORTED_TILES = "supportedTiles"
        private const val KEY_STORIES = "Stories"
        private const val KEY_ONBOARDING = "onboarding"

        // Creator
        @JvmField
        val CREATOR: Parcelable.Creator<Configuration> = object : Parcelable.Creator<Configuration> {

            // Android calls this to rebuild a Configuration from a parcel written by
            // writeToParcel.
            override fun createFromParcel(source: Parcel): Configuration = Configuration(source)

            // Used when Android needs a typed array; every slot starts as null.
            override fun newArray(size: Int): Array<Configuration?> = arrayOfNulls(size)
        }
    }
}
