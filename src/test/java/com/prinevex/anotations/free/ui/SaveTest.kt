/*
 * Tests saving the drawing through MediaStore against FakeMediaStore, a content provider
 * registered under the media authority so that the app's MediaStore inserts and file writes land
 * in it. FakeMediaStore records each insert's URI and values in order and hands back item URIs
 * numbered from 1. It keeps each item's bytes in a cache file, and two flags make its inserts or
 * writes fail. The tests open the save dialog from the menu, type a name, pick a format and press
 * save. They then check the recorded values, the saved bytes and the toast.
 */
package com.prinevex.anotations.free.ui

import android.Manifest
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.EditText
import com.prinevex.anotations.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** MediaStore for the tests: records each insert and keeps each item's bytes in a file. */
class FakeMediaStore : ContentProvider() {
    /**
     * Each insert's URI and values, in call order; item n sits at index n - 1.
     */
    val inserted = mutableListOf<Pair<Uri, ContentValues>>()
    /**
     * When set, insert returns null, as a store that refuses the new item.
     */
    var refuseInserts = false
    var refuseWrites = false

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (refuseInserts) return null
        // The values are copied, so later changes by the caller do not alter the record.
        inserted += uri to ContentValues(values)
        // The new item's URI ends in its 1-based number: the first insert into the images URI
        // gives that URI plus /1.
        return Uri.withAppendedPath(uri, inserted.size.toString())
    }

    /**
     * Reads what the app wrote for item n, from the same file that openFile used for that number.
     */
    fun bytes(item: Int): ByteArray = file(item.toString()).readBytes()

    /**
     * The file sits in the provider's cache folder and is named media- plus the item number.
     */
    private fun file(id: String) = File(context!!.cacheDir, "media-$id")

    /** With refuseWrites, the item opens read-only, so every write fails as on a full disk. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // A read-only open needs an existing file, hence the empty file created first.
        val file = file(uri.lastPathSegment!!).apply { if (refuseWrites) createNewFile() }
        return ParcelFileDescriptor.open(file, if (refuseWrites) ParcelFileDescriptor.MODE_READ_ONLY else ParcelFileDescriptor.parseMode(mode))
    }

    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveTest {

    private val activity = launch().also {
        shadowOf(it.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }
    /**
     * Registered under media, MediaStore's authority, so the app's resolver calls on MediaStore
     * URIs reach this provider.
     */
    private val store = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")

    /**
     * Opens the save dialog from the menu, clicks the format option when one is given and
     * otherwise leaves the dialog's default, types the name and presses save.
     */
    private fun save(name: String, format: Int? = null): Dialog {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        val dialog = latestDialog()
        format?.let { dialog.findViewById<android.view.View>(it).performClick() }
        dialog.findViewById<EditText>(R.id.edit_filename).setText(name)
        dialog.click(R.id.btn_save_file)
        return dialog
    }

    private fun assertSaved(item: Int, uri: Uri, name: Regex, mime: String, folder: String) {
        // item is 1-based, like the numbers in the returned URIs.
        val (insertedUri, values) = store.inserted[item - 1]
        assertEquals(uri, insertedUri)
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(name))
        assertEquals(mime, values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(folder, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun savesPngAndJpgToPicturesThroughMediaStore() {
        swipe(activity.canvas, 40f, 200f, 100f)
        assertFalse(save("Note").isShowing)
        // With no format chosen the save is a PNG; its name is the typed name, an underscore,
        // eight digits, another underscore, six digits and the extension.
        assertSaved(1, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Regex("Note_\\d{8}_\\d{6}\\.png"), "image/png", "Pictures/Noteedraw")
        val png = BitmapFactory.decodeByteArray(store.bytes(1), 0, store.bytes(1).size)
        // The saved image has the canvas's width, and (120, 100) holds the line colour, so the
        // drawing itself was written.
        assertEquals(activity.canvas.width, png.width)
        assertEquals(ORANGE, png.getPixel(120, 100))
        assertEquals(activity.getString(R.string.image_save_success), ShadowToast.getTextOfLatestToast())

        save("Note", R.id.radio_jpg)
        assertSaved(2, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Regex("Note_\\d{8}_\\d{6}\\.jpg"), "image/jpeg", "Pictures/Noteedraw")
        // FF D8 starts every JPEG, so the second item holds JPEG bytes.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), store.bytes(2).take(2))
    }

    @Test
    fun emptyNameIsRefusedAndNothingIsSaved() {
        val dialog = save("")

        // An empty name sets the field's error, keeps the dialog open and inserts nothing.
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.field_mandatory), dialog.findViewById<EditText>(R.id.edit_filename).error)
        assertTrue(store.inserted.isEmpty())
    }

    @Test
    fun refusedInsertOrFailedWriteShowsAnErrorNotSuccess() {
        store.refuseInserts = true
        save("Note")

        // A refused insert and a failed write each give their own message, and neither leaves the
        // success toast last.
        assertEquals(activity.getString(R.string.error_saving_try_again), ShadowToast.getTextOfLatestToast())

        store.refuseInserts = false
        // Inserts work again, so this case fails only at the write.
        store.refuseWrites = true
        save("Note")

        assertEquals(activity.getString(R.string.unexpected_error_try_again), ShadowToast.getTextOfLatestToast())
    }
}
