/*
 * Gives typed access to the views of the donation layout. inflate builds the tree, and bind
 * resolves the eleven child ids beneath the root and throws if any is missing. The private
 * constructor then stores the results, so a built instance holds no null field.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class DonationBinding {

  /**
   * Typed ScrollView because bind casts the inflated root to that type; a layout with any other
   * root fails at that cast.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout linear4;

  /**
   * The CardView fields come from the androidx cardview library, which must be present at runtime
   * for this class to load.
   */
  @NonNull
  public final CardView cardview3;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewLogo;

  @NonNull
  public final CardView cardview4;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final TextView textview71;

  /**
   * btnCopy is the only Button here. Since Button extends TextView, callers can set its typeface
   * like the text views.
   */
  @NonNull
  public final Button btnCopy;

  private DonationBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linear4,
      @NonNull CardView cardview3, @NonNull LinearLayout linear5,
      @NonNull TextView textviewTitle, @NonNull TextView textviewLogo,
      @NonNull CardView cardview4, @NonNull ImageView imageview1, @NonNull TextView textview2,
      @NonNull LinearLayout linear6, @NonNull TextView textview71, @NonNull Button btnCopy) {
    this.rootView = rootView;
    this.linear4 = linear4;
    this.cardview3 = cardview3;
    this.linear5 = linear5;
    this.textviewTitle = textviewTitle;
    this.textviewLogo = textviewLogo;
    this.cardview4 = cardview4;
    this.imageview1 = imageview1;
    this.textview2 = textview2;
    this.linear6 = linear6;
    this.textview71 = textview71;
    this.btnCopy = btnCopy;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false because with true the inflater would return the parent,
    // and bind would cast that instead of the inflated ScrollView.
    View root = inflater.inflate(R.layout.donation, parent, false);
    // Attaching by hand keeps the ScrollView as the value passed to bind; it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationBinding bind(@NonNull View rootView) {
    ScrollView root = (ScrollView) rootView;
    LinearLayout linear4 = findChildViewById(rootView, R.id.linear4);
    CardView cardview3 = findChildViewById(rootView, R.id.cardview3);
    LinearLayout linear5 = findChildViewById(rootView, R.id.linear5);
    TextView textviewTitle = findChildViewById(rootView, R.id.textviewTitle);
    TextView textviewLogo = findChildViewById(rootView, R.id.textviewLogo);
    CardView cardview4 = findChildViewById(rootView, R.id.cardview4);
    ImageView imageview1 = findChildViewById(rootView, R.id.imageview1);
    TextView textview2 = findChildViewById(rootView, R.id.textview2);
    LinearLayout linear6 = findChildViewById(rootView, R.id.linear6);
    TextView textview71 = findChildViewById(rootView, R.id.textview71);
    Button btnCopy = findChildViewById(rootView, R.id.btnCopy);
    // A missing id leaves a null that stops construction here. So does an id placed on the
    // ScrollView itself, which findChildViewById never checks.
    if (linear4 == null || cardview3 == null || linear5 == null || textviewTitle == null
        || textviewLogo == null || cardview4 == null || imageview1 == null || textview2 == null
        || linear6 == null || textview71 == null || btnCopy == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new DonationBinding(root, linear4, cardview3, linear5, textviewTitle,
        textviewLogo, cardview4, imageview1, textview2, linear6, textview71, btnCopy);
  }

  // Searches only inside the direct children of the root, not the root itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      int childCount = group.getChildCount();
      for (int index = 0; index < childCount; index++) {
        // A ScrollView accepts only one direct child, so in practice the whole search runs through
        // that one child's subtree.
        T view = group.getChildAt(index).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    return null;
  }
}
