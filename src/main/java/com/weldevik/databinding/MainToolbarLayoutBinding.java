/*
 * Gives typed access to every view of the main toolbar layout: menu and scan images, start and end
 * containers, the search suggestions view with its progress bar, an in-store switch, the Toolbar,
 * the title views and an anchor view. It also holds a bindable click listener. A concrete subclass
 * implements setOnClick to store the listener and trigger rebinding, and getOnClick reads it back.
 * The static inflate and bind factories load or wrap R.layout.main_toolbar_layout, and the
 * overloads without a component add DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldevik.R;
import com.weldevik.ui.WeldevikSuggestionsView;

/**
 * Abstract so a concrete subclass can map the views and implement setOnClick.
 */
public abstract class MainToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMainToolbarMainMenu;

  @NonNull
  public final AppCompatImageView ivMainToolbarMenu1;

  @NonNull
  public final AppCompatImageView ivMainToolbarMenu2;

  @NonNull
  public final AppCompatImageView ivMainToolbarRecipeFavMenu;

  @NonNull
  public final AppCompatImageView ivMainToolbarRecipeFilterMenu;

  /**
   * A Material ShapeableImageView rather than the AppCompatImageView used by the other image
   * fields.
   */
  @NonNull
  public final ShapeableImageView ivMainToolbarScan;

  @NonNull
  public final AppCompatImageView ivMainToolbarTitle;

  @NonNull
  public final LinearLayout llBackScreen;

  @NonNull
  public final LinearLayoutCompat llMainToolbarEnd;

  /**
   * The type here is FrameLayout, not a linear layout.
   */
  @NonNull
  public final FrameLayout llMainToolbarStart;

  @NonNull
  public final LinearLayoutCompat llV4HomeToggleContainer;

  /**
   * The ProgressBar that sits alongside the search view below.
   */
  @NonNull
  public final ProgressBar pbSvMainToolbar;

  @NonNull
  public final RelativeLayout rlMainToolbarMenu2;

  @NonNull
  public final RelativeLayout rlMainToolbarRecipeFilterMenu;

  @NonNull
  public final RelativeLayout rlMainToolbarSearch;

  /**
   * A custom view from the app's own ui package, referenced by its concrete type.
   */
  @NonNull
  public final WeldevikSuggestionsView svMainSearchViewToolbar;

  /**
   * A Material switch; its state is read and set through this reference, since the binding binds
   * no value to it.
   */
  @NonNull
  public final SwitchMaterial swInStoreSwitch;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final AppCompatTextView tvMainToolbarMenu2;

  @NonNull
  public final AppCompatTextView tvMainToolbarTitle;

  /**
   * A plain View, typed only as View.
   */
  @NonNull
  public final View viewAnchor;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive positionally, so the subclass must pass them in exactly this parameter order;
   * a swap of two views of the same type would still compile.
   */
  protected MainToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMainToolbarMainMenu, AppCompatImageView ivMainToolbarMenu1,
      AppCompatImageView ivMainToolbarMenu2, AppCompatImageView ivMainToolbarRecipeFavMenu,
      AppCompatImageView ivMainToolbarRecipeFilterMenu, ShapeableImageView ivMainToolbarScan,
      AppCompatImageView ivMainToolbarTitle, LinearLayout llBackScreen,
      LinearLayoutCompat llMainToolbarEnd, FrameLayout llMainToolbarStart,
      LinearLayoutCompat llV4HomeToggleContainer, ProgressBar pbSvMainToolbar,
      RelativeLayout rlMainToolbarMenu2, RelativeLayout rlMainToolbarRecipeFilterMenu,
      RelativeLayout rlMainToolbarSearch, WeldevikSuggestionsView svMainSearchViewToolbar,
      SwitchMaterial swInStoreSwitch, Toolbar tbMain, AppCompatTextView tvMainToolbarMenu2,
      AppCompatTextView tvMainToolbarTitle, View viewAnchor) {
    // The base class is set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainToolbarMainMenu = ivMainToolbarMainMenu;
    this.ivMainToolbarMenu1 = ivMainToolbarMenu1;
    this.ivMainToolbarMenu2 = ivMainToolbarMenu2;
    this.ivMainToolbarRecipeFavMenu = ivMainToolbarRecipeFavMenu;
    this.ivMainToolbarRecipeFilterMenu = ivMainToolbarRecipeFilterMenu;
    this.ivMainToolbarScan = ivMainToolbarScan;
    this.ivMainToolbarTitle = ivMainToolbarTitle;
    this.llBackScreen = llBackScreen;
    this.llMainToolbarEnd = llMainToolbarEnd;
    this.llMainToolbarStart = llMainToolbarStart;
    this.llV4HomeToggleContainer = llV4HomeToggleContainer;
    this.pbSvMainToolbar = pbSvMainToolbar;
    this.rlMainToolbarMenu2 = rlMainToolbarMenu2;
    this.rlMainToolbarRecipeFilterMenu = rlMainToolbarRecipeFilterMenu;
    this.rlMainToolbarSearch = rlMainToolbarSearch;
    this.svMainSearchViewToolbar = svMainSearchViewToolbar;
    this.swInStoreSwitch = swInStoreSwitch;
    this.tbMain = tbMain;
    this.tvMainToolbarMenu2 = tvMainToolbarMenu2;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
    this.viewAnchor = viewAnchor;
  }

  /**
   * The subclass decides how storing the listener marks the binding dirty and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Null until setOnClick is called with a listener.
    return mOnClick;
  }

  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent-taking overloads let the toolbar be inflated straight into a container, attached
    // or not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so any overload yields a binding for main_toolbar_layout only.
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // to a container.
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, null, false, component);
  }

  @NonNull
  public static MainToolbarLayoutBinding bind(@NonNull View view) {
    // Wraps a toolbar view that was inflated elsewhere, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the result is cast to this type.
    return (MainToolbarLayoutBinding)bind(component, view, R.layout.main_toolbar_layout);
  }
}
