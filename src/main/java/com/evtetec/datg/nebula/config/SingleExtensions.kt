/*
 * Adds error handling to RxJava Singles. One operator wraps failures into tracked Oops errors, one
 * renews the parent profile id on a 403, and one retries failed requests with growing delays. The
 * 403 handler accepts both raw RocketExceptions and Oops that wrap one.
 */
package com.evtetec.datg.nebula.config

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.newrelic.events.ErrorEvent
import com.evtetec.datg.rocket.RocketException
import com.evtetec.datg.rocket.RocketRequestFailedException
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.json.JSONException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.pow

/**
 * Every error is tracked once and re-emitted as an Oops carrying an error code, so callers only
 * ever see Oops.
 */
fun <T> Single<T>.handleApiError(component: Component, element: Element): Single<T>
        = this@handleApiError.onErrorResumeNext { throwable ->
    var description = "No description for exception. Error when executing ${element.name} from ${component.name}"
    // A non-empty exception message replaces the generated default description.
    throwable.message?.let { if (it.isNotEmpty()) { description = it } }
    val oops = Oops(throwable.message, throwable, component, element)
    when (throwable) {
        is RocketException -> {
            // The HTTP status is looked up as a string, and an unknown code falls back to DEFAULT.
            val errorInfo = ErrorCode.fromResponseCode(throwable.response.code.toString())
            oops.errorCode = errorInfo ?: ErrorCode.DEFAULT
            ErrorEvent(oops.instrumentationCode(), description, throwable).trackError()
        }
        is RocketRequestFailedException -> {
            // A failed request is classified by its cause, with timeouts checked before the
            // broader IOException.
            oops.errorCode = when (throwable.cause) {
                is SocketTimeoutException,
                is TimeoutException -> {
                    ErrorCode.TIMEOUT
                }
                is IOException -> {
                    ErrorCode.IO
                }
                else -> ErrorCode.DEFAULT
            }

            ErrorEvent(oops.instrumentationCode(), description, throwable).trackError()
        }
        is JSONException -> {
            oops.errorCode = ErrorCode.JSON_PARSING
            ErrorEvent(oops.instrumentationCode(), description, throwable).trackError()
        }
        is SocketTimeoutException,
        is TimeoutException -> {
            oops.errorCode = ErrorCode.TIMEOUT
            ErrorEvent(oops.instrumentationCode(), description, throwable).trackError()
        }
        else -> {
            oops.errorCode = ErrorCode.DEFAULT
            ErrorEvent(oops.instrumentationCode(), description, throwable).trackError()
        }
    }
    Single.error(oops)
}

/**
 * When the current operation fails with a 403 (Forbidden) response, generate a new parent profile id.
 * The error is passed on unchanged.
 *
 */
fun <T> Single<T>.handleProfile403(): Single<T> =
    this@handleProfile403.onErrorResumeNext { throwable ->
        val rocketException: RocketException? = when (throwable) {
            is RocketException -> throwable
            is Oops -> throwable.cause as? RocketException
            else -> null
        }
        // Only a 403 response changes the parent profile id, and the original error is still
        // passed on.
        rocketException?.let {
            if (it.response.code == 403) {
                Guardians.parentProfileId = "p" + UUID.randomUUID()
            }
        }
        Single.error(throwable)
    }

/**
 * if a RocketRequestFailedException is thrown, retry the network request "maxRetries" times.
 * Each retry waits the base retry interval (baseRetryInterval) raised to the power of the
 * current retry index, so the retry interval grows exponentially.
 *
 */
fun <T> Single<T>.retryUponRequestFailure(
        baseRetryInterval: Int = 2,
        maxRetries: Int = 3,
        timeUnit: TimeUnit = TimeUnit.SECONDS): Single<T> =
    retryWhen { errors ->
        return@retryWhen errors.zipWith(Flowable.range(0, maxRetries + 1), BiFunction<Throwable, Int, Int> { error, index ->
            run detectError@ {
                // Only RocketRequestFailedException is retried; after maxRetries retries the
                // next failure is rethrown below and no further retry is scheduled.
                if (error is RocketRequestFailedException && index < maxRetries) {
                    // With the defaults, indices 0, 1 and 2 give waits of 1, 2 and 4 seconds,
                    // since 2^0 is 1; a fourth failure reaches index 3 and is not retried.
                    return@detectError index
                }
                // Throwing here ends the zipped signal stream with this error, which makes
                // retryWhen pass the error downstream.
                throw error
            }
        }).flatMap { index: Int ->
            Flowable.timer(baseRetryInterval.toDouble().pow(index.toDouble()).toLong(), timeUnit)
        }
    }
