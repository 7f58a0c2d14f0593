/*
 * Extension functions that write and read nullable values on an Android Parcel. Null is marked
 * with a leading presence byte (1 for a value, 0 for null), or, for enums and dates, with a
 * sentinel number in the value slot. Each write has a matching read. A Parcel is read in sequence,
 * so the reads must run in the same order and with the same helpers as the writes, or every later
 * field is misaligned. The private readers take the class loader from a reified type argument, the
 * deprecated ones from a Class, and ParcelUtils forwards some extensions as static calls.
 */
package com.evtetec.datg.drax

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.evtetec.datg.drax.readBoolean as readNullableBoolean
import com.evtetec.datg.drax.writeBoolean as writeNullableBoolean

/**
 * Presence marker written before a non-null value; it also encodes true in the nullable Boolean
 * layout.
 */
private const val TRUE_BYTE = 1.toByte()
private const val FALSE_BYTE = 0.toByte()

//region - Type Specific Read and Write Parcelable
fun<T : Parcelable> Parcel.writeParcelTypedList(value: List<T>?) {
    // A null list costs one 0 byte, while an empty list writes 1 and then the typed list, so it
    // reads back empty rather than null.
    if (value == null) {
        writeByte(FALSE_BYTE)
    } else {
        writeByte(TRUE_BYTE)
        writeTypedList(value)
    }
}

/**
 * The given creator rebuilds each element, so it must match the element type that was written.
 */
fun <T: Parcelable> Parcel.readParcelTypedList(creator: Parcelable.Creator<T>): List<T>? =
        if(TRUE_BYTE == readByte()) {
            val tmpList = ArrayList<T>()
            readTypedList(tmpList, creator)
            tmpList
        } else {
            null
        }

fun<T> Parcel.writeParcelList(value: List<T>?) {
    if (value == null) {
        writeByte(FALSE_BYTE)
    } else {
        writeByte(TRUE_BYTE)
        writeList(value)
    }
}

/**
 * T is reified so its class loader can be found without a Class argument.
 */
@SuppressWarnings("unchecked")
private inline fun <reified T> Parcel.readParcelList(): List<T>? =
        if(TRUE_BYTE == readByte()) {
            val tmpList = ArrayList<T>()
            this.readList(tmpList, T::class.java.classLoader)
            tmpList as ArrayList<T>
        } else {
            null
        }

@Deprecated("This method is deprecated, use readParcelList() instead", ReplaceWith("readParcelList()", "com.evtetec.datg.drax"))
@SuppressWarnings("unchecked")
fun <T> Parcel.readParcelList(clazz: Class<T>): List<T>? =
        if(TRUE_BYTE == readByte()) {
            val tmpList = ArrayList<T>()
            this.readList(tmpList, clazz.classLoader)
            tmpList
        } else {
            null
        }

fun<K, V> Parcel.writeParcelMap(value: Map<K, V>?) {
    if (value == null) {
        writeByte(FALSE_BYTE)
    } else {
        writeByte(TRUE_BYTE)
        writeMap(value)
    }
}

@SuppressWarnings("unchecked")
private inline fun <K, reified V> Parcel.readParcelMap(): Map<K, V>? =
        if(TRUE_BYTE == readByte()) {
            val tmpMap = LinkedHashMap<K, V>()
            this.readMap(tmpMap, V::class.java.classLoader)
            tmpMap
        } else {
            null
        }

@Deprecated("This method is deprecated, use readParcelMap() instead", ReplaceWith("readParcelMap()", "com.evtetec.datg.drax"))
fun <K, V> Parcel.readParcelMap(clazz: Class<V>): Map<K, V>? =
        if(TRUE_BYTE == readByte()) {
            val tmpMap = LinkedHashMap<K, V>()
            this.readMap(tmpMap, clazz.classLoader)
            tmpMap
        } else {
            null
        }

/**
 * Null is stored as ordinal -1; the third constant, for example, writes 2.
 */
fun Parcel.writeParcelEnum(value: Enum<*>?) {
    writeInt(value?.ordinal ?: -1)
}

private inline fun <reified T: Enum<*>> Parcel.readParcelEnum(): T? {
    val ordinal = readInt()
    // A negative int means null; otherwise the ordinal indexes enumConstants, so the reading enum
    // must keep its constants in the written order, e.g. 2 yields the third constant.
    return if(ordinal < 0) null else T::class.java.enumConstants[ordinal]
}

@Deprecated("This method is deprecated, use readParceEnum() instead", ReplaceWith("readParcelEnum()", "com.evtetec.datg.drax"))
fun <T: Enum<*>> Parcel.readParcelEnum(clazz: Class<T>): T? {
    val ordinal = readInt()
    return if(ordinal < 0) null else clazz.enumConstants[ordinal]
}

fun Parcel.writeParcelParcelable(value: Parcelable?, flags: Int) {
    if(value == null) {
        writeByte(FALSE_BYTE)
    } else {
        // The flag byte precedes writeParcelable, so the reader consumes it before the parcelable
        // itself.
        writeByte(TRUE_BYTE)
        writeParcelable(value, flags)
    }
}

private inline fun <reified T: Parcelable> Parcel.readParcelParcelable(): T? =
        if(TRUE_BYTE == readByte())
            readParcelable(T::class.java.classLoader)
        else
            null

@Deprecated("This method is deprecated, use readParcelParcelable() instead", ReplaceWith("readParcelParcelable()", "com.evtetec.datg.drax"))
fun <T: Parcelable> Parcel.readParcelParcelable(clazz: Class<T>): T? =
        if(TRUE_BYTE == readByte())
            readParcelable(clazz.classLoader)
        else
            null
//endregion

//region - Boolean (Nullable)
fun Parcel.writeBoolean(value: Boolean?) {
    // Null writes one 0 byte, false writes 1 then 0, and true writes 1 then 1.
    if (value == null) {
        writeByte(FALSE_BYTE)
    } else {
        writeByte(TRUE_BYTE)
        writeByte((if (value) TRUE_BYTE else FALSE_BYTE))
    }
}

fun Parcel.readBoolean(): Boolean? {
    return if (TRUE_BYTE == readByte()) {
        // Any nonzero value byte reads as true.
        0.toByte() != readByte()
    } else {
        null
    }
}
//endregion

//region Date

fun Parcel.readDate(): Date? {
    val time = readLong()
    // A stored 0 is the null marker from writeDate, so it maps back to null.
    return if(time == 0L) {
        null
    } else {
        Date(time)
    }
}

fun Parcel.writeDate(date: Date?) {
    if (date == null) {
        writeLong(0)
    } else {
        writeLong(date.time)
    }
}

//endregion

/**
 * Class-style entry points (ParcelUtils.writeBoolean(dest, value)) for Kotlin and Java callers.
 * Parcel has its own readBoolean/writeBoolean since API 29, which win over the extensions of the
 * same name; the aliases reach the nullable-byte layout written above.
 */
object ParcelUtils {
    @JvmStatic fun readBoolean(parcel: Parcel): Boolean? = parcel.readNullableBoolean()
    @JvmStatic fun writeBoolean(parcel: Parcel, value: Boolean?) = parcel.writeNullableBoolean(value)
    @JvmStatic fun <T> writeParcelList(parcel: Parcel, value: List<T>?) = parcel.writeParcelList(value)
    @JvmStatic fun <K, V> writeParcelMap(parcel: Parcel, value: Map<K, V>?) = parcel.writeParcelMap(value)
    /**
     * The forwarded readParcelMap(clazz) overload is deprecated.
     */
    @Suppress("DEPRECATION")
    @JvmStatic fun <K, V> readParcelMap(parcel: Parcel, clazz: Class<V>): Map<K, V>? = parcel.readParcelMap(clazz)
    @JvmStatic fun writeParcelEnum(parcel: Parcel, value: Enum<*>?) = parcel.writeParcelEnum(value)
    @JvmStatic fun writeParcelParcelable(parcel: Parcel, value: Parcelable?, flags: Int) = parcel.writeParcelParcelable(value, flags)
}
