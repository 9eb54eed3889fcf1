/*
 * Covers how outside pictures reach the canvas and how the drawing leaves the app. Gallery and
 * camera tests click a menu item, take the intent the activity started for a result from
 * Robolectric's shadow, and then answer it. The gallery answer carries a content URI whose stream
 * is registered on the shadow resolver. The camera answer relies on a file written where the
 * capture intent's output URI points. Results are judged by the colour at the canvas centre and by
 * the latest toast; sharing is judged from the chooser intent and the cached file it names.
 */
package com.prinevex.anotations.free.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.prinevex.anotations.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity; the gallery
     * and camera permissions are granted up front, so the picker or camera intent is started at
     * once and no request has to be answered first.
     */
    private val activity = launch().also {
        shadowOf(it.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    /**
     * A 40 by 20 picture filled with one colour and compressed at quality 100; PNG keeps the
     * colour exact, while JPEG, being lossy, may shift it slightly.
     */
    private fun picture(color: Int, format: Bitmap.CompressFormat): ByteArray {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bitmap.compress(format, 100, it) }.toByteArray()
    }

    /**
     * Reads the middle pixel of the canvas, where the tests expect a picture sticker to show.
     */
    private fun centre() = activity.pixel(activity.canvas.width / 2, activity.canvas.height / 2)

    /** Opens the gallery from the menu and answers with the given result and picked content. */
    private fun pick(resultCode: Int, content: ByteArray? = null) {
        shadowOf(activity).clickMenuItem(R.id.open_gallery)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a GET_CONTENT request, which the test answers directly instead of
        // running a picker.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // The URI ends with the content's size, or with null when there is no content; only real
        // content gets a stream registered, so a cancelled pick names nothing readable.
        val uri = Uri.parse("content://pictures/${content?.size}")
        content?.let { shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(it)) }
        shadowOf(activity).receiveResult(chooser, resultCode, Intent().setData(uri))
    }

    @Test
    fun galleryPictureBecomesAPictureSticker() {
        pick(Activity.RESULT_OK, picture(Color.RED, Bitmap.CompressFormat.PNG))

        assertEquals(Color.RED, centre())
    }

    @Test
    fun galleryUndecodablePictureShowsAnErrorAndCancelDoesNothing() {
        // A cancelled pick must stay silent: no toast at all.
        pick(Activity.RESULT_CANCELED)
        assertNull(ShadowToast.getTextOfLatestToast())

        // Bytes that are not an image give the load error and leave the centre at the white
        // background.
        pick(Activity.RESULT_OK, "not a picture".toByteArray())
        assertEquals(activity.getString(R.string.error_load_image), ShadowToast.getTextOfLatestToast())
        assertEquals(WHITE, centre())
    }

    /** Opens the camera from the menu and returns its intent and the file that its output URI names. */
    private fun openCamera(activity: MainActivity = this.activity): Pair<Intent, File> {
        shadowOf(activity).clickMenuItem(R.id.open_cam)
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The output URI goes through the app's file provider authority; its last path segment
        // names the file inside the external Pictures folder, which is where the test writes the
        // photo.
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("com.prinevex.anotations.free.provider", output.authority)
        return capture to File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
    }

    @Test
    fun cameraPhotoBecomesAPictureSticker() {
        val (capture, file) = openCamera()
        // The photo is written before the result arrives, and the result carries no data, so the
        // file is the only place the activity can find the photo.
        file.writeBytes(picture(Color.BLUE, Bitmap.CompressFormat.JPEG))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)

        // JPEG is lossy, so the check allows a range, strong blue and little red, instead of an
        // exact colour.
        assertTrue(Color.blue(centre()) > 200 && Color.red(centre()) < 50)
    }

    @Test
    fun cameraPhotoBecomesAPictureStickerWhenTheActivityWasRecreatedMeanwhile() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (capture, file) = openCamera(controller.get())
        file.writeBytes(picture(Color.BLUE, Bitmap.CompressFormat.JPEG))
        // Recreation replaces the activity between the request and its result, so the photo shows
        // only if the new instance can still locate the file named when the camera was opened.
        val recreated = controller.recreate().get()
        shadowOf(recreated).receiveResult(capture, Activity.RESULT_OK, null)

        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(Color.blue(recreated.pixel(recreated.canvas.width / 2, recreated.canvas.height / 2)) > 200)
    }

    @Test
    fun cameraWithoutAPhotoShowsAnError() {
        val (capture, _) = openCamera()
        // No file was written, so there is no photo to load.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)

        assertEquals(activity.getString(R.string.error_load_image), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheDrawingAsACachedJpeg() {
        shadowOf(activity).clickMenuItem(R.id.share)

        // Sharing starts a plain activity, not one for a result.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals(activity.getString(R.string.quote_text), send.getStringExtra(Intent.EXTRA_TEXT))
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.prinevex.anotations.free.provider", stream.authority)
        // The stream's last path segment names a file in the images folder under the cache
        // directory.
        val cached = File(File(activity.cacheDir, "images"), stream.lastPathSegment!!)
        // Every JPEG begins with the bytes FF D8, so these two bytes show that the cached file
        // holds a JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), cached.readBytes().take(2))
    }
}
