/*
 * Holds only a logging tag constant and has no behavior of its own.
 */
package com.evtetec.starwarshub_goo.data.services;

public class ListenerServiceBasic {

    private static final String TAG = ListenerServiceBasic.class.getSimpleName();
}
