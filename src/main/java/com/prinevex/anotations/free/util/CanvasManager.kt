/*
 * Keeps the drawing colour, brush size and eraser state, and pushes them to the canvas view and
 * toolbar controls held in the binding. setupCanvasManager applies the current values once.
 * eraserClicked flips the eraser and refreshes the eraser button's opacity. A canvas listener dims
 * the undo and redo buttons when those actions are unavailable, and applyPickedColor tints the
 * canvas, the stroke preview and the width bar with one colour.
 */
package com.prinevex.anotations.free.util

import android.content.res.ColorStateList
import android.view.MotionEvent
import com.prinevex.anotations.free.databinding.ActivityMainBinding
import com.outsbook.libs.canvaseditor.listeners.CanvasEditorListener

/**
 * binding is public because the text sticker dialog reaches the canvas through it.
 */
class CanvasManager(val binding: ActivityMainBinding) {
    /**
     * Read by setupCanvasManager; applyPickedColor works from its own parameter of the same name.
     */
    var colorLine : Int  = DEFAULT_COLOR
    var brushSize: Float = DEFAULT_BRUSH_SIZE
    private var isEraserOn: Boolean = false

    fun setupCanvasManager() {
        binding.myCanvas.setColor(colorLine)
        updateEraserState()
        updateBrushSize()
    }

    private fun updateEraserState() {
        // The button's opacity and the canvas's eraser mode are set from the same flag, so they
        // always match.
        val alpha = if (isEraserOn) ALPHA_ACTIVE else ALPHA_INACTIVE
        binding.btnEraser.setImageAlpha(alpha)
        binding.myCanvas.toggleEraser(isEraserOn)
    }

    fun updateBrushSize() {
        binding.myCanvas.setBrushSize(brushSize)
        // The preview scales with brushSize / 100, with a floor of 0.03. For example, 30 gives a
        // scale of 0.3, while 1 gives 0.01, which is raised to 0.03 so the preview stays visible.
        val normalizedProgress = brushSize / 100f
        binding.strokeWidthPreview.scaleX = normalizedProgress.coerceAtLeast(0.03f)
        binding.strokeWidthPreview.scaleY = normalizedProgress.coerceAtLeast(0.03f)
    }

    fun eraserClicked() {
        isEraserOn = !isEraserOn
        updateEraserState()
    }

    fun initCanvasEditorListener() {
        binding.myCanvas.setListener(object : CanvasEditorListener {
            // The sticker and touch callbacks are empty and exist only to satisfy the interface.
            override fun onTouchEvent(event: MotionEvent) { }

            override fun onStickerRemove() {}

            override fun onStickerDone() {}

            override fun onStickerActive() {}

            override fun onStickerZoomAndRotate() {}

            override fun onStickerFlip() { }

            override fun toggleUndoVisibility(visible: Boolean)
            {
                // An unavailable undo is dimmed to 50, slightly below ALPHA_INACTIVE.
                binding.btnUndo.setImageAlpha(if(visible) ALPHA_ACTIVE else 50)
            }

            override fun toggleRedoVisibility(visible: Boolean)
            {
                binding.btnRedo.setImageAlpha(if (visible) ALPHA_ACTIVE else 50)
            }

        })
    }

    fun applyPickedColor(colorLine: Int) {
        binding.myCanvas.setColor(colorLine)
        binding.strokeWidthPreview.setBackgroundColor(colorLine)
        // The same colour tints both the width bar's progress and its thumb.
        binding.strokeWidthBar.progressTintList = ColorStateList.valueOf(colorLine)
        binding.strokeWidthBar.thumbTintList = ColorStateList.valueOf(colorLine)
    }

    /**
     * The alpha values use the 0–255 range that setImageAlpha expects.
     */
    companion object {
        private const val DEFAULT_COLOR = 0xffff7f0e.toInt()
        private const val ALPHA_ACTIVE = 255
        private const val ALPHA_INACTIVE = 55
        private const val DEFAULT_BRUSH_SIZE = 30.0F
    }


}
