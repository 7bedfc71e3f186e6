/*
 * Wraps an inflated PIN setup dialog layout in one object whose final fields hold its buttons,
 * eight PIN entry fields, confirm section and error text. Callers create it with inflate, which
 * inflates the layout and passes the root to bind, or call bind directly on a view they already
 * inflated. bind looks up every child by ID and either returns a binding with all thirteen views
 * non-null or throws. The binding only holds view references and keeps no state of its own, so any
 * text or visibility changes go straight to the views.
 */
package com.evvelio.beautykiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evvelio.beautykiosk.R;

public final class DialogPinSetupBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the layout root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etConfirmPin1;

  @NonNull
  public final TextInputEditText etConfirmPin2;

  @NonNull
  public final TextInputEditText etConfirmPin3;

  @NonNull
  public final TextInputEditText etConfirmPin4;

  /**
   * The etPin fields and the etConfirmPin fields are separate views with no combined value, so
   * reading a whole PIN means reading each of the four fields in turn.
   */
  @NonNull
  public final TextInputEditText etPin1;

  @NonNull
  public final TextInputEditText etPin2;

  @NonNull
  public final TextInputEditText etPin3;

  @NonNull
  public final TextInputEditText etPin4;

  @NonNull
  public final LinearLayout llConfirmPin;

  @NonNull
  public final TextView tvConfirmPin;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private DialogPinSetupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etConfirmPin1,
      @NonNull TextInputEditText etConfirmPin2, @NonNull TextInputEditText etConfirmPin3,
      @NonNull TextInputEditText etConfirmPin4, @NonNull TextInputEditText etPin1,
      @NonNull TextInputEditText etPin2, @NonNull TextInputEditText etPin3,
      @NonNull TextInputEditText etPin4, @NonNull LinearLayout llConfirmPin,
      @NonNull TextView tvConfirmPin, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etConfirmPin1 = etConfirmPin1;
    this.etConfirmPin2 = etConfirmPin2;
    this.etConfirmPin3 = etConfirmPin3;
    this.etConfirmPin4 = etConfirmPin4;
    this.etPin1 = etPin1;
    this.etPin2 = etPin2;
    this.etPin3 = etPin3;
    this.etPin4 = etPin4;
    this.llConfirmPin = llConfirmPin;
    this.tvConfirmPin = tvConfirmPin;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent, which bind needs, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_pin_setup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view; lookups run in this fixed order, and any later missing views go unreported.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etConfirmPin1;
      TextInputEditText etConfirmPin1 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin1 == null) {
        break missingId;
      }

      id = R.id.etConfirmPin2;
      TextInputEditText etConfirmPin2 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin2 == null) {
        break missingId;
      }

      id = R.id.etConfirmPin3;
      TextInputEditText etConfirmPin3 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin3 == null) {
        break missingId;
      }

      id = R.id.etConfirmPin4;
      TextInputEditText etConfirmPin4 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin4 == null) {
        break missingId;
      }

      id = R.id.etPin1;
      TextInputEditText etPin1 = ViewBindings.findChildViewById(rootView, id);
      if (etPin1 == null) {
        break missingId;
      }

      id = R.id.etPin2;
      TextInputEditText etPin2 = ViewBindings.findChildViewById(rootView, id);
      if (etPin2 == null) {
        break missingId;
      }

      id = R.id.etPin3;
      TextInputEditText etPin3 = ViewBindings.findChildViewById(rootView, id);
      if (etPin3 == null) {
        break missingId;
      }

      id = R.id.etPin4;
      TextInputEditText etPin4 = ViewBindings.findChildViewById(rootView, id);
      if (etPin4 == null) {
        break missingId;
      }

      id = R.id.llConfirmPin;
      LinearLayout llConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPin == null) {
        break missingId;
      }

      id = R.id.tvConfirmPin;
      TextView tvConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPin == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; if the root is not a LinearLayout, this
      // cast throws a ClassCastException.
      return new DialogPinSetupBinding((LinearLayout) rootView, btnCancel, btnSubmit, etConfirmPin1,
          etConfirmPin2, etConfirmPin3, etConfirmPin4, etPin1, etPin2, etPin3, etPin4, llConfirmPin,
          tvConfirmPin, tvError);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view, e.g. one ending in id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
