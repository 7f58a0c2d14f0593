/*
 * Error for a request that completed with a non-2xx status, carrying the request, the response and
 * a message that includes the decoded body.
 */
package com.evtetec.datg.rocket

class RocketException : Exception {

    /**
     * Only the two-argument constructor sets request and response; reading them after the
     * message-only constructor throws.
     */
    lateinit var request: Request

    lateinit var response: Response

    constructor(detailMessage: String) : super(detailMessage)

    constructor(request: Request, response: Response) : this(toError(request, response)) {
        this.request = request
        this.response = response
    }

    companion object {
        @JvmStatic
        internal fun toError(request: Request, response: Response) = "RocketException: The ${request.type} request to ${request.url} resulted in a ${response.code} status code.\n" +
                "The response contained the following body: ${response.stringBody}\n"
    }
}
