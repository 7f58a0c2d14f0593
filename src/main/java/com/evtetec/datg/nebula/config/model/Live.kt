/*
 * Holds the live configuration: a timeout and an optional nested NrfUserAccessMessaging, built
 * from a JSON object or restored from a Parcel. The JSON constructor reads the companion-object
 * keys and hands the nested object to NrfUserAccessMessaging's own JSON constructor. The Parcel is
 * written and read in the same order, timeout first and then the nested object. CREATOR routes
 * Android's unparceling to the Parcel constructor, and equality and hashing cover both fields.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Live : Parcelable {

    var timeout: Long = 0
        private set

    //NRF

    var nrfUserAccessMessaging: NrfUserAccessMessaging? = null
        private set


    constructor(json: JSONObject) {
        try {
            timeout = JsonUtils.jsonLong(json, KEY_TIMEOUT)

            // NRF

            val nrfUserAccessMessagingJson: JSONObject? =
                JsonUtils.jsonObject(json, KEY_NRF_USER_ACCESS_MESSAGING)

            // A null lookup leaves nrfUserAccessMessaging null rather than building an empty
            // instance.
            if (nrfUserAccessMessagingJson != null) {
                nrfUserAccessMessaging = NrfUserAccessMessaging(nrfUserAccessMessagingJson)
            }
        } catch (e: JSONException) {
            // A JSONException stops parsing at the failing key. Fields already set keep their
            // values, later ones keep their defaults, and the instance is still created after the
            // error is logged.
            Groot.error("Live", "Error parsing Live: $e")
        }

    }

    constructor(source: Parcel) {
        timeout = source.readLong()
        // Expects a presence byte that is 1 when the nested object follows; any other byte yields
        // null, so writeToParcel must produce the same layout.
        nrfUserAccessMessaging = if (source.readByte().toInt() == 1) {
            source.readParcelable(NrfUserAccessMessaging::class.java.classLoader)
        } else {
            null
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timeout)
        ParcelUtils.writeParcelParcelable(dest, nrfUserAccessMessaging, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Live

        if (timeout != other.timeout) return false

        if (nrfUserAccessMessaging != other.nrfUserAccessMessaging) return false

        return true
    }

    override fun hashCode(): Int {
        // A null nested object hashes to 0, so timeout 5 with no nested object gives 5 * 31 + 0 =
        // 155.
        var result = timeout.hashCode() * 31
        result += nrfUserAccessMessaging.hashCode()
        return result
    }

    override fun toString(): String {
        return "Live(timeout=$timeout, " +
                "nrfUserAccessMessaging=$nrfUserAccessMessaging)"
    }

    /**
     * Static Properties
     */
    companion object {

        // JSON keys

        private const val KEY_TIMEOUT = "timeout"
        private const val KEY_NRF_USER_ACCESS_MESSAGING = "nrfUserAccessMessaging"

        @JvmField
        val CREATOR: Parcelable.Creator<Live> = object : Parcelable.Creator<Live> {
            override fun createFromParcel(source: Parcel): Live {
                return Live(source)
            }

            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }
        }

    }
}
