package com.prinevex.anotations.free.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageButton
import android.widget.SeekBar
import com.prinevex.anotations.free.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /** Also the README's start: writes a picture of the main screen to target/main-screen.png. */
    @Test
    fun startShowsTheMainScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(30, activity.findViewById<SeekBar>(R.id.stroke_width_bar).progress)
        for (id in listOf(R.id.btn_undo, R.id.btn_redo, R.id.btn_zoom)) {
            assertEquals(50, activity.findViewById<ImageButton>(id).imageAlpha)
        }

        val window = activity.window.decorView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        val file = File("target/main-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main screen: ${file.absolutePath}")
    }
}
