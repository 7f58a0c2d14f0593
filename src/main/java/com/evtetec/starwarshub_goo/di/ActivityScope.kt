/*
 * Scope annotation: a binding marked with it is created once per activity subcomponent and reused
 * within it.
 */
package com.evtetec.starwarshub_goo.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@MustBeDocumented
@Retention(value = RUNTIME)
annotation class ActivityScope
