package com.almefen.spliter.ai.fragment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/** Tells picked audio files from video files by their MIME type. */
object MusicUtils {
    /** True for an audio MIME type ("audio/..."). */
    @JvmStatic
    fun isMusic(type: String): Boolean = type.startsWith("audio/")
}

/**
 * The file path behind a picked media Uri: a file Uri's own path, or the MediaStore DATA column of
 * a content Uri; null when there is none.
 */
fun getRealPathFromUri(context: Context, uri: Uri?): String? {
    if (uri == null) return null
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
        val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        if (column >= 0 && cursor.moveToFirst()) return cursor.getString(column)
    }
    return null
}

/** The MIME type of the file, from its extension ("" when unknown). */
fun getFilePath(file: File): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: ""
