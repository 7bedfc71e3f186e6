/*
 * Gives the login screen typed access to its nine required child views: the username and password
 * fields with their wrapping input layouts, the login button, progress bar, logo, title and error
 * text. inflate creates the root from the activity_login layout and passes it to bind. bind looks
 * up each child by id, throws on the first one missing, and otherwise builds a holder whose fields
 * never change. getRoot returns the ScrollView that wraps the whole form, ready to set as the
 * activity's content.
 */
package com.evvelio.beautykiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvelio.beautykiosk.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The root here is a ScrollView, not a ConstraintLayout as in the other screens. bind casts to
     * it, so changing the layout's root type makes bind fail with a ClassCastException.
     */
    private final ScrollView rootView;

    public final MaterialButton btnLogin;
    /**
     * The editable fields are separate from their TextInputLayout wrappers (tilPassword,
     * tilUsername): text is read from the edit fields, while the wrappers are the Material views
     * that carry hint and error display.
     */
    public final TextInputEditText etPassword;
    public final TextInputEditText etUsername;
    public final ImageView ivLogo;
    public final ProgressBar progressBar;
    public final TextInputLayout tilPassword;
    public final TextInputLayout tilUsername;
    public final TextView tvError;
    public final TextView tvTitle;

    /**
     * Private so that bind is the sole caller, and bind passes only views it has already checked
     * for null.
     */
    private ActivityLoginBinding(
            ScrollView rootView,
            MaterialButton btnLogin,
            TextInputEditText etPassword,
            TextInputEditText etUsername,
            ImageView ivLogo,
            ProgressBar progressBar,
            TextInputLayout tilPassword,
            TextInputLayout tilUsername,
            TextView tvError,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
        this.tilPassword = tilPassword;
        this.tilUsername = tilUsername;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root gets no parent-specific layout parameters and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null when attachToParent is true, since addView is then called on it.
     * Inflating with false and adding afterwards gives the same result as letting the inflater
     * attach.
     */
    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Lookups follow the order shown, so if tvError and tvTitle were both absent, the message
        // would name tvError. getResourceName turns the int id back into its package:type/name
        // form for that message.
        int id;
        id = R.id.btnLogin;
        MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.etPassword;
        TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.etUsername;
        TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
        if (etUsername == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tilPassword;
        TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
        if (tilPassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tilUsername;
        TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
        if (tilUsername == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvError;
        TextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // All nine checks have passed at this point, so every reference handed to the constructor
        // is non-null.
        return new ActivityLoginBinding(
                (ScrollView) rootView,
                btnLogin,
                etPassword,
                etUsername,
                ivLogo,
                progressBar,
                tilPassword,
                tilUsername,
                tvError,
                tvTitle);
    }
}
