/*
 * Event key whose action name is lowercased under Locale.US when constructed.
 */
package com.evtetec.id.android.tracker

import java.util.Locale

data class TrackerEventKey(val id: String, var actionName: String) {
  init {
    actionName = actionName.lowercase(Locale.US)
  }
}
