/*
 * Sends screen states and user actions to Adobe Mobile Analytics, adding a shared map of platform,
 * locale, SIM country, selected theme and login status to every call. The init block hands the
 * application context to Config, so tracking works as soon as the provider is built, and activity
 * resume and pause start and pause lifecycle collection. Each trackState or trackAction call first
 * refreshes globalContext and then sends a copy with the per-call keys added. Being a singleton,
 * the one globalContext map is shared by all callers.
 */
package com.evtetec.starwarshub_goo.analytics

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.evtetec.starwarshub_goo.R
import com.evtetec.starwarshub_goo.base.UserManager
import com.evtetec.starwarshub_goo.di.AppContext
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

private const val PLATFORM = "platform"
private const val PLATFORM_NAME = "Android"
private const val LANGUAGE_CODE = "Language"
private const val COUNTRY = "Country"
private const val CARRIER_EDITION = "edition"
private const val PREVIOUS_PAGE = "PreviousPage"
private const val EVENT_TYPE = "eventType"
private const val APP_THEME = "AppTheme"
private const val APP_THEME_DROID = "Droid"
private const val APP_THEME_DARK = "Dark Side"
private const val APP_THEME_LIGHT = "Light Side"
private const val APP_THEME_NOT_SELECTED = "Not Selected"
private const val LOGIN_STATUS = "LoginStatus"

@Singleton
class OmnitureAnalyticsProvider @Inject constructor(
    @AppContext private val applicationContext: Context,
    private val userManager: UserManager,
    private val oneIdWrapperProvider: Lazy<OneIDWrapper>
) : AnalyticsProvider {

    /**
     * Nullable, so a device without the telephony service still tracks, with a null edition value.
     */
    private val telephonyManager: TelephonyManager? =
        applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    private val globalContext: MutableMap<String, Any?> = mutableMapOf(PLATFORM to PLATFORM_NAME)

    init {
        Config.setContext(applicationContext)
    }

    override fun trackActivityResume(activity: Activity) {
        Config.collectLifecycleData(activity)
    }

    override fun trackActivityPause(activity: Activity) {
        Config.pauseCollectingLifecycleData()
    }

    override fun trackState(
        previous: String?,
        current: String,
        additionalData: Map<String, String>?
    ) {
        updateGlobalContext()
        // A copy keeps per-call keys such as PreviousPage out of the shared map, so they do not
        // carry over into later calls.
        val context = globalContext.toMutableMap()
        additionalData?.let { context.putAll(additionalData) }
        // Set after additionalData, so the previous page wins over a PreviousPage key in
        // additionalData, and it is stored even when null.
        context[PREVIOUS_PAGE] = previous

        Analytics.trackState(current, context)
    }

    override fun trackAction(
        type: String,
        name: String,
        additionalData: Map<String, Any?>?
    ) {
        updateGlobalContext()
        val context = globalContext.toMutableMap()
        // Set before additionalData, so an eventType key in additionalData replaces the type
        // argument.
        context[EVENT_TYPE] = type
        additionalData?.let { context.putAll(additionalData) }

        Analytics.trackAction(name, context)
    }

    /**
     * Values are read again on every call, so a change of locale, theme or login between events
     * shows up in the next event.
     */
    private fun updateGlobalContext() {
        with(globalContext) {
            this[LANGUAGE_CODE] = Locale.getDefault().language
            this[COUNTRY] = Locale.getDefault().country
            this[CARRIER_EDITION] = telephonyManager?.simCountryIso
            // Any theme id outside the three known styles, including none at all, is reported as
            // "Not Selected".
            this[APP_THEME] = when (userManager.themeId) {
                R.style.AppThemeDark -> {
                    APP_THEME_DARK
                }
                R.style.AppThemeLight -> {
                    APP_THEME_LIGHT
                }
                R.style.AppThemeDroid -> {
                    APP_THEME_DROID
                }
                else -> {
                    APP_THEME_NOT_SELECTED
                }
            }
            // The Lazy wrapper is first resolved on the first tracking call, not at construction,
            // and gives "logged in" or "logged out".
            this[LOGIN_STATUS] = with(oneIdWrapperProvider.get()) {
                "logged ${if (isLoggedIn) "in" else "out"}"
            }
        }
    }
}
