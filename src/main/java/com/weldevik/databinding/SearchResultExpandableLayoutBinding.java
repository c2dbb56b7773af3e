/*
 * Holds typed references to the search_result_expandable_layout resource. These are nested
 * bindings for an included ExpandableListViewLayoutBinding and RecycleViewVerticalLayoutBinding,
 * four LinearLayout containers and three MaterialTextView labels. The constructor only stores what
 * a subclass passes in. The static inflate overloads create a new tree for this resource, and bind
 * adopts an existing one. When the caller gives no component, they supply
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed variants.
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

public abstract class SearchResultExpandableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final LinearLayout searchResultCore;

  @NonNull
  public final MaterialTextView searchResultCoreWarning;

  @NonNull
  public final MaterialTextView searchResultMainFilterText;

  @NonNull
  public final MaterialTextView searchResultMainSortText;

  @NonNull
  public final LinearLayout searchResultsListActionLayout;

  @NonNull
  public final LinearLayout searchResultsListViewFilterLayout;

  @NonNull
  public final LinearLayout searchResultsListViewSortLayout;

  /**
   * Parameters are in alphabetical order of field name, with the nested bindings first. Four share
   * the LinearLayout type, so a mix-up between, say, the filter and sort containers would still
   * compile.
   */
  protected SearchResultExpandableLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListViewLayoutBinding expandableListViewLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      LinearLayout searchResultCore, MaterialTextView searchResultCoreWarning,
      MaterialTextView searchResultMainFilterText, MaterialTextView searchResultMainSortText,
      LinearLayout searchResultsListActionLayout, LinearLayout searchResultsListViewFilterLayout,
      LinearLayout searchResultsListViewSortLayout) {
    // The superclass receives the root and the observed-field count before the fields below are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListViewLayoutInclude = expandableListViewLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.searchResultCore = searchResultCore;
    this.searchResultCoreWarning = searchResultCoreWarning;
    this.searchResultMainFilterText = searchResultMainFilterText;
    this.searchResultMainSortText = searchResultMainSortText;
    this.searchResultsListActionLayout = searchResultsListActionLayout;
    this.searchResultsListViewFilterLayout = searchResultsListViewFilterLayout;
    this.searchResultsListViewSortLayout = searchResultsListViewSortLayout;
  }

  @NonNull
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, the tree
    // stays detached while root still provides layout parameters.
    return ViewDataBinding.<SearchResultExpandableLayoutBinding>inflateInternal(inflater, R.layout.search_result_expandable_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<SearchResultExpandableLayoutBinding>inflateInternal(inflater, R.layout.search_result_expandable_layout, null, false, component);
  }

  public static SearchResultExpandableLayoutBinding bind(@NonNull View view) {
    // Lacks @NonNull, unlike the inflate overloads, and relies on the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchResultExpandableLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding of this layout id on the view and casts it. The
    // view should be the root of a tree inflated from search_result_expandable_layout.
    return (SearchResultExpandableLayoutBinding)bind(component, view, R.layout.search_result_expandable_layout);
  }
}
