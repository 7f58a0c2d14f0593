/*
 * Declares one entry point that turns an Android Context into a GeoStatus.
 */
package com.evtetec.datg.novacorps.geo

import android.content.Context
import io.reactivex.Single

interface GeoWorkflow {

    fun start(context: Context): Single<GeoStatus>
}
