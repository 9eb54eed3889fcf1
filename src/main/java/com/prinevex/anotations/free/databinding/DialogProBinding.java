/*
 * Collects the views of the dialog_pro layout into one object, so callers reach them as fields
 * instead of looking each one up: two buttons, four text views and a logo image. inflate creates
 * the tree from the layout, and bind resolves the seven children from its root in a fixed order.
 * The object is built only when all seven were found; otherwise bind throws and names the first
 * one that is absent.
 */
package com.prinevex.anotations.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevex.anotations.free.R;

public final class DialogProBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, so callers can add the whole
   * dialog tree without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetPro;

  @NonNull
  public final Button btnNotNowPro;

  @NonNull
  public final TextView descAppPro;

  @NonNull
  public final ImageView imgLogoPro;

  @NonNull
  public final TextView txtAppPayment;

  @NonNull
  public final TextView txtFunPdf;

  @NonNull
  public final TextView txtFunPrint;

  private DialogProBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetPro,
      @NonNull Button btnNotNowPro, @NonNull TextView descAppPro, @NonNull ImageView imgLogoPro,
      @NonNull TextView txtAppPayment, @NonNull TextView txtFunPdf, @NonNull TextView txtFunPrint) {
    this.rootView = rootView;
    this.btnGetPro = btnGetPro;
    this.btnNotNowPro = btnNotNowPro;
    this.descAppPro = descAppPro;
    this.imgLogoPro = imgLogoPro;
    this.txtAppPayment = txtAppPayment;
    this.txtFunPdf = txtFunPdf;
    this.txtFunPrint = txtFunPrint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root stays detached, and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than to the inflater, so every path ends in the
    // same bind call.
    View root = inflater.inflate(R.layout.dialog_pro, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws, because parent is used as
      // is.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_get_pro;
      Button btnGetPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPro == null) {
        break missingId;
      }

      id = R.id.btn_not_now_pro;
      Button btnNotNowPro = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNowPro == null) {
        break missingId;
      }

      id = R.id.desc_app_pro;
      TextView descAppPro = ViewBindings.findChildViewById(rootView, id);
      if (descAppPro == null) {
        break missingId;
      }

      id = R.id.img_logo_pro;
      ImageView imgLogoPro = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoPro == null) {
        break missingId;
      }

      id = R.id.txt_app_payment;
      TextView txtAppPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAppPayment == null) {
        break missingId;
      }

      id = R.id.txt_fun_pdf;
      TextView txtFunPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtFunPdf == null) {
        break missingId;
      }

      id = R.id.txt_fun_print;
      TextView txtFunPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtFunPrint == null) {
        break missingId;
      }

      // Each local reaching this call has passed its null check, and the root must really be a
      // RelativeLayout or the cast throws ClassCastException.
      return new DialogProBinding((RelativeLayout) rootView, btnGetPro, btnNotNowPro, descAppPro,
          imgLogoPro, txtAppPayment, txtFunPdf, txtFunPrint);
    }
    // getResourceName turns the int id back into its package:type/name form. If only txt_fun_print
    // were absent, the six earlier lookups would pass, id would be R.id.txt_fun_print, and the
    // message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
