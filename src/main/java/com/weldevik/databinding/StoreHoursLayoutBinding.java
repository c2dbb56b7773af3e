/*
 * View binding for store_hours_layout, a row made of a LinearLayout with two text views. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id and throws
 * if one is missing. The row's root is exposed both through getRoot and as llStoreRow.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;

public final class StoreHoursLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStoreRow;

  @NonNull
  public final AppCompatTextView tvStoreDay;

  @NonNull
  public final AppCompatTextView tvStoreHours;

  private StoreHoursLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStoreRow,
      @NonNull AppCompatTextView tvStoreDay, @NonNull AppCompatTextView tvStoreHours) {
    this.rootView = rootView;
    this.llStoreRow = llStoreRow;
    this.tvStoreDay = tvStoreDay;
    this.tvStoreHours = tvStoreHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHoursLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHoursLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that parent only supplies layout parameters. The
    // root is then added by hand, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.store_hours_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHoursLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the child that was absent for the exception below.
    missingId: {
      // The root itself serves as the row, so llStoreRow and getRoot() are the same object; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llStoreRow = (LinearLayout) rootView;

      id = R.id.tv_store_day;
      AppCompatTextView tvStoreDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDay == null) {
        break missingId;
      }

      id = R.id.tv_store_hours;
      AppCompatTextView tvStoreHours = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHours == null) {
        break missingId;
      }

      return new StoreHoursLayoutBinding((LinearLayout) rootView, llStoreRow, tvStoreDay,
          tvStoreHours);
    }
    // getResourceName gives the full package:type/entry name, making the message readable instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
