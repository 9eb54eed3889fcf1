/*
 * Binds the dialog_picker_color layout. inflate creates it, and bind finds the add and cancel
 * buttons, the ColorPickerView color_picker, its container and view_picked_color. Only a complete
 * set yields a binding; otherwise the first missing view's id is reported in a
 * NullPointerException. The lookup order and the failure path match DialogPickerColorBgBinding,
 * and only the picker and picked-colour ids differ.
 */
package com.prinevex.anotations.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevex.anotations.free.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogPickerColorBinding implements ViewBinding {
    public final Button btnAdd;
    public final Button btnCancel;
    public final ColorPickerView colorPicker;
    public final RelativeLayout containerColorPicker;
    private final RelativeLayout rootView;
    /**
     * Declared as View, so the lookup accepts whatever view type the layout gives this id.
     */
    public final View viewPickedColor;

    private DialogPickerColorBinding(RelativeLayout rootView, Button btnAdd, Button btnCancel, ColorPickerView colorPicker, RelativeLayout containerColorPicker, View viewPickedColor) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.colorPicker = colorPicker;
        this.containerColorPicker = containerColorPicker;
        this.viewPickedColor = viewPickedColor;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogPickerColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to inflate only for layout params, and addView attaches the root when
     * attachToParent is true, so a null parent works only with false.
     */
    public static DialogPickerColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_picker_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because id is overwritten just before each lookup, a failure at any depth leaves the right
     * id for the message. For example, a layout lacking container_color_picker reaches the throw
     * with id equal to R.id.container_color_picker.
     */
    public static DialogPickerColorBinding bind(View rootView) {
        int id = R.id.btn_add;
        Button btnAdd = ViewBindings.findChildViewById(rootView, id);
        if (btnAdd != null) {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.color_picker;
                ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
                if (colorPicker != null) {
                    id = R.id.container_color_picker;
                    RelativeLayout containerColorPicker = ViewBindings.findChildViewById(rootView, id);
                    if (containerColorPicker != null) {
                        id = R.id.view_picked_color;
                        View viewPickedColor = ViewBindings.findChildViewById(rootView, id);
                        if (viewPickedColor != null) {
                            // The root is cast to RelativeLayout; a different root type throws
                            // ClassCastException here even though all children were found.
                            return new DialogPickerColorBinding((RelativeLayout) rootView, btnAdd, btnCancel, colorPicker, containerColorPicker, viewPickedColor);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
