/*
 * Holds the result of an HTTP call (status code, URL, timing, raw body bytes and headers) and
 * makes it Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must keep the same field order. equals, hashCode and toString treat the body by
 * its content, not by array identity.
 */
package com.evtetec.datg.rocket

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.writeParcelMap
import java.util.LinkedHashMap

class Response(
        val code: Int,
        val requestUrl: String?,
        val duration: Long,
        val body: ByteArray? = null,
        val headers: Map<String, String>? = null
) : Parcelable {

    /**
     * Byte count of the body, or 0 when body is null.
     */
    val contentLength = body?.size?.toLong() ?: 0L

    /**
     * Decoded once on first access and then cached; null when body is null.
     */
    val stringBody: String? by lazy {
        body?.let { ByteArrayUtils.decodeString(it) }
    }

    /**
     * Reads fields in the order writeToParcel writes them; the headers slot starts with a flag
     * byte, where 1 means a map follows and any other value gives null headers.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readLong(),
            source.createByteArray(),
            if (source.readByte() == 1.toByte()) LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) } else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(code)
            writeString(requestUrl)
            writeLong(duration)
            writeByteArray(body)
            writeParcelMap(headers)
        }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Response -> false
        code != other.code -> false
        requestUrl != other.requestUrl -> false
        duration != other.duration -> false
        !body.contentEquals(other.body) -> false
        headers != other.headers -> false
        else -> true
    }

    /**
     * Mixes the same five fields that equals compares, so equal responses hash alike.
     */
    override fun hashCode() =
            (((((code * 31 + (requestUrl?.hashCode() ?: 0)) * 31 + duration.hashCode()) * 31) + (body?.contentHashCode() ?: 0)) * 31) + (headers?.hashCode() ?: 0)

    override fun toString() = "Response(code=$code, requestUrl='$requestUrl', duration=$duration,body=${body.contentToString()}, headers=$headers)"

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(source: Parcel): Response = Response(source)
            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }
}
