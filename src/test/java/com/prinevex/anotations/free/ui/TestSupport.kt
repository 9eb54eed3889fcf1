package com.prinevex.anotations.free.ui

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import com.outsbook.libs.canvaseditor.CanvasEditorView
import com.prinevex.anotations.free.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The line colour that CanvasManager starts with, and the canvas's background. */
const val ORANGE = 0xffff7f0e.toInt()
const val WHITE = 0xffffffff.toInt()

/**
 * FileProvider caches its roots for the process, but each test gets new data folders: the cache is
 * emptied first, as a new process would have it.
 */
fun launch(): MainActivity {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

val MainActivity.canvas: CanvasEditorView get() = findViewById(R.id.my_canvas)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun touch(view: View, action: Int, x: Float, y: Float) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
}

/** A finger drawn across the view from (x1, y) to (x2, y). */
fun swipe(view: View, x1: Float, x2: Float, y: Float) {
    touch(view, MotionEvent.ACTION_DOWN, x1, y)
    touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y)
    touch(view, MotionEvent.ACTION_MOVE, x2, y)
    touch(view, MotionEvent.ACTION_UP, x2, y)
}

fun MainActivity.pixel(x: Int, y: Int): Int = canvas.bitmap.getPixel(x, y)

fun Bitmap.count(color: Int): Int {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return pixels.count { it == color }
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun Dialog.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** Touches a colour picker in the latest dialog and returns the colour that its swatch then shows. */
fun Dialog.pickColor(pickerId: Int, swatchId: Int): Int {
    idle()
    touch(findViewById(pickerId), MotionEvent.ACTION_DOWN, 100f, 40f)
    return (findViewById<View>(swatchId).background as ColorDrawable).color
}
