/*
 * Inflates a layout into an AlertDialog with a transparent window background and custom animation,
 * shows it, then wires the optional cancel and save buttons found by id in that layout.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.prinevex.anotations.free.R

fun Activity.showAlertDialog(
    layoutId: Int,
    cancelButtonId: Int? = null,
    saveButtonId: Int? = null,
    onSaveClick: (() -> Unit)? = null
) {

    val builder = AlertDialog.Builder(this)
    val view = layoutInflater.inflate(layoutId, null)

    builder.setView(view)
    val dialog = builder.create()

    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialog.show()


    cancelButtonId?.let {
        view.findViewById<Button>(it).setOnClickListener {
            dialog.cancel()
        }
    }


    saveButtonId?.let {
        // Save never dismisses the dialog; it only runs onSaveClick, and only the cancel button
        // closes it here.
        view.findViewById<Button>(it).setOnClickListener {
            onSaveClick?.invoke()
        }
    }
}
