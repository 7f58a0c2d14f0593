package com.evtetec.datg.rocket

/**
 * The HTTP method of a [Request]. WebService.jsonRocket and urlEncodedRocket switch over every
 * constant without an else branch, so a new constant needs a branch there too.
 */
enum class HttpType {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD
}
