/*
 * Wraps layout_coupon_category, whose root is a MaterialCardView holding a RecyclerView, as a
 * plain view binding without data-binding variables. Both inflate overloads build the view tree
 * and pass it to bind, which looks up the RecyclerView and either returns the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCouponCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recycleViewVertical;

  private LayoutCouponCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recycleViewVertical) {
    this.rootView = rootView;
    this.recycleViewVertical = recycleViewVertical;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root still gets the parent's layout parameters, then
    // attaches with addView if asked; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_coupon_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_view_vertical;
      // Searches the root's children for the id; a null result breaks out of the labeled block to
      // the error path.
      RecyclerView recycleViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewVertical == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView.
      return new LayoutCouponCategoryBinding((MaterialCardView) rootView, recycleViewVertical);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
