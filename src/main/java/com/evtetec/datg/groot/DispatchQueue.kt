package com.evtetec.datg.groot

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * DispatchQueue is responsible for allowing dispatches to be executed asynchronously based on the concurrency mode passed in.
 *
 * @property name the name associated with the queue. Useful when trying to follow queues through logs/file dumps.
 * @property concurrencyMode determines how the dispatches are executed when calling [DispatchQueue.async].
 *
 * @see ConcurrencyMode
 */
class DispatchQueue(val name: String, val concurrencyMode: ConcurrencyMode) {

    /**
     * ConcurrencyMode lets us know how to execute blocks of code asynchronously.
     *
     * @property SYNCHRONIZED uses one dispatch processor, therefore issuing events to this queue will always run in the order they are passed in.
     * @property CONCURRENT uses one dispatch processor per event, and therefore does not guarrentee order of dispatched events.
     */
    enum class ConcurrencyMode {
        SYNCHRONIZED,
        CONCURRENT,
    }

    /** Used for the concurrent writing */
    private val concurrentScheduler: Scheduler = Schedulers.from(Executors.newCachedThreadPool())

    /** Used for synchronized writing */
    private val queueScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Runs a dispatch synchronously, but off the main thread. Subscribes the thread to the correct Scheduler based on [DispatchQueue.ConcurrencyMode].
     *
     * @param function the dispatched work to be done by the queue.
     */
    fun async(function: () -> Unit): Completable = when (concurrencyMode) {
        // One thread serves every dispatch, so work runs one at a time in the order the returned
        // Completables are subscribed. Nothing runs until subscription.
        ConcurrencyMode.SYNCHRONIZED -> {
            runSynchronized(function)
                .subscribeOn(queueScheduler)
        }
        // The cached pool starts or reuses a thread per dispatch, so concurrent dispatches may
        // finish in any order.
        ConcurrencyMode.CONCURRENT -> {
            runAsync(function)
                .subscribeOn(concurrentScheduler)
        }
    }

    /**
     * Runs asynchronously, but off the main thread.
     *
     * @param function the dispatched work to be done by the queue.
     */
    private fun runAsync(function: () -> Unit) =
        Completable.fromAction { function() }

    /**
     * Creates a monitored context that is synchronized so events are processed serially.
     *
     * @param function the dispatched work to be done by the queue.
     */
    private fun runSynchronized(function: () -> Unit) =
        synchronized(this) {
            // The lock covers only building the Completable; function itself runs later on
            // subscription, so ordering comes from queueScheduler, not from this block.
            runAsync(function)
        }

    override fun toString(): String = "DispatchQueue($name, $concurrencyMode)"
}
