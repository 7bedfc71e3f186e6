/*
 * Binds the business-unit selection screen's layout to typed view references. Either inflate
 * overload creates the root view and hands it to bind, which finds five required children by id
 * and fails fast if any is absent. On success it builds a holder whose fields never change.
 * Callers use getRoot as the content view and reach the toolbar, list, progress bar, empty-state
 * text and logout button through the public fields.
 */
package com.evvelio.beautykiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.evvelio.beautykiosk.R;

public final class ActivityBusinessUnitSelectBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so a layout whose root is another type
     * fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnLogout;
    public final ProgressBar progressBar;
    public final RecyclerView rvBusinessUnits;
    public final MaterialToolbar toolbar;
    public final TextView tvEmpty;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the public fields is
     * null.
     */
    private ActivityBusinessUnitSelectBinding(
            ConstraintLayout rootView,
            MaterialButton btnLogout,
            ProgressBar progressBar,
            RecyclerView rvBusinessUnits,
            MaterialToolbar toolbar,
            TextView tvEmpty) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.progressBar = progressBar;
        this.rvBusinessUnits = rvBusinessUnits;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusinessUnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater even when not attaching, so the root still gets layout
     * parameters suited to that parent. Attaching is done afterwards with addView, which needs a
     * non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityBusinessUnitSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_unit_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusinessUnitSelectBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the exception message names the exact resource that was
        // missing. Lookups run in the order shown, so if btnLogout and tvEmpty are both absent,
        // btnLogout is the one reported.
        int id;
        id = R.id.btnLogout;
        MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
        if (btnLogout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rvBusinessUnits;
        RecyclerView rvBusinessUnits = ViewBindings.findChildViewById(rootView, id);
        if (rvBusinessUnits == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvEmpty;
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ActivityBusinessUnitSelectBinding(
                (ConstraintLayout) rootView,
                btnLogout,
                progressBar,
                rvBusinessUnits,
                toolbar,
                tvEmpty);
    }
}
