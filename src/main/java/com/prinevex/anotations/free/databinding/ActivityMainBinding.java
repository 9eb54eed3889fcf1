/*
 * Holds typed references to the main screen's views, so callers can reach the canvas editor, its
 * tool buttons, the stroke-width controls and the containers without their own id lookups. The
 * inflate overloads create the activity_main layout and pass it to bind. bind resolves every
 * required child by id and either returns a filled binding or throws, naming the first id it could
 * not find. Instances are made only through bind, so every public field is non-null once a binding
 * exists.
 */
package com.prinevex.anotations.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevex.anotations.free.R;
import com.outsbook.libs.canvaseditor.CanvasEditorView;

public final class ActivityMainBinding implements ViewBinding {
    public final ImageButton btnClear;
    public final ImageButton btnColorPicker;
    public final ImageButton btnEraser;
    public final ImageButton btnRedo;
    public final ImageButton btnText;
    public final ImageButton btnUndo;
    public final ImageButton btnZoom;
    public final RelativeLayout containerCanvas;
    public final LinearLayout containerCanvasMenu;
    public final LinearLayout layotAdMob;
    public final RelativeLayout mainHolder;
    public final CanvasEditorView myCanvas;
    /**
     * rootView and mainHolder refer to the same RelativeLayout: bind passes the root as both
     * arguments, so getRoot() and mainHolder return one object.
     */
    private final RelativeLayout rootView;
    public final SeekBar strokeWidthBar;
    public final ImageView strokeWidthPreview;

    private ActivityMainBinding(RelativeLayout rootView, ImageButton btnClear, ImageButton btnColorPicker, ImageButton btnEraser, ImageButton btnRedo, ImageButton btnText, ImageButton btnUndo, ImageButton btnZoom, RelativeLayout containerCanvas, LinearLayout containerCanvasMenu, LinearLayout layotAdMob, RelativeLayout mainHolder, CanvasEditorView myCanvas, SeekBar strokeWidthBar, ImageView strokeWidthPreview) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnColorPicker = btnColorPicker;
        this.btnEraser = btnEraser;
        this.btnRedo = btnRedo;
        this.btnText = btnText;
        this.btnUndo = btnUndo;
        this.btnZoom = btnZoom;
        this.containerCanvas = containerCanvas;
        this.containerCanvasMenu = containerCanvasMenu;
        this.layotAdMob = layotAdMob;
        this.mainHolder = mainHolder;
        this.myCanvas = myCanvas;
        this.strokeWidthBar = strokeWidthBar;
        this.strokeWidthPreview = strokeWidthPreview;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout gets no parent layout params and stays detached until
     * the caller attaches its root.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so parent only supplies layout
     * params, and attaching is done here by addView when attachToParent is true. A null parent
     * with attachToParent true fails at addView with a NullPointerException.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one found its view, and id is reassigned before each
     * lookup, so when a lookup fails id still holds the id of the first missing view. For example,
     * if btn_clear through btn_eraser are found but btn_redo is absent, control skips to the end
     * with id equal to R.id.btn_redo, and the message names that resource.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.btn_clear;
        ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.btn_color_picker;
            ImageButton btnColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (btnColorPicker != null) {
                id = R.id.btn_eraser;
                ImageButton btnEraser = ViewBindings.findChildViewById(rootView, id);
                if (btnEraser != null) {
                    id = R.id.btn_redo;
                    ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
                    if (btnRedo != null) {
                        id = R.id.btn_text;
                        ImageButton btnText = ViewBindings.findChildViewById(rootView, id);
                        if (btnText != null) {
                            id = R.id.btn_undo;
                            ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
                            if (btnUndo != null) {
                                id = R.id.btn_zoom;
                                ImageButton btnZoom = ViewBindings.findChildViewById(rootView, id);
                                if (btnZoom != null) {
                                    id = R.id.container_canvas;
                                    RelativeLayout containerCanvas = ViewBindings.findChildViewById(rootView, id);
                                    if (containerCanvas != null) {
                                        id = R.id.container_canvas_menu;
                                        LinearLayout containerCanvasMenu = ViewBindings.findChildViewById(rootView, id);
                                        if (containerCanvasMenu != null) {
                                            id = R.id.layotAdMob;
                                            LinearLayout layotAdMob = ViewBindings.findChildViewById(rootView, id);
                                            if (layotAdMob != null) {
                                                // The root itself is taken as mainHolder rather than
                                                // searched for, so no null check is needed here. A
                                                // root that is not a RelativeLayout throws
                                                // ClassCastException at this cast.
                                                RelativeLayout mainHolder = (RelativeLayout) rootView;
                                                id = R.id.my_canvas;
                                                CanvasEditorView myCanvas = ViewBindings.findChildViewById(rootView, id);
                                                if (myCanvas != null) {
                                                    id = R.id.stroke_width_bar;
                                                    SeekBar strokeWidthBar = ViewBindings.findChildViewById(rootView, id);
                                                    if (strokeWidthBar != null) {
                                                        id = R.id.stroke_width_preview;
                                                        ImageView strokeWidthPreview = ViewBindings.findChildViewById(rootView, id);
                                                        if (strokeWidthPreview != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // succeeded. mainHolder is passed twice, filling
                                                            // both the rootView and the mainHolder parameters.
                                                            return new ActivityMainBinding(mainHolder, btnClear, btnColorPicker, btnEraser, btnRedo, btnText, btnUndo, btnZoom, containerCanvas, containerCanvasMenu, layotAdMob, mainHolder, myCanvas, strokeWidthBar, strokeWidthPreview);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here only after a failed lookup. getResourceName turns the
        // numeric id into its resource name for the message, and a NullPointerException is thrown
        // rather than a partly filled binding being returned.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
