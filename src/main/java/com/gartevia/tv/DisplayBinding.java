/*
 * Gives typed access to the views of the display layout, including a scroll area, a pagination row
 * with previous and next controls and a page number label, a progress bar and a grid. inflate
 * builds the tree and hands its root to bind. bind resolves every id through findChildViewById,
 * checks all twenty-nine results together and only then calls the private constructor, so a
 * finished instance has no null field. The class only stores references and sets nothing on the
 * views.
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

public final class DisplayBinding {

  /**
   * This is the inflated root; bind casts it to LinearLayout, so the display layout must have a
   * LinearLayout at its top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final TextView textview8;

  @NonNull
  public final ScrollView vscroll1;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final LinearLayout linear9;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final LinearLayout linear3;

  /**
   * btnPrevious and btnNext are typed LinearLayout because bind assigns their lookups to
   * LinearLayout variables. A different widget type under those ids would fail with
   * ClassCastException at that assignment in bind.
   */
  @NonNull
  public final LinearLayout linearPagination;

  @NonNull
  public final LinearLayout btnPrevious;

  @NonNull
  public final TextView textview10;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final TextView textview11;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final ProgressBar progressbar1;

  @NonNull
  public final GridView gridview1;

  /**
   * Private so that instances come only from bind, after its null check. The parameter order must
   * match the call at the end of bind, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private DisplayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear14, @NonNull TextView textview8,
      @NonNull ScrollView vscroll1, @NonNull LinearLayout linear15, @NonNull LinearLayout linear6,
      @NonNull TextView textview1, @NonNull LinearLayout linear8, @NonNull TextView textview3,
      @NonNull LinearLayout linear9, @NonNull TextView textview4, @NonNull LinearLayout linear10,
      @NonNull TextView textview5, @NonNull LinearLayout linear11, @NonNull TextView textview6,
      @NonNull LinearLayout linear12, @NonNull LinearLayout linear13, @NonNull TextView textview7,
      @NonNull LinearLayout linear3, @NonNull LinearLayout linearPagination,
      @NonNull LinearLayout btnPrevious, @NonNull TextView textview10,
      @NonNull TextView tvPageNumber, @NonNull LinearLayout btnNext, @NonNull TextView textview11,
      @NonNull LinearLayout linear5, @NonNull ProgressBar progressbar1,
      @NonNull GridView gridview1) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear14 = linear14;
    this.textview8 = textview8;
    this.vscroll1 = vscroll1;
    this.linear15 = linear15;
    this.linear6 = linear6;
    this.textview1 = textview1;
    this.linear8 = linear8;
    this.textview3 = textview3;
    this.linear9 = linear9;
    this.textview4 = textview4;
    this.linear10 = linear10;
    this.textview5 = textview5;
    this.linear11 = linear11;
    this.textview6 = textview6;
    this.linear12 = linear12;
    this.linear13 = linear13;
    this.textview7 = textview7;
    this.linear3 = linear3;
    this.linearPagination = linearPagination;
    this.btnPrevious = btnPrevious;
    this.textview10 = textview10;
    this.tvPageNumber = tvPageNumber;
    this.btnNext = btnNext;
    this.textview11 = textview11;
    this.linear5 = linear5;
    this.progressbar1 = progressbar1;
    this.gridview1 = gridview1;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout so it can be used directly as
   * a content view.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static DisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false means the inflater returns the display root itself
    // rather than the parent, so bind can cast it; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.display, parent, false);
    // Attaching by hand needs a non-null parent. It happens after inflation so that the returned
    // binding still wraps the display root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type fails before any child lookup is made.
    LinearLayout root = (LinearLayout) rootView;
    // Each lookup walks the root's children in index order. A null result is not thrown at once
    // but is collected for the single combined check below.
    LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
    LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
    LinearLayout linear14 = findChildViewById(rootView, R.id.linear14);
    TextView textview8 = findChildViewById(rootView, R.id.textview8);
    ScrollView vscroll1 = findChildViewById(rootView, R.id.vscroll1);
    LinearLayout linear15 = findChildViewById(rootView, R.id.linear15);
    LinearLayout linear6 = findChildViewById(rootView, R.id.linear6);
    TextView textview1 = findChildViewById(rootView, R.id.textview1);
    LinearLayout linear8 = findChildViewById(rootView, R.id.linear8);
    TextView textview3 = findChildViewById(rootView, R.id.textview3);
    LinearLayout linear9 = findChildViewById(rootView, R.id.linear9);
    TextView textview4 = findChildViewById(rootView, R.id.textview4);
    LinearLayout linear10 = findChildViewById(rootView, R.id.linear10);
    TextView textview5 = findChildViewById(rootView, R.id.textview5);
    LinearLayout linear11 = findChildViewById(rootView, R.id.linear11);
    TextView textview6 = findChildViewById(rootView, R.id.textview6);
    LinearLayout linear12 = findChildViewById(rootView, R.id.linear12);
    LinearLayout linear13 = findChildViewById(rootView, R.id.linear13);
    TextView textview7 = findChildViewById(rootView, R.id.textview7);
    LinearLayout linear3 = findChildViewById(rootView, R.id.linear3);
    LinearLayout linearPagination = findChildViewById(rootView, R.id.linear_pagination);
    LinearLayout btnPrevious = findChildViewById(rootView, R.id.btn_previous);
    TextView textview10 = findChildViewById(rootView, R.id.textview10);
    TextView tvPageNumber = findChildViewById(rootView, R.id.tv_page_number);
    LinearLayout btnNext = findChildViewById(rootView, R.id.btn_next);
    TextView textview11 = findChildViewById(rootView, R.id.textview11);
    LinearLayout linear5 = findChildViewById(rootView, R.id.linear5);
    ProgressBar progressbar1 = findChildViewById(rootView, R.id.progressbar1);
    GridView gridview1 = findChildViewById(rootView, R.id.gridview1);
    // If any of the twenty-nine views is absent, construction stops here. One case is an id placed
    // on the root itself, which findChildViewById never inspects.
    if (linear1 == null || linear2 == null || linear14 == null || textview8 == null
        || vscroll1 == null || linear15 == null || linear6 == null || textview1 == null
        || linear8 == null || textview3 == null || linear9 == null || textview4 == null
        || linear10 == null || textview5 == null || linear11 == null || textview6 == null
        || linear12 == null || linear13 == null || textview7 == null || linear3 == null
        || linearPagination == null || btnPrevious == null || textview10 == null
        || tvPageNumber == null || btnNext == null || textview11 == null || linear5 == null
        || progressbar1 == null || gridview1 == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new DisplayBinding(root, linear1, linear2, linear14, textview8,
        vscroll1, linear15, linear6, textview1, linear8, textview3, linear9, textview4, linear10,
        textview5, linear11, textview6, linear12, linear13, textview7, linear3, linearPagination,
        btnPrevious, textview10, tvPageNumber, btnNext, textview11, linear5, progressbar1,
        gridview1);
  }

  // Searches only inside the direct children of the root, not the root itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root that is not a ViewGroup has no children, so every lookup returns null and bind
    // throws.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      int childCount = group.getChildCount();
      for (int index = 0; index < childCount; index++) {
        // findViewById on a child checks that child and its whole subtree. If an id appears more
        // than once, the first child in index order whose subtree holds it wins.
        T view = group.getChildAt(index).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    return null;
  }
}
