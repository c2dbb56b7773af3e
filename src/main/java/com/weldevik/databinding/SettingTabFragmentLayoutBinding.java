/*
 * Declares the binding type for the settings tab fragment layout and exposes its tab strip and
 * frame container as final fields. The inflate overloads inflate setting_tab_fragment_layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). Subclasses
 * supply the two views through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * DataBinding abstract class for {@code setting_tab_fragment_layout.xml} to eliminate
 * {@code findViewById} calls.
 */
public abstract class SettingTabFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Container view from the layout, assigned once in the constructor and declared never null.
     */
    @NonNull
    public final FrameLayout settingTabFragmentContainer;
    @NonNull
    public final TabLayout settingTabFragmentTabs;

    /**
     * Called by a subclass with views already found in the inflated tree; the views are stored as
     * given, with no check.
     */
    protected SettingTabFragmentLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout settingTabFragmentContainer,
            TabLayout settingTabFragmentTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingTabFragmentContainer = settingTabFragmentContainer;
        this.settingTabFragmentTabs = settingTabFragmentTabs;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters for the top view.
     */
    @NonNull
    public static SettingTabFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through untouched to inflateInternal; null is allowed.
     */
    @NonNull
    @Deprecated
    public static SettingTabFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SettingTabFragmentLayoutBinding>inflateInternal(inflater, R.layout.setting_tab_fragment_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the top view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static SettingTabFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingTabFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SettingTabFragmentLayoutBinding>inflateInternal(inflater, R.layout.setting_tab_fragment_layout, null, false, component);
    }

    /**
     * Expects the root view of a tree inflated from setting_tab_fragment_layout, the layout id the
     * two-argument bind passes along.
     */
    @NonNull
    public static SettingTabFragmentLayoutBinding bind(
            @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingTabFragmentLayoutBinding bind(
            @NonNull View view,
            @Nullable Object component) {
        // Casts the base result to this type; the layout id tells the lookup which binding class
        // to build.
        return (SettingTabFragmentLayoutBinding) bind(component, view, R.layout.setting_tab_fragment_layout);
    }
}
