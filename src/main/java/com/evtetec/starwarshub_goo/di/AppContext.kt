/*
 * Qualifier marking the Context that AppModule binds to the application instance.
 */
package com.evtetec.starwarshub_goo.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@MustBeDocumented
@Qualifier
@Retention(value = RUNTIME)
annotation class AppContext
