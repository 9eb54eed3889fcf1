/*
 * Asks for a file name and a format, then exports the canvas through FileSaver. The radio group's
 * listener keeps selectedExtension current, and the Save button checks the name field first.
 * save() sends PDF to savePdf and every other extension to saveImage with that extension, then
 * closes the dialog, while Cancel just closes it. Views are looked up once per createDialog() and
 * kept in lateinit fields that the click handlers read.
 */
package com.prinevex.anotations.free.ui.dialog

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.prinevex.anotations.free.R
import com.prinevex.anotations.free.util.CanvasManager
import com.prinevex.anotations.free.util.FileSaver

class SaveDialog(
    private val activity: AppCompatActivity,
    private val layout: Int,
    private val canvasManager: CanvasManager
) {
    private lateinit var dialog: AlertDialog
    /**
     * Used when no radio button has been changed, so saving without touching the group uses the
     * default format.
     */
    private var selectedExtension: String = FileSaver.DEFAULT_EXTENSION
    private lateinit var saveFilename: EditText
    private lateinit var saveRadioGroup: RadioGroup

    fun show() {
        dialog = createDialog()
        dialog.show()
    }

    private fun createDialog(): AlertDialog {
        val inflater = LayoutInflater.from(activity)
        val layoutView = inflater.inflate(layout, null)
        initializeSettings(layoutView)
        val builder = AlertDialog.Builder(activity)
        builder.setView(layoutView)
        val dialog = builder.create()
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun initializeSettings(layoutView: View) {
        saveFilename = layoutView.findViewById(R.id.edit_filename)
        saveRadioGroup = layoutView.findViewById(R.id.radio_group_save)

        saveRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedExtension = when (checkedId) {
                R.id.radio_jpg -> FileSaver.JPG_EXTENSION
                R.id.radio_pdf -> FileSaver.PDF_EXTENSION
                else -> FileSaver.DEFAULT_EXTENSION
            }
        }

        setupButtons(layoutView)
    }

    private fun setupButtons(layoutView: View) {
        layoutView.findViewById<Button>(R.id.btn_cancel).apply {
            setOnClickListener { dialog.dismiss() }
        }

        layoutView.findViewById<Button>(R.id.btn_save_file).apply {
            setOnClickListener {
                if (validateField(saveFilename, R.string.field_mandatory)) {
                    save()
                }
            }
        }
    }

    private fun validateField(editText: EditText, errorMessageResId: Int): Boolean {
        val text = editText.text
        // Only null or zero-length text fails, so a name made of spaces passes. On failure the
        // field shows the error string and takes focus, and the dialog stays open.
        return if (text.isNullOrEmpty()) {
            editText.error = activity.getString(errorMessageResId)
            editText.requestFocus()
            false
        } else {
            true
        }
    }

    private fun save() {
        // PDF goes to its own writer. JPG and the default both go to saveImage with the extension
        // passed through.
        if (selectedExtension == FileSaver.PDF_EXTENSION) {
            FileSaver.savePdf(activity, canvasManager, saveFilename.text.toString())
        } else {
            FileSaver.saveImage(activity, canvasManager, saveFilename.text.toString(), selectedExtension)
        }
        dialog.dismiss()
    }
}
