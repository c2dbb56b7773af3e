/*
 * Gives typed access to the single RecyclerView of the user_settings_fragment layout, created
 * through inflate or attached to an existing view through bind.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class UserSettingsFragmentBinding extends ViewDataBinding {

    public final RecyclerView rvUserMenu;

    /**
     * _localFieldCount is passed unchanged to the base class, and the only view reference is
     * stored once and never reassigned.
     */
    protected UserSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView rvUserMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUserMenu = rvUserMenu;
    }

    public static UserSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and delegates to the overload that does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, Object component) {
        // root supplies layout parameters for the top view and is its parent only when
        // attachToRoot is true.
        return ViewDataBinding.<UserSettingsFragmentBinding>inflateInternal(inflater, R.layout.user_settings_fragment, root,
                attachToRoot, component);
    }

    public static UserSettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserSettingsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<UserSettingsFragmentBinding>inflateInternal(inflater, R.layout.user_settings_fragment, null, false, component);
    }

    public static UserSettingsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserSettingsFragmentBinding bind(View view, Object component) {
        // view must come from user_settings_fragment for the cast to hold.
        return (UserSettingsFragmentBinding) bind(component, view, R.layout.user_settings_fragment);
    }
}
