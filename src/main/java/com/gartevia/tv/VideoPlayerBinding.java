/*
 * Binds the video player layout to typed fields. inflate expands the layout detached, adds it to a
 * parent when asked, and passes it to bind. bind looks up seventeen required child views by id in
 * a fixed order and gives them, with the FrameLayout root, to the private constructor. If any
 * lookup returns null, bind stops there and throws IllegalStateException, so a returned instance
 * has no null field. getRoot returns the root to hand to setContentView or to a parent.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoPlayerBinding {
  /**
   * The inflated layout root itself, not one of the looked-up children; bind casts it to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnServers;

  @NonNull
  public final ImageView centerPlayIcon;

  @NonNull
  public final LinearLayout controllerPanel;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final RelativeLayout relativelayout2;

  @NonNull
  public final TextView txtLiveBadge;

  @NonNull
  public final TextView txtTimeDisplay;

  @NonNull
  public final TextView txtTitle;

  /**
   * A player view from the ExoPlayer UI library; its type is fixed by the lookup in bind.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final SeekBar videoSeekbar;

  @NonNull
  public final LinearLayout bgRewind;

  @NonNull
  public final LinearLayout bgPlayPause;

  @NonNull
  public final LinearLayout bgForward;

  /**
   * Bound as an ImageView, so the view with id textview3 must be an ImageView or a subclass; the
   * same holds for textview4.
   */
  @NonNull
  public final ImageView textview3;

  @NonNull
  public final ImageView textview4;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPlayPause,
      @NonNull ImageView btnServers, @NonNull ImageView centerPlayIcon,
      @NonNull LinearLayout controllerPanel, @NonNull LinearLayout linear2,
      @NonNull RelativeLayout relativelayout2, @NonNull TextView txtLiveBadge,
      @NonNull TextView txtTimeDisplay, @NonNull TextView txtTitle,
      @NonNull StyledPlayerView videoView, @NonNull SeekBar videoSeekbar,
      @NonNull LinearLayout bgRewind, @NonNull LinearLayout bgPlayPause,
      @NonNull LinearLayout bgForward, @NonNull ImageView textview3,
      @NonNull ImageView textview4, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnServers = btnServers;
    this.centerPlayIcon = centerPlayIcon;
    this.controllerPanel = controllerPanel;
    this.linear2 = linear2;
    this.relativelayout2 = relativelayout2;
    this.txtLiveBadge = txtLiveBadge;
    this.txtTimeDisplay = txtTimeDisplay;
    this.txtTitle = txtTitle;
    this.videoView = videoView;
    this.videoSeekbar = videoSeekbar;
    this.bgRewind = bgRewind;
    this.bgPlayPause = bgPlayPause;
    this.bgForward = bgForward;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.topBar = topBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Because attachToRoot is false, the result
    // is the layout root, not the parent. addView below then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order. The first missing view ends the block, and later ids are
      // not searched.
      id = R.id.btn_play_pause;
      ImageView btnPlayPause = findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_servers;
      ImageView btnServers = findChildViewById(rootView, id);
      if (btnServers == null) {
        break missingId;
      }

      id = R.id.center_play_icon;
      ImageView centerPlayIcon = findChildViewById(rootView, id);
      if (centerPlayIcon == null) {
        break missingId;
      }

      id = R.id.controller_panel;
      LinearLayout controllerPanel = findChildViewById(rootView, id);
      if (controllerPanel == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.relativelayout2;
      RelativeLayout relativelayout2 = findChildViewById(rootView, id);
      if (relativelayout2 == null) {
        break missingId;
      }

      id = R.id.txt_live_badge;
      TextView txtLiveBadge = findChildViewById(rootView, id);
      if (txtLiveBadge == null) {
        break missingId;
      }

      id = R.id.txt_time_display;
      TextView txtTimeDisplay = findChildViewById(rootView, id);
      if (txtTimeDisplay == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The type argument of findChildViewById is inferred from this declaration. Its cast is
      // unchecked inside the method, so a view of another type under video_view throws
      // ClassCastException here rather than yielding null.
      id = R.id.video_view;
      StyledPlayerView videoView = findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      SeekBar videoSeekbar = findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = R.id.bg_rewind;
      LinearLayout bgRewind = findChildViewById(rootView, id);
      if (bgRewind == null) {
        break missingId;
      }

      id = R.id.bg_play_pause;
      LinearLayout bgPlayPause = findChildViewById(rootView, id);
      if (bgPlayPause == null) {
        break missingId;
      }

      id = R.id.bg_forward;
      LinearLayout bgForward = findChildViewById(rootView, id);
      if (bgForward == null) {
        break missingId;
      }

      id = R.id.textview3;
      ImageView textview3 = findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      ImageView textview4 = findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded. The cast requires the layout root
      // to be a FrameLayout, or it throws ClassCastException.
      return new VideoPlayerBinding((FrameLayout) rootView, btnPlayPause, btnServers,
          centerPlayIcon, controllerPanel, linear2, relativelayout2, txtLiveBadge, txtTimeDisplay,
          txtTitle, videoView, videoSeekbar, bgRewind, bgPlayPause, bgForward, textview3, textview4,
          topBar);
    }
    // Reached only through a break, when some required id had no matching view among the root's
    // children and their descendants.
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the children of the given view only, not the view itself
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // The loop starts at the children, so the root's own id is never matched. If two children both
    // contain the id, the view under the lower index is returned. A root that is not a ViewGroup
    // has no children, so the result is null.
    if (rootView instanceof ViewGroup) {
      ViewGroup rootViewGroup = (ViewGroup) rootView;
      for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
        View view = rootViewGroup.getChildAt(i).findViewById(id);
        if (view != null) {
          return (T) view;
        }
      }
      return null;
    }
    return null;
  }
}
