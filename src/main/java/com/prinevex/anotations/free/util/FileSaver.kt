package com.prinevex.anotations.free.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.prinevex.anotations.free.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Utility object for saving images and PDFs with proper Android version support.
 *
 * Supports IMAGES (PNG/JPEG):
 * - Android 10+ (API 29+): Uses MediaStore with scoped storage
 * - Android 9 and below: Uses MediaStore insert with file path
 *
 * Supports PDFs:
 * - Android 10+ (API 29+): Uses MediaStore Downloads API
 * - Android 9 and below: Uses direct file access with WRITE_EXTERNAL_STORAGE
 */
object FileSaver {

    const val PDF_EXTENSION = ".pdf"
    const val JPG_EXTENSION = ".jpg"
    const val PNG_EXTENSION = ".png"
    const val DEFAULT_EXTENSION = PNG_EXTENSION

    /**
     * Save canvas as image with automatic Android version detection
     *
     * @param context Context used for saving; toasts are only shown for an Activity
     * @param canvasManager CanvasManager instance
     * @param fileName Base name for the file (without extension)
     * @param extension File extension (.png or .jpg)
     */
    fun saveImage(
        context: Context,
        canvasManager: CanvasManager,
        fileName: String,
        extension: String
    ) {
        val formattedName = formatFileName(fileName)
        // Only the exact string JPG_EXTENSION selects JPEG; any other value, such as ".JPG" or
        // ".jpeg", falls back to PNG.
        val format = when (extension) {
            JPG_EXTENSION -> Bitmap.CompressFormat.JPEG
            PNG_EXTENSION -> Bitmap.CompressFormat.PNG
            else -> Bitmap.CompressFormat.PNG
        }
        val bitmap = canvasManager.binding.myCanvas.bitmap
        saveImageToGallery(context, bitmap, formattedName, format)
    }

    /**
     * Save image to public gallery (Pictures folder)
     * Uses MediaStore API for all Android versions with proper scoped storage support
     */
    private fun saveImageToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat
    ) {
        // The extension and MIME type both come from the format alone, so the display name and
        // content type always match the bytes that compress writes.
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val mimeType = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
        // On API 29+ the item is placed through RELATIVE_PATH under Pictures/Noteedraw; below that
        // the legacy DATA column carries an absolute file path instead.
        val relativePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${Environment.DIRECTORY_PICTURES}/Noteedraw"
        } else {
            null
        }
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.$extension")
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            if (relativePath != null) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            } else {
                // Android 9 and below - Use legacy external storage
                @Suppress("DEPRECATION")
                val picturesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                val noteedrawDir = File(picturesDir, "Noteedraw")
                // The folder is created before the insert because the DATA path names a file
                // inside it.
                if (!noteedrawDir.exists()) {
                    noteedrawDir.mkdirs()
                }
                put(MediaStore.MediaColumns.DATA, File(noteedrawDir, "$fileName.$extension").absolutePath)
            }
        }
        try {
            val resolver = context.contentResolver
            // A null Uri means no MediaStore row was created; this shows the retry toast rather
            // than throwing.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                // If openOutputStream returns null, nothing is written and no toast appears.
                resolver.openOutputStream(uri)?.use { outputStream ->
                    // compress returns false when a write fails, e.g. on a full disk.
                    if (!bitmap.compress(format, 100, outputStream)) throw IOException()
                    outputStream.flush()
                }?.let {
                    // The success toast runs inside the ad callback, so it appears only when
                    // Ad.showInterstitialAd invokes that lambda.
                    // Show interstitial ad after successful save, once the stream is closed
                    Ad.showInterstitialAd(context) {
                        showToast(context, R.string.image_save_success)
                    }
                }
            } else {
                showToast(context, R.string.error_saving_try_again)
            }
        } catch (_: Exception) {
            // Any exception from insert, opening the stream or compress ends here with the generic
            // error toast.
            showToast(context, R.string.unexpected_error_try_again)
        }
    }

    /**
     * Save image to cache directory for temporary share/send purposes
     *
     * @return FileProvider URI for sharing the temporary image
     */
    fun saveImageToCache(context: Context, bitmap: Bitmap): Uri? {
        return try {
            // The millisecond timestamp keeps cache file names distinct across repeated shares.
            val fileName = "noteedraw_${System.currentTimeMillis()}.jpg"
            val cacheDir = File(context.cacheDir, "images")
            cacheDir.mkdirs()
            val file = File(cacheDir, fileName)
            FileOutputStream(file).use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) throw IOException()
                outputStream.flush()
            }
            // The authority must match the FileProvider declared for this app, and the "images"
            // cache folder must be among its shared paths, or getUriForFile throws
            // IllegalArgumentException.
            FileProvider.getUriForFile(
                context,
                "com.prinevex.anotations.free.provider",
                file
            )
        } catch (_: IOException) {
            null
        }
    }

    fun savePdf(context: Context, canvasManager: CanvasManager, fileName: String) {
        val formattedName = formatFileName(fileName)
        val pdfDocument = PdfDocument()
        // The page is sized to the canvas view's width and height in pixels, as page number 1 of a
        // single-page document.
        val pageInfo = PdfDocument.PageInfo.Builder(
            canvasManager.binding.myCanvas.width,
            canvasManager.binding.myCanvas.height,
            1
        ).create()
        val page = pdfDocument.startPage(pageInfo)
        val bitmap = canvasManager.binding.myCanvas.bitmap
        // The bitmap is drawn unscaled at the origin, so the page shows it at the view's size.
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        pdfDocument.finishPage(page)
        try {
            // Both branches of getPdfOutputStream report failure as IOException, which the catch
            // turns into the PDF error toast.
            val pdfOutputStream = getPdfOutputStream(context, formattedName)
            pdfOutputStream.use {
                pdfDocument.writeTo(pdfOutputStream)
                pdfOutputStream.flush()
            }
            Ad.showInterstitialAd(context) {
                showToast(context, R.string.save_pdf)
            }
        } catch (_: IOException) {
            showToast(context, R.string.pdf_save_error_message)
        } finally {
            // finally runs on success and on failure, releasing the bitmap and the document's
            // native resources.
            bitmap.recycle()
            pdfDocument.close()
        }
    }

    /**
     * Get appropriate OutputStream for PDF saving based on Android version
     */
    @Throws(IOException::class)
    private fun getPdfOutputStream(context: Context, fileName: String): OutputStream {
        val downloadsFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Noteedraw"
        )
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs()
        }
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.pdf")
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // "Download/Noteedraw" names the same folder that the legacy branch builds from
                // the public Downloads directory.
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Noteedraw")
            } else {
                put(MediaStore.MediaColumns.DATA, File(downloadsFolder, "$fileName.pdf").absolutePath)
            }
        }
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val uri = context.contentResolver.insert(contentUri, contentValues)
                    ?: throw IOException(context.getString(R.string.file_creation_error))
                context.contentResolver.openOutputStream(uri)
                    ?: throw IOException(context.getString(R.string.output_stream_error))
            }
            else -> {
                // Below API 29 the file is written directly, which needs write access to external
                // storage.
                val file = File(downloadsFolder, "$fileName.pdf")
                FileOutputStream(file)
            }
        }
    }

    /**
     * Format filename with timestamp to avoid duplicates
     * Example: "MyNote_yyyyMMdd_HHmmss"
     */
    private fun formatFileName(fileName: String): String {
        val timeStamp = System.currentTimeMillis()
        // "Note" becomes "Note_" plus eight date digits, an underscore and six time digits;
        // resolution is one second, so two saves of the same name within a second share a name.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        return "${fileName}_${dateFormat.format(Date(timeStamp))}"
    }

    /**
     * Utility method to show toast from background threads
     */
    private fun showToast(context: Context, messageResId: Int) {
        (context as? Activity)?.runOnUiThread {
            // Contexts that are not an Activity get no toast; runOnUiThread lets callers on any
            // thread use this.
            Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show()
        }
    }
}
