/*
 * Holds a direct reference to the one MovieView inside a RelativeLayout root, found by id at bind
 * time with no observable values.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;
import com.weldevik.ui.MovieView;

public final class ActivityVideoViewerBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final MovieView movie;

    private ActivityVideoViewerBinding(RelativeLayout rootView, MovieView movie) {
        this.rootView = rootView;
        this.movie = movie;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; when attachToParent
        // is true the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_video_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVideoViewerBinding bind(View rootView) {
        int id;
        // The labelled block returns the binding as soon as the MovieView is found; breaking out
        // of it leads to the error path below.
        missingId: {
            id = R.id.movie;
            MovieView movie = ViewBindings.findChildViewById(rootView, id);
            if (movie == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityVideoViewerBinding((RelativeLayout) rootView, movie);
        }
        // The exception message carries the full resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
