/*
 * Lets the user pick a canvas background colour from a colour wheel and apply it once they
 * confirm. The picker's subscription keeps colorBg and a preview view in step with each change,
 * but nothing reaches the canvas until Add is clicked. Add then passes the colour to the canvas on
 * canvasManager, asks that canvas to show its screen, and closes the dialog. A fresh view and
 * dialog are built on every show() call.
 */
package com.prinevex.anotations.free.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.prinevex.anotations.free.R
import com.prinevex.anotations.free.util.CanvasManager
import top.defaults.colorpicker.ColorPickerView

class ChangeBackgroundDialog(
    private val context: Context,
    private val layout: Int,
    private val canvasManager: CanvasManager
) {
    private var initialColor: Int = Color.rgb(253, 255, 253)
    /**
     * Holds the last picked colour. If the picker never reports a change, Add applies this
     * starting value.
     */
    private var colorBg: Int = Color.rgb(253, 255, 253)
    private lateinit var dialog: AlertDialog

    fun show() {
        // The button listeners read dialog, so it must be assigned here before any click can
        // happen.
        dialog = createDialog()
        dialog.show()
    }

    private fun createDialog(): AlertDialog {
        val inflater = LayoutInflater.from(context)
        val layoutView = inflater.inflate(layout, null)
        initializeColorPicker(layoutView)
        val builder = AlertDialog.Builder(context)
        builder.setView(layoutView)
        val dialog = builder.create()
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun initializeColorPicker(layoutView: View) {
        val colorPicker = layoutView.findViewById<ColorPickerView>(R.id.color_picker_bg)
        val pickedColorView = layoutView.findViewById<View>(R.id.view_color_picked_bg)

        colorPicker.setInitialColor(initialColor)
        colorPicker.subscribe { color: Int, _: Boolean, _: Boolean ->
            pickedColorView.setBackgroundColor(color)
            colorBg = color
        }

        setupButtons(layoutView)
    }

    private fun setupButtons(layoutView: View) {
        layoutView.findViewById<Button>(R.id.btn_cancel).apply {
            setOnClickListener { dialog.dismiss() }
        }

        layoutView.findViewById<Button>(R.id.btn_add).apply {
            setOnClickListener {
                this@ChangeBackgroundDialog.setBackgroundColor(colorBg)
                canvasManager.binding.myCanvas.showScreen()
                dialog.dismiss()
            }
        }
    }

    private fun setBackgroundColor(color: Int) {
        canvasManager.binding.myCanvas.updateBackgroundColor(color)
    }
}
