/*
 * Wraps one inflated list item card layout, exposing its chip and name text as final fields and
 * the card as the root. inflate inflates the layout and calls bind, which finds both children by
 * ID and throws a NullPointerException naming the first one that is missing.
 */
package com.evvelio.beautykiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.evvelio.beautykiosk.R;

public final class ItemBusinessUnitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipPartnerType;

  @NonNull
  public final TextView tvBusinessUnitName;

  private ItemBusinessUnitBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipPartnerType,
      @NonNull TextView tvBusinessUnitName) {
    this.rootView = rootView;
    this.chipPartnerType = chipPartnerType;
    this.tvBusinessUnitName = tvBusinessUnitName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card the parent's layout params while still
    // returning the card itself to bind.
    View root = inflater.inflate(R.layout.item_business_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.chipPartnerType;
      Chip chipPartnerType = ViewBindings.findChildViewById(rootView, id);
      if (chipPartnerType == null) {
        break missingId;
      }

      id = R.id.tvBusinessUnitName;
      TextView tvBusinessUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessUnitName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws a ClassCastException.
      return new ItemBusinessUnitBinding((MaterialCardView) rootView, chipPartnerType,
          tvBusinessUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
