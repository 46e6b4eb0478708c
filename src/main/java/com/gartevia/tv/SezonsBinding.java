/*
 * Binds the sezons row layout to typed fields: inflate builds the view tree unattached, optionally
 * adds it to a parent, and hands the root to bind. bind casts the root to a LinearLayout and looks
 * up the card, inner layout, image and title by id. It throws if any of the four children is
 * absent, so a built binding holds only non-null views. The season adapter in
 * SezonsEpisodesActivity calls bind on each row it shows.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class SezonsBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ImageView post;

  @NonNull
  public final TextView Name;

  private SezonsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview1,
      @NonNull LinearLayout linear1, @NonNull ImageView post, @NonNull TextView Name) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.linear1 = linear1;
    this.post = post;
    this.Name = Name;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SezonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SezonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // layout's own root, which bind needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sezons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SezonsBinding bind(@NonNull View rootView) {
    // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
    LinearLayout root = (LinearLayout) rootView;
    CardView cardview1 = findChildViewById(rootView, R.id.cardview1);
    LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
    ImageView post = findChildViewById(rootView, R.id.post);
    TextView Name = findChildViewById(rootView, R.id.Name);
    if (cardview1 == null || linear1 == null || post == null || Name == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new SezonsBinding(root, cardview1, linear1, post, Name);
  }

  // Searches only below the root's direct children, not the root itself
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        // findViewById checks each child and its whole subtree; the first child holding the id
        // decides the result, and null comes back only when no child does.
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
