/*
 * Gives typed access to the eclips layout's root LinearLayout, an inner LinearLayout named Line1
 * and one TextView. bind resolves both children under the root and throws if either is missing,
 * and the inflate methods feed it a freshly inflated tree.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EclipsBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout Line1;

  @NonNull
  public final TextView textview1;

  private EclipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Line1,
      @NonNull TextView textview1) {
    this.rootView = rootView;
    this.Line1 = Line1;
    this.textview1 = textview1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EclipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EclipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, so bind
    // gets the view it casts. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.eclips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EclipsBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root; any other type throws before the lookups.
    LinearLayout root = (LinearLayout) rootView;
    LinearLayout Line1 = findChildViewById(rootView, R.id.Line1);
    TextView textview1 = findChildViewById(rootView, R.id.textview1);
    if (Line1 == null || textview1 == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new EclipsBinding(root, Line1, textview1);
  }

  // Searches only inside the direct children of the root, not the root itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      int childCount = group.getChildCount();
      for (int index = 0; index < childCount; index++) {
        // Each child's subtree is searched in index order, and the first match is returned.
        T view = group.getChildAt(index).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    return null;
  }
}
