/*
 * Removes every curly brace from a string, so "{a1}" becomes "a1".
 */
package com.evtetec.datg.groot

import kotlin.text.Regex

fun String.formatSwId(): String = replace(Regex("[{}]"), "")
