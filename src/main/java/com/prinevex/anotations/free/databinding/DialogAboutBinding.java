package com.prinevex.anotations.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevex.anotations.free.R;

public final class DialogAboutBinding implements ViewBinding {
    public final ImageView imgLogo;
    private final ConstraintLayout rootView;
    public final TextView txtAppVersion;
    public final TextView txtCopyright;

    private DialogAboutBinding(ConstraintLayout rootView, ImageView imgLogo, TextView txtAppVersion, TextView txtCopyright) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.txtAppVersion = txtAppVersion;
        this.txtCopyright = txtCopyright;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation. Attaching happens through addView
     * when attachToParent is true, which needs a non-null parent.
     */
    public static DialogAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested, so id keeps the id of the first view not found: for example
     * R.id.txt_app_version when the logo exists but the version text does not. That id feeds the
     * exception message below.
     */
    public static DialogAboutBinding bind(View rootView) {
        int id = R.id.img_logo;
        ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
        if (imgLogo != null) {
            id = R.id.txt_app_version;
            TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtAppVersion != null) {
                id = R.id.txt_copyright;
                TextView txtCopyright = ViewBindings.findChildViewById(rootView, id);
                if (txtCopyright != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException
                    // even though every child was found.
                    return new DialogAboutBinding((ConstraintLayout) rootView, imgLogo, txtAppVersion, txtCopyright);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
