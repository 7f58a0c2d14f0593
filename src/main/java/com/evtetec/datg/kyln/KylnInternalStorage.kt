/*
 * Keeps a key-value store in one private app file as a JSON object whose values are themselves
 * JSON strings. Each put or remove reads the whole file, changes the map and rewrites it whole.
 * Get parses the file on every call, with no cache. The constructor creates the file so later
 * reads find it.
 */
package com.evtetec.datg.kyln

import android.content.Context
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

class KylnInternalStorage(var name: String, var context: Context): KylnStorage {
    /**
     * Lenient parsing lets Gson accept loosely formed JSON in the file instead of failing.
     */
    private val gson = GsonBuilder().setLenient().create()

    init {
        // openFileInput throws on a missing file, so the file must exist before any read.
        val file = File(context.filesDir, name)
        if(!file.exists()) {
            file.createNewFile()
        }
    }

    /**
     * Read the whole file as one JSON object.  A blank file gives an empty map.
     */
    @Throws(IOException::class)
    private inline fun <reified T: Map<String, String>> readContent(): T {
        val stream = context.openFileInput(name)
        val reader = BufferedReader(InputStreamReader(stream))
        val builder = StringBuilder()
        // Line breaks are dropped, which Gson's escaped, compact output tolerates.
        var line = reader.readLine()
        while (line != null) {
            builder.append(line)
            line = reader.readLine()
        }
        stream.close()
        val content = builder.toString()

        return if (content.isNotBlank()) {
            gson.fromJson(content, T::class.java)
        } else {
            // A blank file gives a new LinkedHashMap, cast to the Map or MutableMap type the
            // callers ask for.
            LinkedHashMap<String, String>() as T
        }
    }

    /**
     * Write given content to the file and overwrite the file.  Ensure content is full JSON before
     * calling this function.
     */
    @Throws(IOException::class)
    private fun writeContent(content: String) {
        val stream = context.openFileOutput(name, Context.MODE_PRIVATE)
        stream.write(content.toByteArray())
        stream.close()
    }

    override fun put(key: String, value: Any) {
        val contentMap = readContent<MutableMap<String, String>>()
        // The value is stored as a JSON string, so put("n", 5) leaves {"n":"5"} in the file.
        contentMap[key] = gson.toJson(value)
        writeContent(gson.toJson(contentMap))
    }

    override fun <T : Any?> get(key: String, classOfT: Class<T>): T? {
        val contentMap = readContent<MutableMap<String, String>>()
        val json = contentMap[key]
        // A missing or blank entry returns null without parsing.
        return if(json.isNullOrBlank()) { null } else { gson.fromJson(json, classOfT) }
    }

    override fun remove(key: String) {
        val contentMap = readContent<MutableMap<String, String>>()
        contentMap -= key
        writeContent(gson.toJson(contentMap))
    }

    override fun clear(): Boolean {
        // The file is recreated empty, which reads back as an empty map; the result only reports
        // whether a deletion happened.
        val deleted = context.deleteFile(name)
        File(context.filesDir, name).createNewFile()
        return deleted
    }

    @Throws(IOException::class)
    override fun size(): Int {
        // Counts only top-level keys.
        val contentMap = readContent<Map<String, String>>()
        return contentMap.size
    }
}
