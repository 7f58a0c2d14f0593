/*
 * A process-wide singleton that uploads locally stored telemetry files to the configured URL in
 * batches. load must run first: it sets config and storage, seeds itemsAvailable and timeout,
 * starts the subscriptions and installs the crash handler. Two BehaviorSubjects gate uploads, and
 * a dispatch starts only when items are available and the module is idle. Each dispatch clears
 * idle, sends the pending files, and hands their names to removeFiles, which deletes them,
 * rechecks for leftovers and sets idle again, reopening the gate. destroy clears the subscriptions
 * and state and restores the previous uncaught-exception handler.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.telemetry.api.TelemetryRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object Telemetry {

    private const val DEFAULT_TIMEOUT_SECONDS = 10L

    private const val TAG = "Telemetry"

    private var compositeDisposable: CompositeDisposable? = null
    private val eventConsumer = PublishSubject.create<TelemetryEvent>()
    private val idleObserver = BehaviorSubject.createDefault(true)
    private val itemsAvailableObserver = BehaviorSubject.create<Boolean>()
    /**
     * Seconds to wait between the gate opening and a dispatch starting.
     */
    private val timeoutObserver = BehaviorSubject.createDefault(DEFAULT_TIMEOUT_SECONDS)
    private var exceptionHandler: TelemetryExceptionHandler?=null

    var config: TelemetryConfiguration? = null
        private set
    var storage: TelemetryInternalStorage? = null
        private set
    var timeout
        get() = timeoutObserver.value ?: 0L
        private set(value) {
            timeoutObserver.onNext(value)
        }
    var idle
        get() = idleObserver.value ?: false
        /**
         * Each write emits on the subject, so setting idle drives the dispatch gate in sendEvents.
         */
        internal set(value) = idleObserver.onNext(value)
    var itemsAvailable
        get() = itemsAvailableObserver.value ?: false
        internal set(value) = itemsAvailableObserver.onNext(value)

    fun load(configuration: TelemetryConfiguration) {
        Groot.debug(TAG, "Loading Telemetry Configuration $configuration")
        config = configuration
        storage = TelemetryInternalStorage(configuration.context, configuration.messageLimit)
        // This must happen before initialize so that files left over from an earlier run start a
        // dispatch as soon as the pipeline subscribes.
        itemsAvailable = storage?.hasPendingFiles() ?: false
        // sendEvents reads timeout only once, when the pipeline is built, so it has to be set
        // before initialize runs.
        timeout = configuration.messageTimeout ?: DEFAULT_TIMEOUT_SECONDS
        initialize()
        setupExceptionHandler()
    }

    /**
     * Any event that is not a TelemetryEvent throws IllegalArgumentException instead of being
     * dropped.
     */
    fun enqueue(event: com.evtetec.datg.groot.Event) {
        if (event is TelemetryEvent) {
            eventConsumer.onNext(event)
        }
        else{
            throw IllegalArgumentException("Telemetry can only process TelemetryEvents.")
        }
    }

    fun log(message:String, logLevel: LogLevel){
        enqueue(TelemetryLogEvent.createEvent(LogEvent(message, logLevel)))
    }

    fun destroy() {
        timeout = DEFAULT_TIMEOUT_SECONDS
        compositeDisposable?.clear()

        idle = true
        storage = null
        config = null
        exceptionHandler?.let {
            Thread.setDefaultUncaughtExceptionHandler(it.originalHandler)
        }
    }

    private fun initialize() {
        // Clearing the old subscriptions first stops a repeated load from running two dispatch
        // pipelines at once.
        compositeDisposable?.clear()
        compositeDisposable =
            CompositeDisposable().apply {
                eventConsumer
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { },
                        { }
                    )
                    .apply(::add)

                sendEvents()
                    .map {
                        removeFiles(it.mapNotNull { data -> data.fileName })
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe { }
                    .apply(::add)
            }
    }

    private fun setupExceptionHandler(){
        Groot.debug(TAG, "Setting up telemetry exception handler")
        // The handler wraps the current default, so a crash is still passed on to the handler that
        // was there before.
        exceptionHandler = TelemetryExceptionHandler(Thread.getDefaultUncaughtExceptionHandler())
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    }

    // Dispatches once items are pending and no dispatch is in progress
    private fun sendEvents(): Observable<List<TelemetryFileData>> {
        return Observable.combineLatest(itemsAvailableObserver, idleObserver,
            BiFunction<Boolean, Boolean, Boolean> { available, isIdle -> available && isIdle })
            .distinctUntilChanged()
            .filter { ready -> ready }
            .delay(timeout, TimeUnit.SECONDS)
            .map {
                // Idle stays true during the delay and is cleared only when sending starts.
                idle = false
                dispatchPendingEvents()
            }
            // A failed dispatch removes no file, and removeFiles still opens the gate again, so
            // the pending batch is tried once more after the delay.
            .flatMapSingle { it.onErrorReturnItem(emptyList()) }
    }

    internal fun dispatchPendingEvents(): Single<List<TelemetryFileData>> {
        // With defer, config and storage are read at subscription time. The local copies give a
        // null check and a snapshot that stay consistent.
        return Single.defer {
            val cfg = config
            val store = storage
            if (cfg != null && store != null) {
                val pendingEvents = store.retrievePendingEvents()
                // toSingle passes on the same list that was sent, so removeFiles deletes exactly
                // the files that were uploaded.
                writeToTelemetry(pendingEvents, cfg.url)
                    .toSingle { pendingEvents }
            } else {
                Single.error(IllegalStateException("Config or storage was null."))
            }
        }
    }

    internal fun writeToTelemetry(data: List<TelemetryFileData>, url: String): Completable {
        return Completable.defer {
            // An empty batch completes without a request, so removeFiles only rechecks storage.
            if (data.isEmpty()) {
                Groot.info(TAG, "No Telemetry events to write.")
                Completable.complete()
            } else {
                TelemetryRequest.sendEvents(data, url).toCompletable()
            }
        }
    }

    internal fun removeFiles(paths: List<String>) {
        storage?.let { store ->
            try {
                store.remove(paths)

                // itemsAvailable is recomputed here, so the gate reopens only if files remain.
                itemsAvailable = store.hasPendingFiles()
                Groot.debug(TAG, "Telemetry local files removed. Dispatching completed.")
            } catch (throwable: Throwable) {
                Groot.error(TAG, "Error removing Telemetry files: ${throwable.message}")
            } finally {
                // The finally block resets idle even when removal throws, so the dispatch pipeline
                // is never left blocked.
                idle = true
            }
        }
    }
}
