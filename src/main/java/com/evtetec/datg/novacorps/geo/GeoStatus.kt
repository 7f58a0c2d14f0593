/*
 * Pairs a possibly null Geo with a boolean result flag.
 */
package com.evtetec.datg.novacorps.geo

import com.evtetec.datg.nebula.geo.model.Geo

data class GeoStatus(val geo: Geo?, val result: Boolean)
