/*
 * Dependency-injection qualifier, kept at runtime, that tells apart bindings marked with this
 * annotation.
 */
package com.evtetec.starwarshub_goo.analytics

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsProviders
