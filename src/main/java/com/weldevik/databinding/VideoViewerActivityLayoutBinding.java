/*
 * Binds the video viewer layout without data binding: its root RelativeLayout holds a progress bar
 * and a VideoView. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each required child by id and builds the immutable holder, or throws NullPointerException
 * naming the first id it could not find.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;

public final class VideoViewerActivityLayoutBinding implements ViewBinding {
  /**
   * The same object as videoViewerLayout, because the root view is the layout container itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoViewerLayout;

  @NonNull
  public final ProgressBar videoViewerPb;

  @NonNull
  public final VideoView videoViewerVideoView;

  private VideoViewerActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoViewerLayout, @NonNull ProgressBar videoViewerPb,
      @NonNull VideoView videoViewerVideoView) {
    this.rootView = rootView;
    this.videoViewerLayout = videoViewerLayout;
    this.videoViewerPb = videoViewerPb;
    this.videoViewerVideoView = videoViewerVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.video_viewer_activity_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewerActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      // The root is the container, so this cast throws ClassCastException if the view did not come
      // from this layout.
      RelativeLayout videoViewerLayout = (RelativeLayout) rootView;

      id = R.id.video_viewer_pb;
      ProgressBar videoViewerPb = ViewBindings.findChildViewById(rootView, id);
      if (videoViewerPb == null) {
        break missingId;
      }

      id = R.id.video_viewer_video_view;
      VideoView videoViewerVideoView = ViewBindings.findChildViewById(rootView, id);
      if (videoViewerVideoView == null) {
        break missingId;
      }

      return new VideoViewerActivityLayoutBinding((RelativeLayout) rootView, videoViewerLayout,
          videoViewerPb, videoViewerVideoView);
    }
    // id holds the lookup that failed; for example, with the progress bar present and no video
    // view, it is R.id.video_viewer_video_view, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
