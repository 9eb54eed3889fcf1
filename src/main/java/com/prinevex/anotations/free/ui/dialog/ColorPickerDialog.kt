/*
 * Shows a colour-wheel dialog that sets the drawing line colour on canvasManager. Every colour the
 * picker reports is painted on a preview view and written straight into canvasManager.colorLine,
 * so the manager holds the latest choice before any button is pressed. Add then hands colorLine to
 * applyPickedColor and closes the dialog, while Cancel only closes it. The dialog and its view are
 * rebuilt on each show().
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

class ColorPickerDialog(
    private val context: Context,
    private val layout: Int,
    private val canvasManager: CanvasManager
) {
    private lateinit var dialog: AlertDialog
    private var initialColor = 0x7F313C93

    fun show() {
        // Assigned before showing because both button listeners dismiss through this field.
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
        val pickedColorView = layoutView.findViewById<View>(R.id.view_picked_color)
        val colorPicker = layoutView.findViewById<ColorPickerView>(R.id.color_picker)
        setupInitialColor(pickedColorView, colorPicker)
        setupButtons(layoutView)
    }

    private fun setupInitialColor(pickedColorView: View, colorPicker: ColorPickerView) {
        // The preview and the picker start from the same initialColor, so they agree before the
        // user moves the picker.
        pickedColorView.setBackgroundColor(initialColor)
        colorPicker.setInitialColor(initialColor)
        colorPicker.subscribe { color, _, _ ->
            pickedColorView.setBackgroundColor(color)
            canvasManager.colorLine = color
        }
    }

    private fun setupButtons(layoutView: View) {
        layoutView.findViewById<Button>(R.id.btn_cancel).apply {
            setOnClickListener { dialog.dismiss() }
        }

        layoutView.findViewById<Button>(R.id.btn_add).apply {
            setOnClickListener {
                // Reads the value back from canvasManager rather than from a local field, since
                // the subscription stores each pick there.
                canvasManager.applyPickedColor(canvasManager.colorLine)
                dialog.dismiss()
            }
        }
    }
}
