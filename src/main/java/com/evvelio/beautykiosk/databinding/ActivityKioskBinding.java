/*
 * Holds typed references to the kiosk screen's progress bar and web view. The holder is created by
 * bind only after both views are found under the root. Inflating also goes through bind, so a
 * layout lacking either id fails at creation rather than on first use.
 */
package com.evvelio.beautykiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelio.beautykiosk.R;

public final class ActivityKioskBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;
    public final WebView webView;

    /**
     * Called only from bind once both lookups succeed, so both public fields are non-null.
     */
    private ActivityKioskBinding(
            ConstraintLayout rootView,
            ProgressBar progressBar,
            WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKioskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent itself when asked; parent must then
     * be non-null.
     */
    @NonNull
    public static ActivityKioskBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_kiosk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKioskBinding bind(@NonNull View rootView) {
        // If both views are missing, progressBar is checked first and is the one named in the
        // exception.
        int id;
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ActivityKioskBinding(
                (ConstraintLayout) rootView,
                progressBar,
                webView);
    }
}
