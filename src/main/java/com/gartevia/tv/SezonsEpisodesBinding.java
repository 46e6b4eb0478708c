/*
 * Binds the sezons_episodes screen layout: the root must be a ScrollView, and bind looks up the
 * inner layout, card, season RecyclerView, label, progress bar and episode GridView below it. Any
 * missing child makes bind throw IllegalStateException, so a built binding holds six non-null
 * children plus the root. SezonsEpisodesActivity inflates it once in onCreate and reads every
 * screen view through it.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class SezonsEpisodesBinding {

  @NonNull
  public final ScrollView vscroll1;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final ProgressBar progressbar1;

  @NonNull
  public final GridView gridview1;

  private SezonsEpisodesBinding(@NonNull ScrollView vscroll1, @NonNull LinearLayout linear1,
      @NonNull CardView cardview2, @NonNull RecyclerView recyclerview1, @NonNull TextView textview2,
      @NonNull ProgressBar progressbar1, @NonNull GridView gridview1) {
    this.vscroll1 = vscroll1;
    this.linear1 = linear1;
    this.cardview2 = cardview2;
    this.recyclerview1 = recyclerview1;
    this.textview2 = textview2;
    this.progressbar1 = progressbar1;
    this.gridview1 = gridview1;
  }

  @NonNull
  public ScrollView getRoot() {
    return vscroll1;
  }

  @NonNull
  public static SezonsEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SezonsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sezons_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SezonsEpisodesBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ScrollView fails with ClassCastException before any
    // lookup.
    ScrollView vscroll1 = (ScrollView) rootView;
    LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
    CardView cardview2 = findChildViewById(rootView, R.id.cardview2);
    RecyclerView recyclerview1 = findChildViewById(rootView, R.id.recyclerview1);
    TextView textview2 = findChildViewById(rootView, R.id.textview2);
    ProgressBar progressbar1 = findChildViewById(rootView, R.id.progressbar1);
    GridView gridview1 = findChildViewById(rootView, R.id.gridview1);
    // All six lookups run before the check, so one missing id fails the whole bind rather than
    // leaving a null field.
    if (linear1 == null || cardview2 == null || recyclerview1 == null || textview2 == null
        || progressbar1 == null || gridview1 == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new SezonsEpisodesBinding(vscroll1, linear1, cardview2, recyclerview1, textview2,
        progressbar1, gridview1);
  }

  // Searches only below the root's direct children, not the root itself
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // A ScrollView hosts at most one direct child, so every lookup searches that one child's
        // subtree and returns the first match in it.
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
