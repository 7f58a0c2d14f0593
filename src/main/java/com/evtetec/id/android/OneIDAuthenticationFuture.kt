/*
 * Turns an authentication callback into a blocking Future: complete stores the cipher and releases
 * a one-count latch, while cancel fires the cancellation signal and releases the latch too. Both
 * get methods wait on that latch and then return whatever cipher has been stored, if any.
 */
package com.evtetec.id.android

import androidx.core.os.CancellationSignal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher

/**
 * Future that completes with the cipher once authentication has finished,
 * or is released early when cancelled.
 */
class OneIDAuthenticationFuture(private val cancellationSignal: CancellationSignal) : Future<Cipher> {

    private val countDownLatch = CountDownLatch(1)
    private var enabledCipher: Cipher? = null

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // This guard makes a second cancel, or a cancel after complete, return false without
        // firing the signal again.
        if (!isDone && !isCancelled) {
            cancellationSignal.cancel()
            countDownLatch.countDown()
            return true
        }
        return false
    }

    override fun isCancelled(): Boolean {
        return cancellationSignal.isCanceled
    }

    override fun isDone(): Boolean {
        return countDownLatch.count == 0L
    }

    override fun get(): Cipher? {
        countDownLatch.await()
        return enabledCipher
    }

    override fun get(timeout: Long, unit: TimeUnit): Cipher? {
        countDownLatch.await(timeout, unit)
        return enabledCipher
    }

    fun complete(cipher: Cipher?) {
        enabledCipher = cipher
        countDownLatch.countDown()
    }
}
