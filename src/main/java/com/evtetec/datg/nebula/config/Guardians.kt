/*
 * Guardians is a process-wide singleton. It holds the remote app configuration and the user
 * identity values: SWID, OneID, profile JWT, profile id and parent profile id. initialize must run
 * first. It stores the application context and default shared preferences, sets global request
 * headers and SWID cookies, then fetches the configuration JSON and parses it into a
 * Configuration. Identity getters load lazily from KylnInternalStorage into in-memory caches, and
 * setters persist each change and emit it through a BehaviorSubject exposed as an Observable. The
 * section accessors read through configuration and return null until a fetch has succeeded.
 */
package com.evtetec.datg.nebula.config

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.evtetec.datg.drax.Optional
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.track
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.config.model.Ads
import com.evtetec.datg.nebula.config.model.AnalyticSuite
import com.evtetec.datg.nebula.config.model.AppVersion
import com.evtetec.datg.nebula.config.model.Auth
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.config.model.Brightline
import com.evtetec.datg.nebula.config.model.Common
import com.evtetec.datg.nebula.config.model.Configuration
import com.evtetec.datg.nebula.config.model.ContinuousPlayback
import com.evtetec.datg.nebula.config.model.Games
import com.evtetec.datg.nebula.config.model.Init
import com.evtetec.datg.nebula.config.model.Layout
import com.evtetec.datg.nebula.config.model.Live
import com.evtetec.datg.nebula.config.model.Notification
import com.evtetec.datg.nebula.config.model.Onboarding
import com.evtetec.datg.nebula.config.model.OneId
import com.evtetec.datg.nebula.config.model.Profile
import com.evtetec.datg.nebula.config.model.Quiz
import com.evtetec.datg.nebula.config.model.Schedule
import com.evtetec.datg.nebula.config.model.Startup
import com.evtetec.datg.nebula.config.model.Stories
import com.evtetec.datg.nebula.config.model.TvChannels
import com.evtetec.datg.nebula.config.model.Update
import com.evtetec.datg.nebula.config.model.VideoPlayer
import com.evtetec.datg.nebula.config.model.WatchAndPlay
import com.evtetec.datg.nebula.config.model.WebService
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONObject

/**
 * Guardian Manager sets up the Configuration to be ready for Nebula features
 *
 */
object Guardians {

    private const val SWID_KEY = "SWID"
    /**
     * Full URLs are the targets passed to addCookie, while the bare domains become the cookie's
     * domain attribute with a leading dot, so the cookie covers the domain and its subdomains.
     */
    private const val FULL_EDGE_DOMAIN = "https://www.edgedatg.com"
    private const val FULL_GO_DOMAIN = "https://www.go.com"
    private const val EDGE_DOMAIN = "edgedatg.com"
    private const val GO_DOMAIN = "go.com"
    private const val TAG = "Guardians"

    /**
     * Null means not yet loaded, so the getter reads storage again on every call while no SWID is
     * stored.
     */
    private var cachedSwId: String? = null

    /**
     * Created as a BehaviorSubject but exposed as a plain Observable; setters cast it back to
     * emit. Late subscribers get the last emitted value, and nothing is emitted until the first
     * change made through a setter.
     */
    @JvmStatic
    val swIdObserver: Observable<Optional<String>> = BehaviorSubject.create()

    // OneId
    private var cachedOneId: String? = null

    @JvmStatic
    val oneIdObserver: Observable<Optional<String>> = BehaviorSubject.create()


    // Profile Jwt
    private var cachedProfileJwt: String? = null

    @JvmStatic
    val profileJwtObserver: Observable<Optional<String>> = BehaviorSubject.create()

    // Profile Id
    private var cachedProfileId: String? = null

    @JvmStatic
    val profileIdObserver: Observable<Optional<String>> = BehaviorSubject.create()

    // Parent Profile Id
    private var cachedParentProfileId: String? = null

    @JvmStatic
    val parentProfileIdObserver: Observable<Optional<String>> = BehaviorSubject.create()


    /**
     * All keys except the OneID one index the Kyln file named by PERSISTENCE_FILE_NAME; the OneID
     * key is used in the default shared preferences instead.
     */
    const val PERSISTENCE_KEY_SW_ID= "datg_swid"
    const val PERSISTENCE_KEY_ONE_ID= "datg_oneid"
    const val PERSISTENCE_KEY_JWT_ID= "datg_profile_jwt"
    const val PERSISTENCE_KEY_LAST_USED_PROFILE_ID= "datg_active_profile_id"
    const val PERSISTENCE_KEY_PARENT_PROFILE_ID= "datg_parent_profile_id"
    const val PERSISTENCE_FILE_NAME= ".datg_preference"
    const val PERSISTANCE_SHARED_PREFS_FILE_NAME = ".datg_shared_preferences"

    /**
     * Set only by initialize; until then OneID writes are dropped and reads fall back to
     * cachedOneId.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Holds the last `latest` version already evaluated by isUpdateAvailable, so the
     * optional-update flag is raised once per version.
     */
    const val PERSISTENCE_KEY_LATEST_UPDATE_VERSION_CHECKED = "datg_latest_version"

    /**
     * The id is "p" followed by a random UUID string. It is called only from the parentProfileId
     * getter, which has already checked the context, so the id is persisted there.
     */
    private fun generateParentProfileId(): String{
        val newProfileId = "p"+UUID.randomUUID().toString()
        applicationContext?.let {
                val pref =
                    KylnInternalStorage(PERSISTENCE_FILE_NAME, it)
                pref.put(Guardians.PERSISTENCE_KEY_PARENT_PROFILE_ID, newProfileId)
        } ?: Groot.warn(TAG, "Configuration context uninitialized, parentProfileId not saved in Kyln.")

        return newProfileId
    }

    /**
     * A non-null value is stored and a null value removes the key, so clearing a property also
     * clears its persisted copy.
     */
    private fun updateKyln(persistenceId: String, value: String?, context: Context) {
        val kyln = KylnInternalStorage(PERSISTENCE_FILE_NAME, context)
        value?.let {
            kyln.put(persistenceId, it)
        } ?: kyln.remove(persistenceId)
    }

    /**
     * The calendar supplies the current instant, but the "Z" pattern formats the offset of the
     * formatter's own zone, which is the device default. In India, for example, the result is
     * "+0530", not "+0000".
     */
    @JvmStatic
    internal fun timeZoneOffset(): String {
        val tz = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val format = SimpleDateFormat("Z", Locale.getDefault())

        return format.format(tz.time)
    }

    /**
     * The first successful read is cached for the life of the process. A null context always
     * yields null, even when a value is cached.
     */
    @JvmStatic
    var swId: String?
        get() {
            applicationContext?.let {
                if (cachedSwId == null){
                    cachedSwId = KylnInternalStorage(PERSISTENCE_FILE_NAME, it)
                        .get(PERSISTENCE_KEY_SW_ID, String::class.java)
                }
                return cachedSwId
            }
            return null
        }

        set(value) {
            applicationContext?.let {
                // Setting the current value is a no-op: no cookie changes, no storage write and no
                // emission.
                if (cachedSwId != value){
                    cachedSwId = value
                    // Remove existing cookies for both variants of url w/ domain
                    Rocket.removeCookie("SWID", GO_DOMAIN)
                    Rocket.removeCookie("SWID", EDGE_DOMAIN)

                    value?.let { // Add SWID cookie for both base domains
                        Rocket.addCookie(FULL_GO_DOMAIN,"$SWID_KEY=$value; domain=.$GO_DOMAIN")
                        Rocket.addCookie(FULL_EDGE_DOMAIN, "$SWID_KEY=$value; domain=.$EDGE_DOMAIN")
                    }

                    updateKyln(PERSISTENCE_KEY_SW_ID, value, it)

                    (swIdObserver as? BehaviorSubject<Optional<String>>)?.onNext(Optional.fromNullable(cachedSwId))
                }
            } ?: Groot.warn(TAG, "Error setting SwId, Guardians's context is null.")
        }

    @JvmStatic
    var oneId: String?
        get() {
            // Shared preferences take precedence, and the cache is used only when preferences are
            // unset or hold no OneID.
            return sharedPreferences?.getString(Guardians.PERSISTENCE_KEY_ONE_ID, null) ?: cachedOneId
        }

        set(value) {
                // The comparison uses the in-memory cache, not what the getter returns, so a value
                // held only in preferences does not count as current.
                if (cachedOneId != value){
                    cachedOneId = value
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the getter sees the new value immediately.
                    sharedPreferences?.edit()?.putString(PERSISTENCE_KEY_ONE_ID, value)?.apply()

                    (oneIdObserver as? BehaviorSubject<Optional<String>>)?.onNext(Optional.fromNullable(cachedOneId))
                }
        }

    @JvmStatic
    var profileJwt: String?
        get() {
            applicationContext?.let {
                if (cachedProfileJwt == null){
                    cachedProfileJwt = KylnInternalStorage(PERSISTENCE_FILE_NAME, it)
                        .get(PERSISTENCE_KEY_JWT_ID, String::class.java)
                }
                return cachedProfileJwt
            }
            return null
        }

        set(value) {
            applicationContext?.let {
                // Unlike the other setters, this compares against the getter, which may first load
                // the stored JWT into the cache.
                if (profileJwt != value){
                    cachedProfileJwt = value

                    updateKyln(PERSISTENCE_KEY_JWT_ID, value, it)

                    (profileJwtObserver as? BehaviorSubject<Optional<String>>)?.onNext(Optional.fromNullable(cachedProfileJwt))
                }
            } ?: Groot.warn(TAG, "Error setting profileJwt, Guardians's context is null.")
        }

    @JvmStatic
    var profileId: String?
        get() {
            applicationContext?.let {
                if (cachedProfileId == null){
                    // With no stored last-used profile, this falls back to parentProfileId, which
                    // may generate and persist a new parent id. The fallback is cached but not
                    // written under the last-used key.
                    cachedProfileId = KylnInternalStorage(PERSISTENCE_FILE_NAME, it)
                        .get(PERSISTENCE_KEY_LAST_USED_PROFILE_ID, String::class.java) ?: parentProfileId
                }
                return cachedProfileId
            }
            return null
        }

        set(value) {
            applicationContext?.let {
                if (cachedProfileId != value){
                    cachedProfileId = value

                    updateKyln(PERSISTENCE_KEY_LAST_USED_PROFILE_ID, value, it)

                    (profileIdObserver as? BehaviorSubject<Optional<String>>)?.onNext(Optional.fromNullable(cachedProfileId))
                }
            } ?: Groot.warn(TAG, "Error setting profileId, Guardians's context is null.")
        }

    @JvmStatic
    var parentProfileId: String?
        get() {
            applicationContext?.let {
                if (cachedParentProfileId == null){
                    cachedParentProfileId = KylnInternalStorage(PERSISTENCE_FILE_NAME, it)
                        .get(PERSISTENCE_KEY_PARENT_PROFILE_ID, String::class.java) ?: generateParentProfileId()
                }
                return cachedParentProfileId
            }
            return null
        }

        set(value) {
            applicationContext?.let {
                if (cachedParentProfileId != value) {
                    cachedParentProfileId = value

                    // Switching the parent also makes it the active profile and drops the JWT.
                    // Those setters persist and emit before the parent id itself is stored and
                    // emitted, so profile id and JWT subscribers are notified first. The JWT emits
                    // only if it was non-null.
                    profileId = value
                    profileJwt = null

                    updateKyln(PERSISTENCE_KEY_PARENT_PROFILE_ID, value, it)

                    (parentProfileIdObserver as? BehaviorSubject<Optional<String>>)?.onNext(Optional.fromNullable(cachedParentProfileId))
                }
            } ?: Groot.warn(TAG, "Error setting parentProfileId, Guardians's context is null.")
        }

    /**
     * Set by initialize and cleared by clear. Every Kyln-backed identity accessor depends on it.
     */
    var applicationContext: Context? = null

    /**
     * Replaced only when a configuration response parses successfully, and reset to null by clear.
     */
    internal var configuration: Configuration? = null

    val brand: Brand?
        get() = configuration?.brand

    /**
     * Writes go into the current configuration object, so they are lost while it is null and when
     * a new configuration replaces it.
     */
    var device: String?
        get() = configuration?.deviceId
        set(value) { configuration?.deviceId = value }

    val version: String?
            get() = configuration?.version

    val appVersionOverride: String?
        get() = configuration?.appVersionOverride
    /** Brand Configuration */
    val brightline: Brightline?
        get() = configuration?.brightline
    val init: Init?
        get() = configuration?.init
    val auth : Auth?
        get() = configuration?.auth

    val profile: Profile?
        get() = configuration?.profile
    val videoPlayer: VideoPlayer?
        get() = configuration?.videoPlayer
    val games: Games?
        get() = configuration?.games
    val quiz: Quiz?
        get() = configuration?.quiz
    val watchAndPlay: WatchAndPlay?
        get() = configuration?.watchAndPlay

    /** Video Player Configuration */
    val ads: Ads?
        get() = videoPlayer?.ads
    val live: Live?
        get() = videoPlayer?.live
    val continuousPlayback: ContinuousPlayback?
        get() = videoPlayer?.continuousPlayback

    val common: Common?
        get() = configuration?.common
    val notifications: List<Notification>?
        get() = configuration?.notifications
    val appVersion: AppVersion?
        get() = configuration?.appVersion
    val layouts: Map<String, Layout>?
        get() = configuration?.layouts
    val oneIdConfiguration: OneId?
        get() = configuration?.oneId
    val analytics: Map<String, AnalyticSuite>?
        get() = configuration?.analytics
    val schedule: Schedule?
        get() = configuration?.schedule
    val startup: Startup?
        get() = configuration?.startup
    val tvChannels: TvChannels?
        get() = configuration?.tvChannels
    val supportedTiles: List<String>?
        get() = configuration?.supportedTiles

    val stories: Stories?
        get() = configuration?.stories

    val onboarding: Onboarding?
        get() = configuration?.onboarding

    /**
     * Initiating Guardians manager to load configuration from the selected url.
     * Get context to cache swid to reuse it on future calls.
     *
     * @param context Context.
     * @param url Configuration Url.
     * @param brand Configuration Brand
     * @param deviceId Configuration Device Id
     * @param appVersion Configuration App version
     * @param osVersion OS Version, optional
     * @return a [Single] with [Response]
     */
    @JvmStatic
    fun initialize(context: Context, url: String, brand: Brand, deviceId: String, appVersion: String, osVersion: String? = null): Single<Response> {

        // Keeping the application context avoids holding a reference to a shorter-lived context
        // such as an Activity.
        applicationContext = context.applicationContext
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences (applicationContext)

        // Global headers apply to every later Rocket request, including the configuration fetch
        // below.
        Rocket.addGlobalHeader("User-Agent", Rocket.getDefaultUserAgent(context.packageName, appVersion))

        // Add timeZone info globally to requests
        val timeZone = timeZoneOffset()
        Rocket.addGlobalHeader("DATG-USERTZ", timeZone)

        // A null or empty OS version sends no header.
        if (!osVersion.isNullOrEmpty()) {
            Rocket.addGlobalHeader("osversion", osVersion)
        }

        // Reading swId here loads any stored SWID now that the context is set, and restores its
        // cookies before the configuration request.
        swId?.let {
            Rocket.removeCookie("SWID", "go.com")
            Rocket.removeCookie("SWID", "edgedatg.com")
            Rocket.addCookie(FULL_GO_DOMAIN,"$SWID_KEY=$it; domain=.$GO_DOMAIN")
            Rocket.addCookie(FULL_EDGE_DOMAIN,"$SWID_KEY=$it; domain=.$EDGE_DOMAIN")
        }

        val request = Rocket.get(url).create()

        return request.track()
                .map {

                    it.let {
                        // With no SWID stored, SWID cookies for both domains are removed once the
                        // response arrives.
                        if (swId==null) {
                            Rocket.removeCookie("SWID", "go.com")
                            Rocket.removeCookie("SWID", "edgedatg.com")
                        }

                        // A malformed body makes JSONObject throw inside map, so the Single fails
                        // and the previous configuration is kept.
                        val jsonObject = (JSONObject(it.stringBody))

                        // Captures the brand, device id and app version passed to initialize
                        // together with the parsed JSON.
                        Guardians.configuration = Configuration(jsonObject, brand, deviceId, appVersion)
                    }

                    return@map it
                }
                .handleApiError(Component.CONFIGURATION_MANAGER, Element.CONFIG_INITIALIZATION)
    }

    @JvmStatic
    fun isConfigured(): Boolean {
        // True from the first successful fetch until clear.
        return configuration != null
    }

    @Throws(com.evtetec.datg.groot.Oops::class)
    @JvmStatic
    fun isUpdateAvailable(): Update {
        // Missing data is checked in this order: required version, current version, latest
        // version, then context. Each absence throws an Oops naming the missing piece.
        appVersion?.required?.let { required ->

            val current = version ?: throw Oops(
                    "Current version is null",
                    IllegalStateException(),
                    Component.CONFIGURATION_MANAGER,
                    Element.STARTUP_UPDATE_AVAILABLE,
                    com.evtetec.datg.groot.InstrumentationCode.ErrorCode.DEFAULT
            )
            appVersion?.latest?.let { optional ->
                val context = applicationContext ?: throw Oops(
                        "Context is null",
                        IllegalStateException(),
                        Component.CONFIGURATION_MANAGER,
                        Element.STARTUP_UPDATE_AVAILABLE,
                        com.evtetec.datg.groot.InstrumentationCode.ErrorCode.DEFAULT
                    )

                val kyln = KylnInternalStorage(PERSISTENCE_FILE_NAME, context)
                val lastVersionChecked: String? = kyln.get(PERSISTENCE_KEY_LATEST_UPDATE_VERSION_CHECKED, String::class.java)

                // A required update is reported on every call while the current version is not
                // compatible with the required one.
                val isUpdateRequired = !current.isVersionCompatibleWith(required)
                var isUpdateOptional = false

                // The optional flag is computed only the first time a given latest version is
                // seen. For example, with latest "5.2" and stored "5.1", it is evaluated and "5.2"
                // is stored. Later calls then report false until latest changes.
                if (optional != lastVersionChecked) {
                    isUpdateOptional = !current.isVersionCompatibleWith(optional)
                    // The version is stored even when no optional update is needed, so an
                    // unchanged latest never raises the flag again.
                    kyln.put(PERSISTENCE_KEY_LATEST_UPDATE_VERSION_CHECKED, optional)
                }

                return Update(isUpdateOptional, isUpdateRequired)
            } ?: throw Oops(
                    "Optional version is null",
                    IllegalStateException(),
                    Component.CONFIGURATION_MANAGER,
                    Element.STARTUP_UPDATE_AVAILABLE,
                    com.evtetec.datg.groot.InstrumentationCode.ErrorCode.DEFAULT
            )
        } ?: throw Oops(
                "Required version is null",
                IllegalStateException(),
                Component.CONFIGURATION_MANAGER,
                Element.STARTUP_UPDATE_AVAILABLE,
                com.evtetec.datg.groot.InstrumentationCode.ErrorCode.DEFAULT
            )
    }

    @JvmStatic
    fun getWebService(webService: String): WebService? {
        // Returns null when unconfigured or when no service has that name.
        return configuration?.webServices?.get(webService)
    }

    @JvmStatic
    fun clear() {
        // Only the configuration and context are dropped. Cached identity values, preferences,
        // cookies and global headers remain. Afterwards, Kyln-backed getters return null and their
        // setters only warn, while oneId keeps working through shared preferences.
        Guardians.configuration = null
        applicationContext = null
    }
}
