/*
 * Looks up the six child views of the movie layout by resource ID and keeps them as typed fields,
 * so callers reach the buttons, shade and surface without their own lookups. You can inflate the
 * layout into a parent and bind that parent, or bind an existing root directly. Both paths end in
 * bind, which fails at once with the resource name of the first view it cannot find.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;

import java.util.Objects;

public final class ViewMovieBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton fastForward;

  @NonNull
  public final AppCompatImageButton fastRewind;

  @NonNull
  public final AppCompatImageButton minimize;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View shade;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final AppCompatImageButton toggle;

  private ViewMovieBinding(@NonNull View rootView, @NonNull AppCompatImageButton fastForward,
      @NonNull AppCompatImageButton fastRewind, @NonNull AppCompatImageButton minimize,
      @NonNull View shade, @NonNull SurfaceView surface, @NonNull AppCompatImageButton toggle) {
    this.rootView = rootView;
    this.fastForward = fastForward;
    this.fastRewind = fastRewind;
    this.minimize = minimize;
    this.shade = shade;
    this.surface = surface;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMovieBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent and parent's children are then searched, so
    // parent is required here and a null fails early under the name "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the new views to parent, so
    // getRoot() on the result returns parent itself and not a new top-level view.
    inflater.inflate(R.layout.view_movie, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMovieBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id naming the first missing view. Lookups run in this fixed order and stop at the
    // first miss.
    missingId: {
      id = R.id.fast_forward;
      AppCompatImageButton fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.fast_rewind;
      AppCompatImageButton fastRewind = ViewBindings.findChildViewById(rootView, id);
      if (fastRewind == null) {
        break missingId;
      }

      id = R.id.minimize;
      AppCompatImageButton minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.shade;
      View shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.toggle;
      AppCompatImageButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewMovieBinding(rootView, fastForward, fastRewind, minimize, shade, surface,
          toggle);
    }
    // Turns the raw integer ID into its full resource name for the message. For example, a missing
    // surface reports the name of R.id.surface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
