/*
 * Retrofit endpoint that fetches config.json as a single emission, with the device id and app
 * version as path segments.
 */
package com.evtetec.starwarshub_goo.config

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApi {

    @GET("{deviceId}/{appVersion}/config.json")
    fun getStarWarsConfig(@Path("deviceId") deviceId: String, @Path("appVersion") appVersion: String): Single<StarWarsConfig>
}
