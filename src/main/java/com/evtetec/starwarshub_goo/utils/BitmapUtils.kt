/*
 * Writes a Bitmap as a JPEG, either into the shared gallery or into an app cache file exposed
 * through a FileProvider URI. On Android Q and later, the gallery path inserts a pending
 * MediaStore row, streams the image into it and then clears the pending flag. Older versions write
 * directly into a folder under external storage. Both public functions share saveImage for
 * compression and name their files from the current time in milliseconds.
 */
package com.evtetec.starwarshub_goo.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.evtetec.starwarshub_goo.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

fun Bitmap.saveToGallery(
    context: Context,
    title: String,
    description: String,
    folder: String,
    imageQuality: Int = 100
) {
    val outputStream: OutputStream?
    val imageUri: Uri?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val resolver = context.contentResolver
        val contentValues = getContentValues(title, description)
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, folder)
        // The row stays pending while the bytes are written and is only released by the update
        // that follows the write.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, true)
        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // A null URI means the insert failed, and then nothing is written.
        if (imageUri != null) {
            outputStream = resolver.openOutputStream(imageUri)
            try {
                saveImage(this, outputStream, imageQuality)
            } catch (e: Exception) {
                // On failure, the half-created row is removed and the function returns before
                // clearing the pending flag, so the caller sees no error.
                resolver.delete(imageUri, null, null)
                return
            }

            // The same ContentValues is reused, so the update re-sends every column along with
            // IS_PENDING set to false.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            resolver.update(imageUri, contentValues, null, null)
        }
    } else {
        // Before Q, the target is the external storage root joined with folder, e.g. folder
        // "Pictures/Hub" gives "<root>/Pictures/Hub"; missing directories are created.
        val imageFileFolder = File(Environment.getExternalStorageDirectory().toString() + "/" + folder)
        if (!imageFileFolder.exists()) imageFileFolder.mkdirs()

        val file = File(imageFileFolder, generateFileName())
        outputStream = FileOutputStream(file)
        try {
            saveImage(this, outputStream, imageQuality)
        } catch (e: Exception) {
            // A failed write deletes the partial file, and the exception is not passed to the
            // caller.
            file.delete()
        }
    }
}

/**
 * Writes the bitmap into a subfolder of the app cache and returns a content URI from the
 * FileProvider, whose authority comes from resources. Any failure is logged and yields null.
 */
fun Bitmap.getFileUri(context: Context, imageQuality: Int): Uri? {
    val imageFileFolder = File(context.cacheDir, context.getString(R.string.cacheStoreDirectory))
    if (!imageFileFolder.exists())
        imageFileFolder.mkdirs()

    val imageUri = File(imageFileFolder, generateFileName())

    return try {
        val outputStream = FileOutputStream(imageUri)
        saveImage(this, outputStream, imageQuality)
        FileProvider.getUriForFile(
            context,
            context.getString(R.string.authority_file_provider),
            imageUri)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Compression and close errors are logged and rethrown. A null stream writes nothing.
 */
private fun saveImage(source: Bitmap, outputStream: OutputStream?, imageQuality: Int) {
    try {
        if (outputStream != null) {
            // compress reports failure by returning false, not by throwing, so that case closes
            // the stream and becomes an IOException.
            if (!source.compress(Bitmap.CompressFormat.JPEG, imageQuality, outputStream)) {
                outputStream.close()
                throw IOException("JPEG compression failed")
            }
            // The stream is closed here on success, so callers must not write to it afterwards.
            outputStream.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

/**
 * Builds the shared metadata columns. A null title or description is left out, and DISPLAY_NAME
 * gets its own timestamp-based name.
 */
private fun getContentValues(title: String? = null, description: String? = null): ContentValues {
    val values = ContentValues()
    title?.let { values.put(MediaStore.Images.Media.TITLE, it) }
    description?.let { values.put(MediaStore.Images.Media.DESCRIPTION, it) }
    values.put(MediaStore.Images.Media.DISPLAY_NAME, generateFileName())
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    return values
}

private fun generateFileName(): String {
    // For example, a clock reading of 1234 ms gives "1234.jpg".
    return "${System.currentTimeMillis()}.jpg"
}
