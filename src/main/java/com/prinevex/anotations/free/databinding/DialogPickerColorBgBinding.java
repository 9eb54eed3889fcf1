/*
 * Binds the dialog_picker_color_bg layout. inflate creates it, and bind resolves the add and
 * cancel buttons, the ColorPickerView, its container and view_color_picked_bg. bind returns a
 * binding only when all five are found, and otherwise throws naming the missing id. It shares the
 * ids btn_add, btn_cancel and container_color_picker with DialogPickerColorBinding, but expects
 * color_picker_bg and view_color_picked_bg in place of color_picker and view_picked_color, so the
 * two bindings cannot bind the same layout.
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

public final class DialogPickerColorBgBinding implements ViewBinding {
    public final Button btnAdd;
    public final Button btnCancel;
    public final ColorPickerView colorPickerBg;
    public final RelativeLayout containerColorPicker;
    private final RelativeLayout rootView;
    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup.
     */
    public final View viewColorPickedBg;

    private DialogPickerColorBgBinding(RelativeLayout rootView, Button btnAdd, Button btnCancel, ColorPickerView colorPickerBg, RelativeLayout containerColorPicker, View viewColorPickedBg) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.colorPickerBg = colorPickerBg;
        this.containerColorPicker = containerColorPicker;
        this.viewColorPickedBg = viewColorPickedBg;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogPickerColorBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attachToRoot false, then added to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static DialogPickerColorBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_picker_color_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The five lookups run in a fixed order. The first that yields null stops the chain with id
     * still set to that view's id: for example R.id.color_picker_bg when both buttons exist but
     * the picker does not.
     */
    public static DialogPickerColorBgBinding bind(View rootView) {
        int id = R.id.btn_add;
        Button btnAdd = ViewBindings.findChildViewById(rootView, id);
        if (btnAdd != null) {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.color_picker_bg;
                ColorPickerView colorPickerBg = ViewBindings.findChildViewById(rootView, id);
                if (colorPickerBg != null) {
                    id = R.id.container_color_picker;
                    RelativeLayout containerColorPicker = ViewBindings.findChildViewById(rootView, id);
                    if (containerColorPicker != null) {
                        id = R.id.view_color_picked_bg;
                        View viewColorPickedBg = ViewBindings.findChildViewById(rootView, id);
                        if (viewColorPickedBg != null) {
                            // The root is cast to RelativeLayout here; any other root type throws
                            // ClassCastException after all five lookups have passed.
                            return new DialogPickerColorBgBinding((RelativeLayout) rootView, btnAdd, btnCancel, colorPickerBg, containerColorPicker, viewColorPickedBg);
                        }
                    }
                }
            }
        }
        // The message combines a fixed prefix with the resource name of the id left by the failed
        // lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
