/*
 * Drives the app's dialogs through Robolectric with native graphics, so the canvas renders real
 * pixels that the assertions read back. Each test launches a fresh MainActivity and opens a dialog
 * from a button or menu item. Colours are chosen with pickColor, which touches the picker and
 * reads the colour its swatch then shows. The test then confirms or cancels the dialog and checks
 * the effect on canvas pixels, the brush preview, the seek bar tint and toasts. ORANGE and WHITE
 * are the starting line colour and background, which unchanged state must still show.
 */
package com.prinevex.anotations.free.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import com.prinevex.anotations.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogsTest {

    @Test
    fun lineColourAddGivesCanvasPreviewAndBarThePickedColour() {
        val activity = launch()
        activity.findViewById<View>(R.id.btn_color_picker).performClick()
        val dialog = latestDialog()
        val picked = dialog.pickColor(R.id.color_picker, R.id.view_picked_color)
        // The picked colour must differ from the starting ORANGE, or the later pixel checks could
        // pass without the dialog changing anything.
        assertNotEquals(ORANGE, picked)

        dialog.click(R.id.btn_add)
        assertFalse(dialog.isShowing)
        // A stroke from x 40 to 200 along y 100 crosses (120, 100), the pixel read back below.
        swipe(activity.canvas, 40f, 200f, 100f)
        assertEquals(picked, activity.pixel(120, 100))
        // The picked colour also reaches the brush size preview's background and the seek bar's
        // progress tint.
        assertEquals(picked, (activity.findViewById<View>(R.id.stroke_width_preview).background as ColorDrawable).color)
        assertEquals(picked, activity.findViewById<SeekBar>(R.id.stroke_width_bar).progressTintList!!.defaultColor)
    }

    @Test
    fun lineColourCancelOnlyCloses() {
        val activity = launch()
        activity.findViewById<View>(R.id.btn_color_picker).performClick()
        val dialog = latestDialog()
        dialog.pickColor(R.id.color_picker, R.id.view_picked_color)

        dialog.click(R.id.btn_cancel)
        assertFalse(dialog.isShowing)
        swipe(activity.canvas, 40f, 200f, 100f)
        // Cancel keeps the starting colour even though a colour was picked in the dialog.
        assertEquals(ORANGE, activity.pixel(120, 100))
    }

    /** Adds "Hi" through the text dialog and returns how many pixels of the picked colour the canvas then shows. */
    private fun addText(activity: MainActivity, bold: Boolean): Int {
        activity.findViewById<View>(R.id.btn_text).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.edit_txt_sticker).setText("Hi")
        if (bold) dialog.findViewById<CheckBox>(R.id.radio_bold).performClick()
        val picked = dialog.pickColor(R.id.picker_text_color, R.id.view_picked_text_color)
        // The typed text already shows in the picked colour before it is added.
        assertEquals(picked, dialog.findViewById<EditText>(R.id.edit_txt_sticker).currentTextColor)
        dialog.click(R.id.btn_add)
        assertFalse(dialog.isShowing)
        return activity.canvas.bitmap.count(picked)
    }

    @Test
    fun textDialogAddsATextStickerInThePickedColourAndStyle() {
        val activity = launch()
        val plain = addText(activity, bold = false)
        assertTrue(plain > 0)

        // Undo removes the plain text first, so the second count measures the bold text alone;
        // bold glyphs cover more pixels, so that count must exceed the plain one.
        activity.findViewById<View>(R.id.btn_undo).performClick()
        assertTrue(addText(activity, bold = true) > plain)
    }

    @Test
    fun textDialogWithBlankTextShowsAToastAndStaysOpen() {
        val activity = launch()
        activity.findViewById<View>(R.id.btn_text).performClick()
        val dialog = latestDialog()
        // Spaces alone count as blank text.
        dialog.findViewById<EditText>(R.id.edit_txt_sticker).setText("   ")

        dialog.click(R.id.btn_add)
        assertEquals(activity.getString(R.string.no_text_entered), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(WHITE, activity.pixel(10, 10))
    }

    @Test
    fun backgroundDialogSetsTheCanvasBackground() {
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.change_background)
        val dialog = latestDialog()
        val picked = dialog.pickColor(R.id.color_picker_bg, R.id.view_color_picked_bg)

        dialog.click(R.id.btn_add)
        assertFalse(dialog.isShowing)
        // Nothing is drawn in this test, so a canvas pixel such as (10, 10) shows the background
        // alone.
        assertEquals(picked, activity.pixel(10, 10))
    }
}
