/*
 * Gives typed access to the views of the dialog_live_well_county_info layout: a close icon, an
 * info card, a button row, a label and the root RelativeLayout. The inflate methods build a new
 * view tree from that layout, and the bind methods wrap a tree that already exists. Both routes
 * end in an instance whose final view fields were filled once by the protected constructor. Each
 * overload without a component argument forwards to a deprecated one, passing DataBindingUtil's
 * default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogLiveWellCountyInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCloseLiveWellDialog;

  @NonNull
  public final CardView liveWellInfoCard;

  @NonNull
  public final LinearLayout llLiveWellBtn;

  @NonNull
  public final RelativeLayout rlLiveWellDialogMain;

  @NonNull
  public final MaterialTextView tvLiveWellLabel;

  /**
   * Stores each view exactly as passed. The fields are final, so these references stay fixed for
   * the life of the binding. _localFieldCount is the number of observable fields the superclass
   * should track for this layout.
   */
  protected DialogLiveWellCountyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCloseLiveWellDialog, CardView liveWellInfoCard, LinearLayout llLiveWellBtn,
      RelativeLayout rlLiveWellDialogMain, MaterialTextView tvLiveWellLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseLiveWellDialog = ivCloseLiveWellDialog;
    this.liveWellInfoCard = liveWellInfoCard;
    this.llLiveWellBtn = llLiveWellBtn;
    this.rlLiveWellDialogMain = rlLiveWellDialogMain;
    this.tvLiveWellLabel = tvLiveWellLabel;
  }

  @NonNull
  public static DialogLiveWellCountyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as default, so callers never pass one. That default
    // is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogLiveWellCountyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated
    // RelativeLayout. With true, the dialog view is also added to root.
    return ViewDataBinding.<DialogLiveWellCountyInfoBinding>inflateInternal(inflater, R.layout.dialog_live_well_county_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveWellCountyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root RelativeLayout gets no parent layout parameters until
    // something adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogLiveWellCountyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is the same as calling the three-argument form with no parent.
    return ViewDataBinding.<DialogLiveWellCountyInfoBinding>inflateInternal(inflater, R.layout.dialog_live_well_county_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new tree.
   */
  public static DialogLiveWellCountyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogLiveWellCountyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id selects
    // which binding to build.
    return (DialogLiveWellCountyInfoBinding)bind(component, view, R.layout.dialog_live_well_county_info);
  }
}
