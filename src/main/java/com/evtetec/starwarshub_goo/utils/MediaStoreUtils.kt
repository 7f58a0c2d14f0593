/*
 * Copies an already downloaded image file into the device's shared image collection. On Android Q
 * and later, a MediaStore row is inserted first and the file's bytes are streamed into its URI.
 * Older versions copy the file into the public Pictures folder and then register that file's path
 * with MediaStore. Both copy paths move data in 4 KB chunks, and the legacy copy takes its file
 * extension from the MIME type.
 */
package com.evtetec.starwarshub_goo.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import kotlin.jvm.JvmStatic

object MediaStoreUtils {

    /**
     * In both branches, tag becomes the MediaStore TITLE and title becomes the DESCRIPTION. A null
     * insert URI or a null legacy copy silently skips the remaining step, while I/O errors from
     * copying propagate to the caller.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun saveImageToGallery(context: Context, downloadedFile: File, tag: String, title: String, mime: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertImageToMediaStore(context, tag, title, mime)?.let { uri ->
                copyFileToUri(context = context, sourceFile = downloadedFile, destinationUri = uri)
            }
        } else {
            copyFileToLegacyPictures(sourceFile = downloadedFile, title = title, mime = mime)
                    ?.let {
                        registerImageWithLegacyMediaStore(context = context, imgFile = it, tag = tag, title = title, mime = mime)
                    }
        }
    }

    /**
     * Returns the new row's URI, or null if the resolver insert fails; the row is created before
     * any bytes are written.
     */
    @JvmStatic
    fun insertImageToMediaStore(context: Context, tag: String, title: String, mime: String): Uri? {
        val imgContentValues = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.TITLE, tag)
            put(MediaStore.Images.ImageColumns.DESCRIPTION, title)
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Images.ImageColumns.MIME_TYPE, mime)
        }

        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgContentValues)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun copyFileToUri(context: Context, sourceFile: File, destinationUri: Uri) {
        val resolver = context.contentResolver

        resolver.openOutputStream(destinationUri)?.use { outputStream ->
            FileInputStream(sourceFile).use { inputStream ->
                val buffer = ByteArray(4 * 1024) // 4k
                var bytesRead: Int
                // read returns -1 at end of file, and each pass writes only the bytes actually
                // read, e.g. a 10,000-byte file is written in passes of 4096, 4096 and 1808.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
        }
    }


    private const val MIME_JPEG = "image/jpeg"
    private const val MIME_JPG = "image/jpg"
    private const val MIME_GIF = "image/gif"
    private const val MIME_PNG = "image/png"

    private const val EXT_JPG = ".jpg"
    private const val EXT_GIF = ".gif"
    private const val EXT_PNG = ".png"
    private const val EXT_IMG = ".img"

    @JvmStatic
    fun getExtensionForMime(mime: String?): String = when (mime?.lowercase(Locale.ROOT)) {
        MIME_JPEG, MIME_JPG -> EXT_JPG
        MIME_GIF -> EXT_GIF
        MIME_PNG -> EXT_PNG
        else -> EXT_IMG
    }


    @Throws(IOException::class)
    @JvmStatic
    fun copyFileToLegacyPictures(sourceFile: File, title: String?, mime: String): File? {
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        val extension = getExtensionForMime(mime)
        // Every character other than a letter, digit, dot, underscore or hyphen becomes an
        // underscore, e.g. "My Pic/1" becomes "My_Pic_1".
        val safeBaseName = (title ?: System.currentTimeMillis().toString())
                .replace("[^a-zA-Z0-9._-]".toRegex(), "_")
        val destinationFile = File(picturesDir, safeBaseName + extension)

        // `use` ensures both streams are closed even on exceptions
        FileInputStream(sourceFile).use { fis ->
            FileOutputStream(destinationFile).use { fos ->
                val buf = ByteArray(4 * 1024) // 4k
                var len: Int
                while (fis.read(buf).also { len = it } != -1) {
                    fos.write(buf, 0, len)
                }
                fos.flush() // optional, close() flushes, but explicit is fine
            }
        }

        // Returns null only when the file is missing after the copy; copy errors are thrown
        // instead.
        return if (destinationFile.exists()) destinationFile else null
    }


    @JvmStatic
    fun registerImageWithLegacyMediaStore(context: Context, imgFile: File, tag: String, title: String, mime: String) {
        val imgContentValues = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.TITLE, tag)
            put(MediaStore.Images.ImageColumns.DESCRIPTION, title)
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Images.ImageColumns.MIME_TYPE, mime)
            put(MediaStore.Images.ImageColumns.DATA, imgFile.absolutePath)
        }

        // Registers the already written file by its absolute path
        context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imgContentValues
        )

    }
}
