/*
 * Collects sticker text, a colour and bold, italic and sublime flags from an inflated layout shown
 * in an AlertDialog, then hands them to the canvas in the shared CanvasManager as a text sticker.
 * createDialog looks up the views and wires their listeners before building the dialog. Each
 * checkbox click copies that box's state into a Boolean property, and determineFontStyle folds the
 * three flags into one style string. The add button adds the sticker and closes the dialog only
 * when the text is not blank; otherwise it shows a toast and the dialog stays open.
 */
package com.prinevex.anotations.free.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import com.prinevex.anotations.free.R
import com.prinevex.anotations.free.util.CanvasManager
import kotlin.reflect.KMutableProperty0
import top.defaults.colorpicker.ColorPickerView

/**
 * layout must be a layout resource that holds every view id looked up below, or findViewById
 * returns null and the setup steps fail.
 */
class TextStyleDialog(
    private val context: Context,
    private val layout: Int,
    private val canvasManager: CanvasManager
) {

    private lateinit var dialog: AlertDialog
    private lateinit var checkBold: CheckBox
    private lateinit var checkItalic: CheckBox
    private lateinit var checkSublime: CheckBox
    /**
     * These flags are written by the checkbox listeners, read by determineFontStyle and cleared
     * after each successful add.
     */
    var checkedBold: Boolean = false
    var checkedItalic: Boolean = false
    var checkedSublime: Boolean = false
    private lateinit var editTextSticker: EditText

    /**
     * Only the colour picker subscription writes this, so it stays 0 until the picker reports a
     * colour.
     */
    private var textColor: Int = 0
    private var isValid = true
    private var fontStyle: String = "normal"

    fun show(){
        dialog = createDialog()
        dialog.show()
    }

    /**
     * setupTextStyle must run before setupButtons, because setupButtons reads the lateinit
     * checkbox fields and would throw UninitializedPropertyAccessException if they were unset;
     * editTextSticker is read only inside the add click, so setupStickerText can run last.
     */
    private fun createDialog(): AlertDialog {
        val layoutView =
            LayoutInflater.from(context).inflate(layout, null)
        setupTextStyle(layoutView)
        setupButtons(layoutView)
        setupStickerText(layoutView)
        val builder = AlertDialog.Builder(context)
        builder.setView(layoutView)
        return builder.create().apply {
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            // The window background is made transparent so that only the layout's own background
            // shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun setupButtons(layoutView: View) {
        checkBold.setOnClickListener {
            // A bound property reference lets one helper write whichever of the three flags
            // belongs to the clicked box.
            toggleCheckbox(checkBold, this::checkedBold)
        }
        checkItalic.setOnClickListener {
            toggleCheckbox(checkItalic, this::checkedItalic)
        }
        checkSublime.setOnClickListener {
            toggleCheckbox(checkSublime, this::checkedSublime)
        }
        layoutView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }
        layoutView.findViewById<Button>(R.id.btn_add).setOnClickListener {
            val textSticker = editTextSticker.text.toString()
            fontStyle = determineFontStyle()
            validField()
            if (isValid) {
                // The text, the picked colour and the style string go to addTextSticker together;
                // the third argument is always null here.
                canvasManager.binding.myCanvas.addTextSticker(textSticker,textColor,null,fontStyle)
                // The flags are cleared only after a sticker is added, so a failed validation
                // keeps the current choices.
                resetFontStyle()
                dialog.dismiss()
            }
        }
    }

    private fun toggleCheckbox(checkBox: CheckBox, isChecked: KMutableProperty0<Boolean>) {
        isChecked.set(checkBox.isChecked)
    }

    /**
     * Branch order matters: the three-flag case is tested first, then the pairs that include
     * sublime, then bold with italic, then single flags. For example, bold and italic checked with
     * sublime unchecked skips the first three branches and yields "bold_italic".
     */
    private fun determineFontStyle(): String {
        return when {
            checkedSublime && checkedBold && checkedItalic -> "bold_italic_sublime"
            checkedSublime && checkedBold -> "sublime_bold"
            checkedSublime && checkedItalic -> "sublime_italic"
            checkedBold && checkedItalic -> "bold_italic"
            checkedBold -> "bold"
            checkedItalic -> "italic"
            checkedSublime -> "sublime"
            else -> "normal"
        }
    }

    private fun validField() {
        // isNotBlank treats whitespace-only input such as "   " the same as empty text.
        isValid = editTextSticker.text.isNotBlank()
        if (!isValid) {
            Toast.makeText(context, R.string.no_text_entered, Toast.LENGTH_SHORT).show()
        }
    }

    private fun resetFontStyle() {
        checkedBold = false
        checkedItalic = false
        checkedSublime = false
        fontStyle = "normal"
    }

    private fun setupTextStyle(layoutView: View) {
        checkBold = layoutView.findViewById(R.id.radio_bold)
        checkItalic = layoutView.findViewById(R.id.radio_italic)
        checkSublime = layoutView.findViewById(R.id.radio_sublime)
    }

    private fun setupStickerText(layoutView: View) {
        val pickedColorView = layoutView.findViewById<View>(R.id.view_picked_text_color)
        editTextSticker = layoutView.findViewById(R.id.edit_txt_sticker)
        val colorPicker = layoutView.findViewById<ColorPickerView>(R.id.picker_text_color)
        colorPicker.setInitialColor(0x7F313C93)
        // Each colour change updates the preview swatch, the edit text's own text colour and the
        // textColor passed to the sticker.
        colorPicker.subscribe { color: Int, _, _ ->
            pickedColorView.setBackgroundColor(color)
            editTextSticker.setTextColor(color)
            textColor = color
        }
    }
}
