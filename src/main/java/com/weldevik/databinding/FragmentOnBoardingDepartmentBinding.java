/*
 * Binding for the fragment_on_boarding_department layout. It holds a toolbar (container, start
 * icon, title and end text), a ProgressBar, a RecyclerView with its title, a next action, and the
 * included global progress dialog binding. Static inflate and bind overloads build or attach it.
 * The overloads without a component argument fetch the default DataBindingUtil component, and
 * every path is keyed by R.layout.fragment_on_boarding_department. The concrete subclass supplies
 * all nine references once through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class FragmentOnBoardingDepartmentBinding extends ViewDataBinding {
  /**
   * An included layout exposed as its own binding. The concrete subclass observes it, and a change
   * there can mark this binding dirty.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatTextView onboardingNext;

  /**
   * The toolbar container is a RelativeLayout; its icon, title and end text are also exposed
   * directly, so callers do not need findViewById on it.
   */
  @NonNull
  public final RelativeLayout onboardingToolbar;

  @NonNull
  public final AppCompatTextView onboardingToolbarEndText;

  @NonNull
  public final AppCompatImageView onboardingToolbarStartIcon;

  @NonNull
  public final AppCompatTextView onboardingToolbarTitle;

  /**
   * A ProgressBar separate from the included progress dialog; the two are distinct views.
   */
  @NonNull
  public final ProgressBar pbOnBoarding;

  /**
   * The RecyclerView is only referenced here; its adapter and layout manager must be set by the
   * caller before it shows items.
   */
  @NonNull
  public final RecyclerView rvOnboardingUserPref;

  @NonNull
  public final AppCompatTextView tvUserPrefTitle;

  /**
   * Parameters follow the fields in alphabetical name order. Four are AppCompatTextView, so a
   * subclass must keep each one in the slot matching its role.
   */
  protected FragmentOnBoardingDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude,
      AppCompatTextView onboardingNext, RelativeLayout onboardingToolbar,
      AppCompatTextView onboardingToolbarEndText, AppCompatImageView onboardingToolbarStartIcon,
      AppCompatTextView onboardingToolbarTitle, ProgressBar pbOnBoarding,
      RecyclerView rvOnboardingUserPref, AppCompatTextView tvUserPrefTitle) {
    // The concrete subclass passes a local field count of 1, the one slot it uses to observe the
    // included progress dialog binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.onboardingNext = onboardingNext;
    this.onboardingToolbar = onboardingToolbar;
    this.onboardingToolbarEndText = onboardingToolbarEndText;
    this.onboardingToolbarStartIcon = onboardingToolbarStartIcon;
    this.onboardingToolbarTitle = onboardingToolbarTitle;
    this.pbOnBoarding = pbOnBoarding;
    this.rvOnboardingUserPref = rvOnboardingUserPref;
    this.tvUserPrefTitle = tvUserPrefTitle;
  }

  @NonNull
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_on_boarding_department, adding it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentOnBoardingDepartmentBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_department, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentOnBoardingDepartmentBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_department, null, false, component);
  }

  @NonNull
  public static FragmentOnBoardingDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardingDepartmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_on_boarding_department tree.
    return (FragmentOnBoardingDepartmentBinding)bind(component, view, R.layout.fragment_on_boarding_department);
  }
}
