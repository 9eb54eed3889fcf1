/*
 * Binds the dialog_save layout: a cancel button and a save button, a filename edit text and its
 * label, and a radio group holding choices for JPG, PDF and PNG. inflate builds the tree and
 * passes its root to bind. bind fetches each of the eight children by id in a set order and fills
 * the fields only when all are present. A missing child stops the search at once and becomes an
 * exception that names its id.
 */
package com.prinevex.anotations.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevex.anotations.free.R;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSaveFile;

  @NonNull
  public final EditText editFilename;

  @NonNull
  public final RadioGroup radioGroupSave;

  @NonNull
  public final RadioButton radioJpg;

  @NonNull
  public final RadioButton radioPdf;

  @NonNull
  public final RadioButton radioPng;

  @NonNull
  public final TextView txtFilename;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check first.
   */
  private DialogSaveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSaveFile, @NonNull EditText editFilename,
      @NonNull RadioGroup radioGroupSave, @NonNull RadioButton radioJpg,
      @NonNull RadioButton radioPdf, @NonNull RadioButton radioPng,
      @NonNull TextView txtFilename) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveFile = btnSaveFile;
    this.editFilename = editFilename;
    this.radioGroupSave = radioGroupSave;
    this.radioJpg = radioJpg;
    this.radioPdf = radioPdf;
    this.radioPng = radioPng;
    this.txtFilename = txtFilename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: nothing is attached, and the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Whether the root joins the parent
    // depends on attachToParent alone.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      // parent must not be null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save_file;
      Button btnSaveFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFile == null) {
        break missingId;
      }

      id = R.id.edit_filename;
      EditText editFilename = ViewBindings.findChildViewById(rootView, id);
      if (editFilename == null) {
        break missingId;
      }

      id = R.id.radio_group_save;
      RadioGroup radioGroupSave = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSave == null) {
        break missingId;
      }

      // The radio buttons are searched from the root like every other view, not through
      // radioGroupSave, so the binding only needs them somewhere under the root.
      id = R.id.radio_jpg;
      RadioButton radioJpg = ViewBindings.findChildViewById(rootView, id);
      if (radioJpg == null) {
        break missingId;
      }

      id = R.id.radio_pdf;
      RadioButton radioPdf = ViewBindings.findChildViewById(rootView, id);
      if (radioPdf == null) {
        break missingId;
      }

      id = R.id.radio_png;
      RadioButton radioPng = ViewBindings.findChildViewById(rootView, id);
      if (radioPng == null) {
        break missingId;
      }

      id = R.id.txt_filename;
      TextView txtFilename = ViewBindings.findChildViewById(rootView, id);
      if (txtFilename == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. It is tried only after all
      // eight children were found.
      return new DialogSaveBinding((RelativeLayout) rootView, btnCancel, btnSaveFile, editFilename,
          radioGroupSave, radioJpg, radioPdf, radioPng, txtFilename);
    }
    // id still holds the value set just before the failed lookup. If btn_cancel and btn_save_file
    // exist but edit_filename does not, the message names edit_filename and the later five views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
