/*
 * Holds typed references to the views of the main layout. inflate builds the layout without
 * attaching it, then bind looks up each required view by id among the root's children. A missing
 * view makes bind throw IllegalStateException, so a binding that exists has no null fields.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearM;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ProgressBar progressbar1;

  /**
   * The constructor is private, so instances come only from bind, after every view is checked
   * non-null.
   */
  private MainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearM,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear1,
      @NonNull ProgressBar progressbar1) {
    this.rootView = rootView;
    this.linearM = linearM;
    this.linear2 = linear2;
    this.linear1 = linear1;
    this.progressbar1 = progressbar1;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view itself; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, since any other type fails this cast with
    // ClassCastException.
    FrameLayout root = (FrameLayout) rootView;
    LinearLayout linearM = findChildViewById(rootView, R.id.linearM);
    LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
    LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
    ProgressBar progressbar1 = findChildViewById(rootView, R.id.progressbar1);
    if (linearM == null || linear2 == null || linear1 == null || progressbar1 == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new MainBinding(root, linearM, linear2, linear1, progressbar1);
  }

  // Searches only the children of the given view, not the view itself.
  @SuppressWarnings("unchecked")
  @Nullable
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root that is not a ViewGroup has no children, so every lookup returns null and bind
    // throws.
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int index = 0; index < group.getChildCount(); index++) {
      // findViewById searches the child and its descendants, and the first child whose subtree
      // holds the id wins.
      View child = group.getChildAt(index).findViewById(id);
      if (child != null) {
        return (T) child;
      }
    }
    return null;
  }
}
