/*
 * Gives typed access to seven views of the fragment_profile_preference layout, among them two
 * RecyclerViews and the included progress dialog as its own GlobalProgressDialogBinding. It also
 * carries two bindable values, loaderOn and progressText. inflate and bind hand this layout id to
 * ViewDataBinding, and because the class is abstract the object returned is a subclass instance
 * that fills the view fields through the protected constructor. The getters only read the stored
 * fields, while changing a value goes through the abstract setters.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class FragmentProfilePreferenceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnFragmentUserPrefCancel;

  @NonNull
  public final AppCompatTextView btnFragmentUserPrefUpdate;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayout llChipContainer;

  @NonNull
  public final LinearLayout llProfilePrefBtnLayout;

  @NonNull
  public final RecyclerView rvProfileHouseHoldGroup;

  @NonNull
  public final RecyclerView rvProfileUserPref;

  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  /**
   * Each view argument lands in the field of the same name; mLoaderOn and mProgressText are not
   * set here and start as null.
   */
  protected FragmentProfilePreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnFragmentUserPrefCancel,
      AppCompatTextView btnFragmentUserPrefUpdate,
      GlobalProgressDialogBinding globalProgressDialogInclude, LinearLayout llChipContainer,
      LinearLayout llProfilePrefBtnLayout, RecyclerView rvProfileHouseHoldGroup,
      RecyclerView rvProfileUserPref) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFragmentUserPrefCancel = btnFragmentUserPrefCancel;
    this.btnFragmentUserPrefUpdate = btnFragmentUserPrefUpdate;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.llChipContainer = llChipContainer;
    this.llProfilePrefBtnLayout = llProfilePrefBtnLayout;
    this.rvProfileHouseHoldGroup = rvProfileHouseHoldGroup;
    this.rvProfileUserPref = rvProfileUserPref;
  }

  /**
   * Abstract: a subclass decides how the value is stored and whether the views are rebound.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  /**
   * Returns mLoaderOn as it stands, which is null until a value is assigned, so a caller unboxing
   * it to boolean must check for null first.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentProfilePreferenceBinding>inflateInternal(inflater, R.layout.fragment_profile_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePreferenceBinding>inflateInternal(inflater, R.layout.fragment_profile_preference, null, false, component);
  }

  @NonNull
  public static FragmentProfilePreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfilePreferenceBinding)bind(component, view, R.layout.fragment_profile_preference);
  }
}
