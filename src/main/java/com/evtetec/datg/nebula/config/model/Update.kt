package com.evtetec.datg.nebula.config.model

/**
 * Model for an Update object
 */
data class Update(val optional: Boolean, val required: Boolean)
