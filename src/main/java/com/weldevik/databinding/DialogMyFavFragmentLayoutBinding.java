/*
 * Gives typed handles to the dialog_my_fav_fragment_layout: a loading indicator, a title, a header
 * row, a spacer view, the main LinearLayout, and six nested bindings for included layouts (header,
 * expandable list, favorite error, basic error, tabs and local search). The static inflate methods
 * create the tree from that layout, and the bind methods wrap an existing one. Either way, all
 * eleven references are set once by the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated forms.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class DialogMyFavFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * Each Binding-typed field below holds the binding of an included layout, not a view. Reach the
   * views inside it through that object.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInc;

  @NonNull
  public final FavoriteErrorLayoutBinding favoriteErrorLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInc;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final MaterialTextView myFavFragmentTitle;

  @NonNull
  public final LinearLayout myFavHeaderLayout;

  /**
   * A plain View with no subtype.
   */
  @NonNull
  public final View myFavSpace;

  @NonNull
  public final LinearLayout myFavView;

  /**
   * Stores the views and the nested bindings as passed. Being final, none can be swapped for
   * another object later.
   */
  protected DialogMyFavFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView coreProgressBar,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      ExpandableListViewLayoutBinding expandableListViewLayoutInc,
      FavoriteErrorLayoutBinding favoriteErrorLayoutInclude,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInc,
      GlobalTabLayoutBinding globalTabLayoutInclude,
      LocalSearchViewBinding localSearchViewInclude, MaterialTextView myFavFragmentTitle,
      LinearLayout myFavHeaderLayout, View myFavSpace, LinearLayout myFavView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.expandableListViewLayoutInc = expandableListViewLayoutInc;
    this.favoriteErrorLayoutInclude = favoriteErrorLayoutInclude;
    this.globalBasicErrorLayoutInc = globalBasicErrorLayoutInc;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.localSearchViewInclude = localSearchViewInclude;
    this.myFavFragmentTitle = myFavFragmentTitle;
    this.myFavHeaderLayout = myFavHeaderLayout;
    this.myFavSpace = myFavSpace;
    this.myFavView = myFavView;
  }

  @NonNull
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root. If false, root only shapes the layout
    // parameters of the layout's root view.
    return ViewDataBinding.<DialogMyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_fav_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root has no parent layout parameters until it is placed
    // in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag match the one-argument inflate.
    return ViewDataBinding.<DialogMyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_fav_fragment_layout, null, false, component);
  }

  public static DialogMyFavFragmentLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogMyFavFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast. The layout id decides which
    // binding is produced.
    return (DialogMyFavFragmentLayoutBinding)bind(component, view, R.layout.dialog_my_fav_fragment_layout);
  }
}
