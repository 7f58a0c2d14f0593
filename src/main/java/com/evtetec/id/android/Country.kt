package com.evtetec.id.android

/**
 * A country the guest may pick.
 */
class Country
