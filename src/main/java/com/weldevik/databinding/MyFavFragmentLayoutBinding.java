/*
 * Declares the view handles for the favourites fragment layout and the factory methods that create
 * them. The constructor stores plain views and six nested bindings for included layouts once, in
 * final fields. The static inflate and bind methods all pass R.layout.my_fav_fragment_layout to
 * the data binding library, using the default component when the caller gives none.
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

public abstract class MyFavFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * Included layouts are exposed as binding objects of their own, so their inner views are reached
   * through these fields rather than directly.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInclude;

  @NonNull
  public final FavoriteErrorLayoutBinding favoriteErrorLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutMyFavBinding globalBasicErrorLayoutMyFavInc;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final MaterialTextView myFavFragmentTitle;

  @NonNull
  public final LinearLayout myFavHeaderLayout;

  @NonNull
  public final View myFavSpace;

  @NonNull
  public final LinearLayout myFavView;

  /**
   * The subclass calls this with views it has already located and cast. _localFieldCount is the
   * number of observed slots the base class reserves.
   */
  protected MyFavFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView coreProgressBar,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      ExpandableListViewLayoutBinding expandableListViewLayoutInclude,
      FavoriteErrorLayoutBinding favoriteErrorLayoutInclude,
      GlobalBasicErrorLayoutMyFavBinding globalBasicErrorLayoutMyFavInc,
      GlobalTabLayoutBinding globalTabLayoutInclude, LocalSearchViewBinding localSearchViewInclude,
      MaterialTextView myFavFragmentTitle, LinearLayout myFavHeaderLayout, View myFavSpace,
      LinearLayout myFavView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.expandableListViewLayoutInclude = expandableListViewLayoutInclude;
    this.favoriteErrorLayoutInclude = favoriteErrorLayoutInclude;
    this.globalBasicErrorLayoutMyFavInc = globalBasicErrorLayoutMyFavInc;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.localSearchViewInclude = localSearchViewInclude;
    this.myFavFragmentTitle = myFavFragmentTitle;
    this.myFavHeaderLayout = myFavHeaderLayout;
    this.myFavSpace = myFavSpace;
    this.myFavView = myFavView;
  }

  @NonNull
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<MyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fav_fragment_layout, null, false, component);
  }

  @NonNull
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the single-argument form, but lets the caller supply a parent and choose whether to
    // attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fav_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyFavFragmentLayoutBinding bind(@NonNull View view) {
    // Binds to a view hierarchy already inflated from my_fav_fragment_layout instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (MyFavFragmentLayoutBinding)bind(component, view, R.layout.my_fav_fragment_layout);
  }
}
