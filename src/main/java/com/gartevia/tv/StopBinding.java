/*
 * Holds the views of the stop layout. inflate expands the layout detached, adds it to a parent
 * when asked, then hands it to bind. bind looks up the single required child by id and wraps it
 * with the root, throwing IllegalStateException if the child is absent.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StopBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear1;

  /**
   * Reached only through bind, so both fields are non-null in every instance.
   */
  private StopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear1) {
    this.rootView = rootView;
    this.linear1 = linear1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself, which bind needs.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared exception.
    missingId: {
      id = R.id.linear1;
      LinearLayout linear1 = findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new StopBinding((LinearLayout) rootView, linear1);
    }
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the children of the given view only, not the view itself
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Each child's findViewById searches that child and its descendants, so the first match in
    // child order wins. A non-ViewGroup root has no children and yields null.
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
