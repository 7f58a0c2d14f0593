/*
 * Wraps an exception thrown while running a request, together with that request; the message
 * defaults to the cause's.
 */
package com.evtetec.datg.rocket

class RocketRequestFailedException constructor(val request: Request, cause: Throwable, detailMessage: String? = cause.message) : java.lang.Exception("Rocket request failed: $detailMessage\nRequest: $request", cause)
