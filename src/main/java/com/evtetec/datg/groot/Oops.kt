/*
 * An exception with optional component, element and error-code values that can travel through an
 * Android Parcel. writeToParcel writes the message and then each code's ordinal, or -1 when it is
 * absent. The Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * cause is not written, so it is absent after unparceling.
 */
package com.evtetec.datg.groot

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode

/**
 * This must be an open class, for subclasses to inherit from it
 */
open class Oops(
    message: String? = null,
    cause: Throwable? = null,
    var component: Component? = null,
    var element: Element? = null,
    var errorCode: ErrorCode? = null

) : Exception(message, cause), Parcelable {

    constructor(source: Parcel): this(source.readString()) {
        val componentIndex = source.readInt()
        component = if (componentIndex < 0) {
            null
        } else {
            // The index goes straight into values(), so both sides must share the same enum order.
            Component.values()[componentIndex]
        }
        val elementIndex = source.readInt()
        element = if (elementIndex < 0) {
            null
        } else {
            Element.values()[elementIndex]
        }
        val errorCodeIndex = source.readInt()
        errorCode = if (errorCodeIndex < 0) {
            null
        } else {
            ErrorCode.values()[errorCodeIndex]
        }
    }

    fun instrumentationCode(): String {
        // Absent codes print as "null".
        return "$component - $element - $errorCode"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        component?.let { dest.writeInt(it.ordinal) } ?: dest.writeInt(-1)
        element?.let { dest.writeInt(it.ordinal) } ?: dest.writeInt(-1)
        errorCode?.let { dest.writeInt(it.ordinal) } ?: dest.writeInt(-1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass never equals a plain Oops.
        if (javaClass != other?.javaClass) return false

        other as Oops

        if (message != other.message) return false
        if (component != other.component) return false
        if (element != other.element) return false
        return errorCode == other.errorCode
    }

    /**
     * The message is left out, which still gives equal objects equal hashes because equals
     * compares it as well.
     */
    override fun hashCode(): Int {
        var result = component?.hashCode() ?: 0
        result = 31 * result + (element?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Oops> = object : Parcelable.Creator<Oops> {
            override fun createFromParcel(source: Parcel): Oops = Oops(source)
            override fun newArray(size: Int): Array<Oops?> = arrayOfNulls(size)
        }
    }
}
