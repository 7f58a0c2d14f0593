/*
 * Wraps a Controller from the unid library behind the UNIDController interface, using injected
 * configuration and acting as that controller's listener. Setting a guest turns it into JSON with
 * Gson and passes it on. A single-thread executor then fetches the unid and reason, waiting at
 * most ten seconds, and copies them into the injected UNIDHandler. Callers asking for the pair are
 * answered through OneIDCallback on that executor thread, finishing a tracker event when a key is
 * given. The init callback logs whether the feature is enabled and, if it is, starts the same
 * fetch.
 */
package com.evtetec.id.android

import android.content.Context

import com.evtetec.dtss.unid.Controller
import com.evtetec.dtss.unid.UnauthenticatedId
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.InjectedExclusionStrategy
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import com.google.gson.GsonBuilder

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.json.JSONObject

class OneIDUNIDController(appContext: Context) : UNIDController, Controller.Listener {

   @Inject
   internal lateinit var unidHandler: UNIDHandler
   @Inject
   internal lateinit var swid: SWID
   @Inject
   internal lateinit var configHandler: ConfigHandler
   @Inject
   internal lateinit var tracker: Tracker
   private var controller: Controller

   //single thread, so submitted tasks run one after another
   private val serialExecutor: ExecutorService = Executors.newFixedThreadPool(1)

   /**
    * Injection must run before configHandler is read below, or the lateinit property throws.
    * serialExecutor is declared above this block, so it already exists when this instance is
    * handed to Controller as its listener.
    */
   init {
      //inject from dagger
      OneIDDagger.getComponent().inject(this)

      val config = configHandler.get()
      controller = Controller(config.clientId, config.environment.toString(), config.language, appContext, this)
   }

   override fun setGuest(guest: Guest?, context: Context) {
      val guestJson: JSONObject? = guest?.run {
         val builder = GsonBuilder()
         // Fields rejected by InjectedExclusionStrategy are left out, and serializeNulls writes
         // null fields as explicit JSON nulls. A null guest skips all of this and passes null to
         // the controller.
         builder.setExclusionStrategies(InjectedExclusionStrategy())
         builder.serializeNulls()
         val gson = builder.create();
         JSONObject(gson.toJson(this))
      }

      controller.setGuest(guestJson, context)

      //refresh our cached unid and reason
      serialExecutor.submit {
         try {
            // This blocks only the executor thread, for at most ten seconds. A timeout or error
            // leaves the cached unid and reason unchanged.
            val unid = controller.unidAndReason.get(10, TimeUnit.SECONDS)
            unidHandler.unid = unid.value
            unidHandler.reason = unid.reason
         } catch (e: Exception) {
            //failures are ignored here
         }
      }
   }

   override fun getUnid(): String? {
      return controller.unid
   }

   override fun getUnidReason(): String? {
      return controller.reason
   }

   override fun getUnidAndReason(trackerEventKey: TrackerEventKey?, callback: OneIDCallback<UnidCallbackData>) {
      serialExecutor.submit {
         try {
            val unid = controller.unidAndReason.get(10, TimeUnit.SECONDS)

            // The capacity is only a sizing hint. The keys "unid" and "unidReason" are the ones
            // onInit reads back.
            val map = HashMap<String, String> (4)
            map["unid"] = unid.value
            map["unidReason"] = unid.reason
            unidHandler.unid = unid.value
            unidHandler.reason = unid.reason

            trackerEventKey?.run {
               // On success the event is finished with no error details. The failure path adds a
               // code, a category and a message.
               tracker.finishEvent(this, false)
            }

            callback.onSuccess(UnidCallbackData(true, null, map))

         } catch (e: Exception) {
            trackerEventKey?.run {
               tracker.finishEvent(this, false, "MISSING_VALUE", "FAILURE_BY_DESIGN", "missing(unidValue)")
            }

            // Any exception, including a ten-second timeout, is reported as MISSING_VALUE with the
            // cause attached.
            callback.onFailure(UnidCallbackData(false, OneIDError(
               errorCode = "MISSING_VALUE",
               errorDescription = "Unable to retrieve UNID",
               exception = e)))
         }
      }
   }

   override fun onInit(enabled: Boolean) {
      tracker.trackInstantEvent(
          action = EventAction.LOG_INIT_UNID,
          swid = swid.get(),
          message = String.format("enabled(%s)", if (enabled) "true" else "false")
      )

      if (enabled) {
         // The success handler writes the same values that getUnidAndReason has already stored in
         // unidHandler. Failures are dropped.
         getUnidAndReason(null, object : OneIDCallback<UnidCallbackData> {
            override fun onSuccess(data: UnidCallbackData) {
               unidHandler.unid = data.result?.get("unid")
               unidHandler.reason = data.result?.get("unidReason")
            }

            override fun onFailure(data: UnidCallbackData) {
            }
         })
      }
   }

   /**
    * Send results from the controller are not acted on here.
    */
   override fun onSendFailure(message: String?) {
   }

   override fun onSendSuccess(unauthenticatedId: UnauthenticatedId?) {
   }

}
