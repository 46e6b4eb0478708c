/*
 * Holds typed references to the fifteen views of the match_item layout plus its LinearLayout root.
 * inflate builds the layout without attaching it and hands it to bind. bind looks up every view by
 * id among the root's children, throws IllegalStateException if any is absent, and only then calls
 * the private constructor. A binding that exists therefore has all fields non-null, and callers
 * reach the views directly through the public final fields.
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

public final class MatchItemBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This view is found among the root's descendants and never is the root itself, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final LinearLayout matchItemLayout;

  @NonNull
  public final LinearLayout linear21;

  @NonNull
  public final LinearLayout linear37;

  @NonNull
  public final ImageView imgTeam1;

  @NonNull
  public final TextView textTeam1;

  @NonNull
  public final LinearLayout linear38;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final LinearLayout linear39;

  @NonNull
  public final TextView textTeam2;

  @NonNull
  public final ImageView imgTeam2;

  /**
   * It is bound as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View view40;

  @NonNull
  public final LinearLayout linear22;

  @NonNull
  public final TextView textCommentator;

  @NonNull
  public final TextView textChannel;

  /**
   * The constructor is private and is reached only through bind, after the null checks.
   */
  private MatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout matchItemLayout, @NonNull LinearLayout linear21,
      @NonNull LinearLayout linear37, @NonNull ImageView imgTeam1, @NonNull TextView textTeam1,
      @NonNull LinearLayout linear38, @NonNull TextView textTime, @NonNull TextView textStatus,
      @NonNull LinearLayout linear39, @NonNull TextView textTeam2, @NonNull ImageView imgTeam2,
      @NonNull View view40, @NonNull LinearLayout linear22, @NonNull TextView textCommentator,
      @NonNull TextView textChannel) {
    this.rootView = rootView;
    this.matchItemLayout = matchItemLayout;
    this.linear21 = linear21;
    this.linear37 = linear37;
    this.imgTeam1 = imgTeam1;
    this.textTeam1 = textTeam1;
    this.linear38 = linear38;
    this.textTime = textTime;
    this.textStatus = textStatus;
    this.linear39 = linear39;
    this.textTeam2 = textTeam2;
    this.imgTeam2 = imgTeam2;
    this.view40 = view40;
    this.linear22 = linear22;
    this.textCommentator = textCommentator;
    this.textChannel = textChannel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the view is added afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other type throws ClassCastException here.
    LinearLayout root = (LinearLayout) rootView;
    LinearLayout matchItemLayout = findChildViewById(rootView, R.id.match_item_layout);
    LinearLayout linear21 = findChildViewById(rootView, R.id.linear21);
    LinearLayout linear37 = findChildViewById(rootView, R.id.linear37);
    ImageView imgTeam1 = findChildViewById(rootView, R.id.img_team1);
    TextView textTeam1 = findChildViewById(rootView, R.id.text_team1);
    LinearLayout linear38 = findChildViewById(rootView, R.id.linear38);
    TextView textTime = findChildViewById(rootView, R.id.text_time);
    TextView textStatus = findChildViewById(rootView, R.id.text_status);
    LinearLayout linear39 = findChildViewById(rootView, R.id.linear39);
    TextView textTeam2 = findChildViewById(rootView, R.id.text_team2);
    ImageView imgTeam2 = findChildViewById(rootView, R.id.img_team2);
    View view40 = findChildViewById(rootView, R.id.view40);
    LinearLayout linear22 = findChildViewById(rootView, R.id.linear22);
    TextView textCommentator = findChildViewById(rootView, R.id.text_commentator);
    TextView textChannel = findChildViewById(rootView, R.id.text_channel);
    // One check covers all fifteen lookups, so a layout missing any of the ids fails as a whole
    // instead of binding only some views.
    if (matchItemLayout == null || linear21 == null || linear37 == null || imgTeam1 == null
        || textTeam1 == null || linear38 == null || textTime == null || textStatus == null
        || linear39 == null || textTeam2 == null || imgTeam2 == null || view40 == null
        || linear22 == null || textCommentator == null || textChannel == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new MatchItemBinding(root, matchItemLayout, linear21, linear37,
        imgTeam1, textTeam1, linear38, textTime, textStatus, linear39, textTeam2, imgTeam2,
        view40, linear22, textCommentator, textChannel);
  }

  // Searches only the children of the given view, not the view itself.
  @SuppressWarnings("unchecked")
  @Nullable
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Returns null for a root that is not a ViewGroup, which makes every lookup fail and bind
    // throw.
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int index = 0; index < group.getChildCount(); index++) {
      // Each child's subtree is searched in child order and the first match is returned, so with
      // duplicate ids the earliest child wins.
      View child = group.getChildAt(index).findViewById(id);
      if (child != null) {
        return (T) child;
      }
    }
    return null;
  }
}
