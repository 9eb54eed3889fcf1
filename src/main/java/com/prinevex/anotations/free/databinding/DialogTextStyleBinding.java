/*
 * Gives typed access to the dialog_text_style layout: two buttons, an edit text with a text view,
 * three check boxes, a color picker from the top.defaults.colorpicker library inside its
 * container, a font-style row, and a view that shows the picked color. Callers inflate the layout
 * or pass a ready root to bind. bind looks up all eleven children in order and builds the object
 * only when none is missing. A missing one ends the search, and the error names its id.
 */
package com.prinevex.anotations.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevex.anotations.free.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogTextStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RelativeLayout containerColorPicker;

  @NonNull
  public final EditText editTxtSticker;

  /**
   * Typed as the color picker library's view, so the picker_text_color element must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorPickerView pickerTextColor;

  @NonNull
  public final CheckBox radioBold;

  @NonNull
  public final CheckBox radioItalic;

  @NonNull
  public final CheckBox radioSublime;

  @NonNull
  public final LinearLayout styleFont;

  @NonNull
  public final TextView txtSticker;

  /**
   * Declared as a plain View, so any view class in the layout satisfies it; only its presence is
   * checked.
   */
  @NonNull
  public final View viewPickedTextColor;

  /**
   * Only bind calls this, so each field is filled once from a lookup that was already checked for
   * null.
   */
  private DialogTextStyleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull RelativeLayout containerColorPicker,
      @NonNull EditText editTxtSticker, @NonNull ColorPickerView pickerTextColor,
      @NonNull CheckBox radioBold, @NonNull CheckBox radioItalic, @NonNull CheckBox radioSublime,
      @NonNull LinearLayout styleFont, @NonNull TextView txtSticker,
      @NonNull View viewPickedTextColor) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.containerColorPicker = containerColorPicker;
    this.editTxtSticker = editTxtSticker;
    this.pickerTextColor = pickerTextColor;
    this.radioBold = radioBold;
    this.radioItalic = radioItalic;
    this.radioSublime = radioSublime;
    this.styleFont = styleFont;
    this.txtSticker = txtSticker;
    this.viewPickedTextColor = viewPickedTextColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.dialog_text_style, parent, false);
    if (attachToParent) {
      // The root is added only on request, and a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextStyleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Container views are bound like any leaf view. Their own children are not checked here
      // unless they are listed separately, such as the picker below.
      id = R.id.container_color_picker;
      RelativeLayout containerColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (containerColorPicker == null) {
        break missingId;
      }

      id = R.id.edit_txt_sticker;
      EditText editTxtSticker = ViewBindings.findChildViewById(rootView, id);
      if (editTxtSticker == null) {
        break missingId;
      }

      id = R.id.picker_text_color;
      ColorPickerView pickerTextColor = ViewBindings.findChildViewById(rootView, id);
      if (pickerTextColor == null) {
        break missingId;
      }

      id = R.id.radio_bold;
      CheckBox radioBold = ViewBindings.findChildViewById(rootView, id);
      if (radioBold == null) {
        break missingId;
      }

      id = R.id.radio_italic;
      CheckBox radioItalic = ViewBindings.findChildViewById(rootView, id);
      if (radioItalic == null) {
        break missingId;
      }

      id = R.id.radio_sublime;
      CheckBox radioSublime = ViewBindings.findChildViewById(rootView, id);
      if (radioSublime == null) {
        break missingId;
      }

      id = R.id.style_font;
      LinearLayout styleFont = ViewBindings.findChildViewById(rootView, id);
      if (styleFont == null) {
        break missingId;
      }

      id = R.id.txt_sticker;
      TextView txtSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtSticker == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all eleven ids resolved under the root.
      id = R.id.view_picked_text_color;
      View viewPickedTextColor = ViewBindings.findChildViewById(rootView, id);
      if (viewPickedTextColor == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The cast is attempted only
      // after every lookup passes.
      return new DialogTextStyleBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          containerColorPicker, editTxtSticker, pickerTextColor, radioBold, radioItalic,
          radioSublime, styleFont, txtSticker, viewPickedTextColor);
    }
    // This line runs only after a break, and id is then the first id that failed. With btn_add,
    // btn_cancel, container_color_picker and edit_txt_sticker present but no picker_text_color,
    // the fifth lookup breaks and the message names picker_text_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
