/*
 * Carries a migration outcome: nullable category, codes and info text, plus a problem flag.
 */
package com.evtetec.id.android

data class MigrationResult(val category: String?, val codes: String?, val info: String?,
                           val problem: Boolean)
