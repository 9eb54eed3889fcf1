/*
 * Wraps the dialog_premium layout in one object whose public fields reach its two buttons, its
 * logo image and its text view. Either inflate overload builds the view tree and hands its root to
 * bind. A caller that already has an inflated root can call bind itself. bind finds every required
 * child before it builds the object, so no child field of a returned binding is null.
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

public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoAppPro;

  @NonNull
  public final Button btnNotNowPremium;

  @NonNull
  public final ImageView imgLogoPremium;

  @NonNull
  public final TextView txtAppPremium;

  private DialogPremiumBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoAppPro,
      @NonNull Button btnNotNowPremium, @NonNull ImageView imgLogoPremium,
      @NonNull TextView txtAppPremium) {
    this.rootView = rootView;
    this.btnGoAppPro = btnGoAppPro;
    this.btnNotNowPremium = btnNotNowPremium;
    this.imgLogoPremium = imgLogoPremium;
    this.txtAppPremium = txtAppPremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False keeps
    // the inflater from attaching it, because attaching is done below and only when asked.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_go_app_pro;
      Button btnGoAppPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAppPro == null) {
        break missingId;
      }

      id = R.id.btn_not_now_premium;
      Button btnNotNowPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNowPremium == null) {
        break missingId;
      }

      id = R.id.img_logo_premium;
      ImageView imgLogoPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoPremium == null) {
        break missingId;
      }

      id = R.id.txt_app_premium;
      TextView txtAppPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtAppPremium == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, and it runs only after all four children
      // were found.
      return new DialogPremiumBinding((RelativeLayout) rootView, btnGoAppPro, btnNotNowPremium,
          imgLogoPremium, txtAppPremium);
    }
    // This is reached only through a break, so id holds the lookup that failed first. For example,
    // with both buttons present but no logo, id is R.id.img_logo_premium and the message ends with
    // its package:id/img_logo_premium name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
