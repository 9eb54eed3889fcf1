/*
 * Checks the main screen's own controls against the canvas pixels and the buttons' image alpha.
 * The tests expect that alpha at 50 or 55 when a control is off or has nothing to act on, and at
 * 255 when it is on or usable. Each test launches a fresh activity and drives it with clicks, seek
 * bar changes and swipes through the canvas's touch handling. It reads the rendered drawing back
 * with pixel and count. The stroke checks rely on the default line colour ORANGE, the white
 * background and a swipe along y 100 from x 40 to 200.
 */
package com.prinevex.anotations.free.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageButton
import android.widget.SeekBar
import com.prinevex.anotations.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    private fun MainActivity.alpha(id: Int) = findViewById<ImageButton>(id).imageAlpha

    /** Also the README's start: writes a picture of the main screen to target/main-screen.png. */
    @Test
    fun startShowsTheMainScreen() {
        val activity = launch()

        assertEquals(30, activity.findViewById<SeekBar>(R.id.stroke_width_bar).progress)
        for (id in listOf(R.id.btn_undo, R.id.btn_redo, R.id.btn_zoom)) {
            // Undo and redo have nothing to act on and zoom starts off, so all three show alpha
            // 50.
            assertEquals(50, activity.alpha(id))
        }

        val window = activity.window.decorView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // The path is relative to the test run's working directory, and the picture is drawn at
        // the decor view's full size.
        val file = File("target/main-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main screen: ${file.absolutePath}")
    }

    @Test
    fun strokesDrawInTheCurrentColourAndBrushSize() {
        val activity = launch()
        swipe(activity.canvas, 40f, 200f, 100f)

        // With the bar at its starting 30, the stroke covers the pixel 12 below its centre line at
        // y 100 but not the one 20 below, which bounds the brush width.
        assertEquals(ORANGE, activity.pixel(120, 100))
        assertEquals(ORANGE, activity.pixel(120, 112))
        assertEquals(WHITE, activity.pixel(120, 120))
    }

    @Test
    fun strokeBarSetsBrushSizeAndPreviewScale() {
        val activity = launch()
        val bar = activity.findViewById<SeekBar>(R.id.stroke_width_bar)
        val preview = activity.findViewById<android.view.View>(R.id.stroke_width_preview)

        // Setting progress in code still calls the bar's change listener, so the brush and the
        // preview follow it.
        bar.progress = 80
        swipe(activity.canvas, 40f, 200f, 100f)
        // The preview scale is progress divided by 100: 80 gives 0.8.
        assertEquals(0.8f, preview.scaleX, 0.001f)
        // At 80 the stroke reaches 35 pixels below y 100 but not 45.
        assertEquals(ORANGE, activity.pixel(120, 135))
        assertEquals(WHITE, activity.pixel(120, 145))

        bar.progress = 0
        // Progress 0 gives 0.03 rather than 0, so the preview never shrinks away entirely.
        assertEquals(0.03f, preview.scaleY, 0.001f)
    }

    @Test
    fun eraserTogglesAndErasesToTheBackground() {
        val activity = launch()
        swipe(activity.canvas, 40f, 200f, 100f)

        activity.findViewById<ImageButton>(R.id.btn_eraser).performClick()
        // The eraser shows alpha 255 when on and 55 when off.
        assertEquals(255, activity.alpha(R.id.btn_eraser))
        // Erasing from x 100 to 140 clears (120, 100) back to the background, while (60, 100),
        // outside the erased span, keeps the stroke.
        swipe(activity.canvas, 100f, 140f, 100f)
        assertEquals(WHITE, activity.pixel(120, 100))
        assertEquals(ORANGE, activity.pixel(60, 100))

        activity.findViewById<ImageButton>(R.id.btn_eraser).performClick()
        assertEquals(55, activity.alpha(R.id.btn_eraser))
        // With the eraser off, the same swipe draws the orange line again.
        swipe(activity.canvas, 100f, 140f, 100f)
        assertEquals(ORANGE, activity.pixel(120, 100))
    }

    @Test
    fun undoRedoAndClearFollowTheCanvas() {
        val activity = launch()
        swipe(activity.canvas, 40f, 200f, 100f)
        // After a stroke, undo becomes usable at alpha 255.
        assertEquals(255, activity.alpha(R.id.btn_undo))

        activity.findViewById<ImageButton>(R.id.btn_undo).performClick()
        assertEquals(WHITE, activity.pixel(120, 100))
        // With the only stroke undone, undo goes dim again and redo lights up.
        assertEquals(50, activity.alpha(R.id.btn_undo))
        assertEquals(255, activity.alpha(R.id.btn_redo))

        activity.findViewById<ImageButton>(R.id.btn_redo).performClick()
        assertEquals(ORANGE, activity.pixel(120, 100))
        assertEquals(50, activity.alpha(R.id.btn_redo))

        activity.findViewById<ImageButton>(R.id.btn_clear).performClick()
        assertEquals(WHITE, activity.pixel(120, 100))
        // Clearing is itself undoable: undo after clear brings the stroke back.
        activity.findViewById<ImageButton>(R.id.btn_undo).performClick()
        assertEquals(ORANGE, activity.pixel(120, 100))
    }

    @Test
    fun zoomButtonTogglesZoomAndPan() {
        val activity = launch()
        val zoom = activity.findViewById<ImageButton>(R.id.btn_zoom)

        zoom.performClick()
        assertEquals(255, activity.alpha(R.id.btn_zoom))
        swipe(activity.canvas, 40f, 200f, 100f)
        // With zoom on, the swipe pans instead of drawing, so no pixel of the exact line colour
        // appears anywhere.
        assertEquals(0, activity.canvas.bitmap.count(ORANGE))

        zoom.performClick()
        assertEquals(50, activity.alpha(R.id.btn_zoom))
        swipe(activity.canvas, 40f, 200f, 100f)
        // Turning zoom off makes swipes draw again.
        assertTrue(activity.canvas.bitmap.count(ORANGE) > 0)
    }

    @Test
    fun backSendsTheTaskToTheBackground() {
        val activity = launch()
        // Back does not finish the activity; it moves the task behind others.
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aboutOpensTheAboutDialogWithItsAnimation() {
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.menu_about)

        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<android.view.View>(R.id.txt_app_version) != null)
        // The dialog's window takes its enter and exit animations from the DialogAnimation style.
        assertEquals(R.style.DialogAnimation, dialog.window!!.attributes.windowAnimations)
    }
}
