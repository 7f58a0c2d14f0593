package com.evtetec.dtss.unid;

import android.content.Context;

import com.android.volley.VolleyError;
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coordinates the site config fetch with the UNID session. Config, session and reason work all run
 * on one single-thread executor, so those tasks run strictly in submission order.
 */
public class Controller implements com.evtetec.dtss.unid.Listener {

  private static final String TAG = Controller.class.getSimpleName();

  private static final String SITE_CONFIG_KEY = "siteConfig";
  private static final String UNID_CONFIG_KEY_PATH = "clientInfo.unid";
  private static final String UNID_MASTER_SWITCH_KEY = "enabled";
  private static final String UNID_CLASSIFICATION_KEY = "siteClassification";

  private static final String GUEST_PROFILE_KEY = "profile";
  private static final String GUEST_AGE_BAND_KEY = "ageBand";
  private static final String GUEST_SWID_KEY = "swid";

  private static final String AGE_BAND_CHILD = "CHILD";
  private static final String DEFAULT_LANGUAGE_CODE = "en-US";

  private static final long UNID_ASYNC_TIMEOUT = 5;
  private static final long REASON_ASYNC_TIMEOUT = 3;

  public interface Listener {
    void onInit(boolean enabled);
    void onSendFailure(String message);
    void onSendSuccess(UnauthenticatedId unid);
  }

  protected enum Classification {
    UNKNOWN,
    FF,
    GA,
    PK
  }

  /**
   * One thread is what orders a send after a config fetch submitted before it, because the fetch
   * task blocks that thread until its callback fires.
   */
  private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();

  private String clientId;
  private String environment;
  private String languageCode = DEFAULT_LANGUAGE_CODE;
  private String ageBand;

  private Classification classification = Classification.UNKNOWN;
  private boolean isEnabled = false;

  private Listener listener;
  private Session session;


  private Reason unidReason = Reason.DISABLED;

  /**
   * Instantiate a new UnidController
   *
   * By default, uses "en-US" as the language code.
   *
   * @param clientId client identifier 
   * @param environment configured environment (eg., QA, PROD)
   * @param context the Android context
   */
  public Controller(String clientId, String environment, Context context) {
    this(clientId, environment, DEFAULT_LANGUAGE_CODE, context);
  }

  public Controller(String clientId, String environment, Context context, Listener listener) {
    this(clientId, environment, DEFAULT_LANGUAGE_CODE, context, listener);
  }

  /**
   * Instantiate a new UnidController
   *
   * @param clientId client identifier
   * @param environment configured environment (eg., QA, PROD)
   * @param languageCode the language code
   * @param context the Android context
   */
  public Controller(String clientId, String environment, String languageCode, Context context) {
    this(clientId, environment, languageCode, context, null);
  }

  /**
   * Instantiate a new UnidController
   *
   * @param clientId client identifier 
   * @param environment configured environment (eg., QA, PROD)
   * @param languageCode the language code
   * @param context the Android context
   * @param listener listener for initial UNID config response (listener also notified of future responses, but not retroactive ones)
   */
  public Controller(String clientId, String environment, String languageCode, Context context, Listener listener) {
    this.clientId = clientId;
    this.environment = environment;
    if(languageCode != null) {
      this.languageCode = languageCode;
    }
    this.listener = listener;
    fetchConfig(context, true);
  }

  /**
   * Fetches site config from bundler
   * @param context Android context
   * @param isInit for first-time config fetch
   */
  private void fetchConfig(Context context, boolean isInit) {
    // A new lock is made per fetch. Every callback path sets the flag and calls notifyAll on it
    // to release the executor thread waiting below; the flag keeps an early notify from being lost.
    final Object lock = new Object();
    final boolean[] configDone = {false};

    serialExecutor.submit(new Runnable() {
      public void run() {
        SiteConfigAndL10nProvider.getInstance(SiteConfigAndL10nProvider.BundlerVersion.V4,
                                              clientId, environment, languageCode, ageBand, context)
        .getConfig(new SiteConfigAndL10nProvider.Listener() {
          @Override
          public void onConfigLoadSuccess(JSONObject config) {
            JSONObject siteConfig;
            try {
              siteConfig = config.getJSONObject(SITE_CONFIG_KEY);
            } catch (JSONException e) {
              LogInstrumentation.e(TAG, "Unable to get the siteConfig JSONObject {}", e);
              siteConfig = null;
            }

            /*
              Step down into site config to retrieve UNID key values
             */
            JSONObject key = siteConfig;
            // The split argument is a regex, hence the escaped dot; the path walks siteConfig →
            // clientInfo → unid. A missing or non-object step logs, releases the waiting thread
            // and returns. isEnabled, classification and onInit are then left untouched.
            String[] keyParts = UNID_CONFIG_KEY_PATH.split("\\.");
            for(String keyPart : keyParts) {
              Object obj = key != null ? key.opt(keyPart) : null;

              if (obj instanceof JSONObject) {
                key = (JSONObject)obj;
              }
              else {
                LogInstrumentation.e(TAG,
                        "Error retrieving UNID config. " + keyPart + " not found.");
                synchronized (lock) {
                  configDone[0] = true;
                  lock.notifyAll();
                }
                return;
              }
            }

            // optBoolean gives false when the key is missing or not a boolean.
            isEnabled = key.optBoolean(UNID_MASTER_SWITCH_KEY);

            // Classification
            String audienceText = key.optString(UNID_CLASSIFICATION_KEY);
            // An absent or empty value keeps the previous classification. valueOf is
            // case-sensitive, so an unknown value only logs and also keeps the previous one.
            if (audienceText != null && !audienceText.isEmpty()) {
              try {
              classification = Classification.valueOf(audienceText);
            }
            catch (IllegalArgumentException e) {
              LogInstrumentation.e(TAG,
                      "Client config contained an invalid/unknown audience value: " + audienceText, e);
              }
            }

            synchronized (lock) {
              configDone[0] = true;
              lock.notifyAll();
            }

            // onInit fires only for the constructor's fetch. PK is reported as disabled even when
            // the master switch is on.
            if(listener != null && isInit) {
              listener.onInit(isEnabled && classification != Classification.PK);
            }
          }

          @Override
          public void onConfigLoadFailure(VolleyError error) {
            // A failed load leaves isEnabled and classification as they were.
            LogInstrumentation.e(TAG, "Failed to load the client config.", error);

            synchronized (lock) {
              configDone[0] = true;
              lock.notifyAll();
            }
          }
        });

        synchronized (lock) {
          /*
              Block the serial executor until the config callback has run.
             */
          try {
            // Runs on the executor thread. An interrupt is logged and simply ends this task.
            while (!configDone[0]) {
              lock.wait();
            }
          } catch (InterruptedException e) {
            LogInstrumentation.e(TAG, "Interrupted while waiting for site config to load.", e);
          }
        }
      }
    });
  }

  public void setGuest(JSONObject guest, final Context context) {
    // Get age band
    final String ageBand = getAgeBand(guest);

    // Re-fetches on any change of age band, including a non-null value becoming null. Only
    // null→null or the same value skips it. An empty band, which is a profile without ageBand,
    // counts as different from null.
    if ((this.ageBand != null && !this.ageBand.equals(ageBand)) || (ageBand != null && this.ageBand == null)) {
      // age band state has changed, re-fetch site config for new age band
      this.ageBand = ageBand;
      // Submitted before the send task below, so that task sees the config for the new age band.
      fetchConfig(context, false);
    }

    serialExecutor.submit(new Runnable() {
      @Override
      public void run() {
        if (!isEnabled)
          return;

        // Set whenever the switch is on, whichever branch runs next.
        unidReason = Reason.AUDIENCE;

        switch (classification) {
          case GA:
            // For GA a null guest is not a child, so a UNID is sent with a null swid. For FF a
            // null guest clears the session instead.
            if (isChild(guest))
              session = null;
            else
              sendUnid(context, getSwid(guest));
            break;
          case FF:
            if (guest == null || isChild(guest))
              session = null;
            else
              sendUnid(context, getSwid(guest));
            break;
          case PK:
            break;
          default:
            LogInstrumentation.d(TAG, "Unknown READ classification value.");
            break;
        }
      }
    });
  }

  /**
   * Retrieve the age band of the guest, if available.
   *
   * @param guest current guest details
   * @return age band if available, null otherwise
   */
  private String getAgeBand(JSONObject guest) {
    if(guest == null) {
      return null;
    }

    String ageBand = null;
    JSONObject profile = guest.optJSONObject(GUEST_PROFILE_KEY);
    if(profile != null) {
      // optString gives "" when ageBand is missing. That value is never CHILD.
      ageBand = profile.optString(GUEST_AGE_BAND_KEY);
    }
    return ageBand;
  }

  /**
   * Check whether or not the guest age band indicates they are a child.
   *
   * @param guest current guest details
   * @return true if guest is a child, false otherwise
   */
  private boolean isChild(JSONObject guest) {
    return AGE_BAND_CHILD.equals(getAgeBand(guest));
  }

  /**
   * Retrieve the swid from the guest details.
   *
   * @param guest current guest details
   * @return swid if available (and not empty), null otherwise
   */
  private String getSwid(JSONObject guest) {
    if(guest == null) {
      return null;
    }

    JSONObject profile = guest.optJSONObject(GUEST_PROFILE_KEY);
    if(profile != null) {
      String swid = profile.optString(GUEST_SWID_KEY);
      // A missing swid arrives as "" from optString and is turned into null here.
      if(!swid.isEmpty()) {
        return swid;
      }
    }
    return null;
  }

  /**
   * The first call creates the session, later calls only update its swid. If init throws, session
   * stays null and the next call tries again.
   */
  void sendUnid(Context ctx, String swid) {

    if (session == null) {
      try {
        session = Session.init(ctx, clientId, swid, this, environment);
      } catch (PermissionMissingException e) {
        LogInstrumentation.e(TAG, "Missing required permissions from manifest.", e);
      }
    } else {
      session.setSwid(swid);
    }
  }

  /**
   * @deprecated use {@link #getUnidAndReason()}
   * Synchronously get the UNID value.
   *
   * Will return null UNID value early, if known to do so.
   *
   * @return the UNID value, or null
   */
  @Deprecated
  public String getUnid() {
    String unid = null;

    // Blocks the caller for up to 3 s for the reason, then up to 5 s for the value. Called from
    // the executor thread, the reason task cannot start, so it times out and reports ERROR.
    if(getReasonEnum().canBeExposed) {
      try {
        if(this.session != null) {
          unid = this.session.getUnid().get(UNID_ASYNC_TIMEOUT, TimeUnit.SECONDS);
        }
      } catch (InterruptedException e) {
        LogInstrumentation.e(TAG, "UNID value retrieval was interrupted.", e);
      } catch (ExecutionException e) {
        LogInstrumentation.e(TAG, "UNID value retrieval failed.", e);
      } catch (TimeoutException e) {
        LogInstrumentation.e(TAG, "UNID value retrieval timed out. Waited " + UNID_ASYNC_TIMEOUT + " seconds.", e);
      }
    }

    return unid;
  }

  /**
   * Get the UNID value and reason.
   *
   * Note: Callers should strongly avoid chaining off Future.
   *
   * @return UNID object, never null
   */
  public Future<UNID> getUnidAndReason() {
    return this.serialExecutor.submit(new Callable<UNID> () {
      @Override
      public UNID call() throws Exception {
        if(session == null) {
          return new UNID(null, unidReason.code());
        }

        // Waits without a timeout, holding the executor until the session reports. A null session
        // reason falls back to unidReason.
        Reason r = session.getReason().get();
        if(r == null) {
          r = unidReason;
        }

        if(r.canBeExposed && session != null) {
          return new UNID(session.getUnid().get(), r.code());
        }

        return new UNID(null, r.code());
      }
    });
  }

  /**
   * Call session to retrieve the session's reason, if available, or null.
   *
   * @return session's Reason
   */
  protected Reason getSessionReasonEnum() {
    Future<Reason> futureReason = this.serialExecutor.submit(new Callable<Reason>() {
      @Override
      public Reason call() throws Exception {
        if(session == null) {
          return null;
        }
        return session.getReason().get();
      }
    });

    Reason reason = null;

    try {
      // Timeout, interrupt and failure all become Reason.ERROR. Null means there is no session, or
      // the session reported no reason.
      reason = futureReason.get(REASON_ASYNC_TIMEOUT, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      LogInstrumentation.e(TAG, "UNID reason retrieval was interrupted.", e);
      reason = Reason.ERROR;
    } catch (ExecutionException e) {
      LogInstrumentation.e(TAG, "UNID reason retrieval failed.", e);
      reason = Reason.ERROR;
    } catch (TimeoutException e) {
      LogInstrumentation.e(TAG, "UNID reason took too long to retrieve. Waited " + REASON_ASYNC_TIMEOUT + " seconds.", e);
      reason = Reason.ERROR;
    }

    return reason;
  }

  /**
   * Get the UNID reason.
   *
   * @return UNID reason
   */
  private Reason getReasonEnum() {

    Reason reason = getSessionReasonEnum();

    return (reason == null ? unidReason : reason);
  }

  @Deprecated
  public String getReason() {
    return getReasonEnum().code();
  }

  @Override
  public void webServiceCallFailed(String error) {
    // Session callbacks are dropped when no listener was given.
    if(listener != null) {
      listener.onSendFailure(error);
    }
  }

  @Override
  public void webServiceCallSucceeded(UnauthenticatedId unauthenticatedId) {
    if(listener != null) {
      listener.onSendSuccess(unauthenticatedId);
    }
  }
}
