/*
 * Keeps a string-to-string map as JSON in a file at the root of external storage, with each stored
 * value itself encoded as JSON by Gson. Every put, get, remove and size call rereads the whole
 * file, and put and remove rewrite it whole, so nothing is cached between calls. The init block
 * fixes the file name and makes sure the file exists before any call reads it.
 */
package com.evtetec.datg.kyln

import android.os.Environment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Key-value storage kept as JSON in a hidden file on external storage.
 */
class KylnFileStorage(name: String) : KylnStorage {
    var name: String = name
    internal val file: File
    private val gson: Gson = GsonBuilder().setLenient().create()


    init {
        when {
            // A name without a leading dot gets one, so "prefs" becomes ".prefs", giving a hidden
            // file.
            !name.startsWith(".", true) -> this.name = ".$name"
        }
        file = File(Environment.getExternalStorageDirectory(), this.name)

        // An existing file is kept as is, so entries written by an earlier instance are still
        // readable.
        when {
            !file.exists() -> file.createNewFile()
        }
    }

    private inline fun <reified T : MutableMap<String, String>> readContent(file: File): T {
        val inputStream: InputStream = FileInputStream(file)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String? = reader.readLine()
        while (line != null) {
            stringBuilder.append(line)
            line = reader.readLine()
        }
        inputStream.close()

        val content = stringBuilder.toString()

        // A new or cleared file is empty, so it yields an empty map instead of being parsed.
        if (content.isNotBlank()) {
            val map: T = gson.fromJson(content, T::class.java)
            return map
        }

        return mutableMapOf<String, String>() as T
    }

    private fun writeContent(file: File, content: String) {
        val writer = FileWriter(file)
        writer.write(content)
        writer.close()
    }

    override fun put(key: String, value: Any) {
        val map = readContent<MutableMap<String, String>>(file)
        // The value is stored as its JSON text, so 5 becomes "5" and the string a becomes "\"a\"",
        // which get later decodes with classOfT.
        map[key] = gson.toJson(value)
        writeContent(file, gson.toJson(map))
    }

    override fun <T> get(key: String, classOfT: Class<T>): T? {
        val map = readContent<MutableMap<String, String>>(file)
        // A key that was never put, or was removed, gives null.
        val value: String = map[key] ?: return null

        if (value.isNotBlank()) {
            return gson.fromJson(value, classOfT)
        }

        return null
    }

    override fun remove(key: String) {
        val map = readContent<MutableMap<String, String>>(file)
        map.remove(key)
        writeContent(file, gson.toJson(map))
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun clear(): Boolean {
        // Because of the short circuit, the file is recreated only if the delete succeeded, and
        // false means one of the two steps failed.
        return file.delete() && file.createNewFile()
    }

    override fun size(): Int {
        val map = readContent<MutableMap<String, String>>(file)
        return map.size
    }
}
