/*
 * Writes images into the shared MediaStore image collection, either by JPEG-compressing a Bitmap
 * or by streaming bytes fetched over HTTP. Each save method first inserts a row to get a content
 * Uri, then opens an output stream on that Uri and fills it. The richer variants also set name,
 * MIME type and, from Android Q, a relative folder and a pending flag that is cleared after
 * writing. getFilePathFromContentUri maps the Uri back to a file path for media scanning, and
 * download is the shared HTTP copier.
 */
package com.fennonia.sugarmall.app.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PhotoUtils {
    /**
     * Returns false only when the insert yields no Uri or no stream can be opened. The elvis after
     * use reacts only to a null stream, because compress yields a non-null Boolean.
     */
    fun saveBitmap2Gallery(context: Context, bitmap: Bitmap): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            val insertUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return false
            context.contentResolver.openOutputStream(insertUri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return false
        } else {
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "title", "desc")
        }
        return true
    }

    /**
     * Follows the same flow as saveBitmap2Gallery but returns the content Uri. Below API 29 the
     * string from insertImage is parsed into a Uri, and a null string gives null.
     */
    fun saveBitmap2GalleryAndReturnUri(context: Context, bitmap: Bitmap): Uri? {
        if (Build.VERSION.SDK_INT >= 29) {
            val insertUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return null
            context.contentResolver.openOutputStream(insertUri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return null
            return insertUri
        } else {
            return MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "title", "desc")?.let { Uri.parse(it) }
        }
    }

    /**
     * Downloads url straight into a new, unnamed MediaStore entry and returns its file path. The
     * return inside use exits this whole method, and use closes the stream first. A non-200
     * response therefore yields null, while network errors propagate as IOException.
     */
    @Throws(IOException::class)
    fun saveFile2GalleryByUrl(context: Context, url: String): String? {
        val insertUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return null
        context.contentResolver.openOutputStream(insertUri)?.use {
            if (!download(url, it)) return null
        } ?: return null
        return getFilePathFromContentUri(insertUri, context.contentResolver)

    }

    /**
     * Boolean counterpart of saveFile2GalleryByUrl: it returns false when the insert, the stream
     * or the HTTP status fails.
     */
    @Throws(IOException::class)
    fun saveFile2Gallery(context: Context, url: String): Boolean {
        val insertUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return false
        context.contentResolver.openOutputStream(insertUri)?.use {
            if (!download(url, it)) return false
        } ?: return false
        return true
    }

    /**
     * The current millisecond count is the display name and, from Q onward, also DATE_TAKEN.
     */
    @Throws(IOException::class)
    fun saveFile2Gallery2(context: Context, url: String): Boolean {
        val filename = System.currentTimeMillis().toString()
        // The folder takes effect only through RELATIVE_PATH, which is set only from Q onward.
        val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_PICTURES
        } else {
            Environment.DIRECTORY_DCIM + "/Camera/"
        }
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename)
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "SampleShop")
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, filename + ".png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, filename)
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, location)
            // IS_PENDING hides the entry from other apps while bytes are still being written, so
            // it has to be cleared later.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)
        }
        val insertUri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return false
        // The path is read right after the insert, before any bytes are written, and is reused for
        // scanning.
        val path = getFilePathFromContentUri(insertUri, context.contentResolver)

        context.contentResolver.openOutputStream(insertUri)?.use {
            val downloadResult = download(url, it)

            // The pending flag is cleared whether or not the download succeeded, while the stream
            // is still open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, false)
                // Make the item visible to other apps
                context.contentResolver.update(insertUri, contentValues, null, null)
            }

            // Scanning and the broadcast run only after a successful download. The return exits
            // the method with the download result once use has closed the stream.
            if (downloadResult) {
                MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf("image/jpeg")) { _, _ -> }
                path?.let {
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri))
                }
            }
            return downloadResult
        } ?: return false
    }

    /**
     * Reads the DATA column from the first row for the given Uri. It returns null for a null Uri
     * or when the query gives no cursor.
     */
    @SuppressLint("Recycle")
    fun getFilePathFromContentUri(selectedVideoUri: Uri?, contentResolver: ContentResolver): String? {
        val filePath: String?
        val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)

        if (selectedVideoUri == null) {
            return null
        }
        contentResolver.query(selectedVideoUri, filePathColumn, null, null, null)?.let {
            it.moveToFirst()
            val columnIndex = it.getColumnIndex(filePathColumn[0])
            filePath = it.getString(columnIndex)
            it.close()
        } ?: return null

        return filePath
    }

    /**
     * Bitmap counterpart of saveFile2Gallery2, naming the entry IMG followed by a formatted
     * timestamp.
     */
    @Throws(IOException::class)
    fun saveBitmap2Gallery2(context: Context, bitmap: Bitmap): Boolean {
        val filename = "IMG" + SimpleDateFormat("yyyyMMddHHmmssSS", Locale.CHINA).format(Date())
        val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_PICTURES
        } else {
            Environment.DIRECTORY_DCIM + "/Camera/"
        }
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename)
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "SampleShop")
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, filename + ".jpg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis().toString())
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, location)
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)
        }
        // Unlike saveFile2Gallery2, this method closes the stream before clearing the pending
        // flag, and it looks up the path only after that.
        val insertUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: return false
        context.contentResolver.openOutputStream(insertUri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        } ?: return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, false)
            // Make the item visible to other apps
            context.contentResolver.update(insertUri, contentValues, null, null)
        }
        // When no path is found, scanning and the broadcast are skipped, but the method still
        // returns true.
        val path = getFilePathFromContentUri(insertUri, context.contentResolver)
        if (path != null) {
            Log.e("photo", "photo path:$path")
            MediaScannerConnection.scanFile(context,
                    arrayOf(path),
                    arrayOf("image/jpeg")) { p1, p2 -> Log.e("photo", "path:$p1, uri:$p2") }
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri)
            context.sendBroadcast(intent)
        }
        return true
    }


    /**
     * Copies the body of an HTTP GET into os in 2048-byte chunks, with only the connect timeout
     * set (5000 ms). It returns false for any status other than 200 and leaves os open for the
     * caller.
     */
    @Throws(IOException::class)
    private fun download(url: String, os: OutputStream): Boolean {
        val httpCon = URL(url).openConnection() as HttpURLConnection
        httpCon.requestMethod = "GET"
        httpCon.connectTimeout = 5000
        if (httpCon.responseCode == HttpURLConnection.HTTP_OK) {
            httpCon.inputStream.use {
                val arr = ByteArray(2048)
                var len = 0
                // The lambda assigns the read count to len and yields it, so the loop stops at end
                // of stream (-1) and writes exactly len bytes on each pass.
                while ({ len = it.read(arr); len }() != -1) {
                    os.write(arr, 0, len)
                }
                os.flush()
            }
        } else {
            return false
        }

        return true
    }
}
