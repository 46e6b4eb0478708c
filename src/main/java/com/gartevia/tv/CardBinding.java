/*
 * Binds the card layout, whose LinearLayout root wraps a CardView holding a movie poster, a bottom
 * shadow view, IMDb and view-count rows with their icons and numbers, type and quality labels and
 * a name label. bind resolves all fourteen child views by id and returns a holder only when each
 * one is present, so code using the fields needs no null checks. inflate creates the layout from
 * the card resource and passes its root through the same bind step.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class CardBinding {

    /**
     * Declared as a plain View, so bind accepts whatever view type carries the bottom_shadow id.
     */
    @NonNull
    public final View bottomShadow;

    @NonNull
    public final CardView cardview1;

    @NonNull
    public final FrameLayout frameLayout11;

    @NonNull
    public final ImageView imageEyeIcon;

    @NonNull
    public final ImageView imageStarIcon;

    @NonNull
    public final LinearLayout layoutImdb;

    @NonNull
    public final LinearLayout layoutViews;

    @NonNull
    public final LinearLayout linear12;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView moviePoster;

    @NonNull
    public final TextView textviewImdb;

    @NonNull
    public final TextView textviewQuality;

    @NonNull
    public final TextView textviewType;

    @NonNull
    public final TextView textviewViews;

    /**
     * The outer LinearLayout returned by getRoot; unlike the other fields it is the view passed to
     * bind, not one found by id.
     */
    @NonNull
    public final LinearLayout rootView;

    private CardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview1, @NonNull FrameLayout frameLayout11, @NonNull ImageView moviePoster, @NonNull View bottomShadow, @NonNull LinearLayout layoutImdb, @NonNull TextView textviewImdb, @NonNull ImageView imageStarIcon, @NonNull LinearLayout layoutViews, @NonNull TextView textviewViews, @NonNull ImageView imageEyeIcon, @NonNull TextView textviewType, @NonNull TextView textviewQuality, @NonNull LinearLayout linear12, @NonNull TextView name) {
        this.rootView = rootView;
        this.cardview1 = cardview1;
        this.frameLayout11 = frameLayout11;
        this.moviePoster = moviePoster;
        this.bottomShadow = bottomShadow;
        this.layoutImdb = layoutImdb;
        this.textviewImdb = textviewImdb;
        this.imageStarIcon = imageStarIcon;
        this.layoutViews = layoutViews;
        this.textviewViews = textviewViews;
        this.imageEyeIcon = imageEyeIcon;
        this.textviewType = textviewType;
        this.textviewQuality = textviewQuality;
        this.linear12 = linear12;
        this.name = name;
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // The root is cast rather than searched, because findChildViewById starts at the children;
        // a root that is not a LinearLayout throws ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        CardView cardview1 = findChildViewById(view, R.id.cardview1);
        FrameLayout frameLayout11 = findChildViewById(view, R.id.frame_layout11);
        ImageView moviePoster = findChildViewById(view, R.id.movie_poster);
        View bottomShadow = findChildViewById(view, R.id.bottom_shadow);
        LinearLayout layoutImdb = findChildViewById(view, R.id.layout_imdb);
        TextView textviewImdb = findChildViewById(view, R.id.textviewImdb);
        ImageView imageStarIcon = findChildViewById(view, R.id.image_star_icon);
        LinearLayout layoutViews = findChildViewById(view, R.id.layout_views);
        TextView textviewViews = findChildViewById(view, R.id.textviewViews);
        ImageView imageEyeIcon = findChildViewById(view, R.id.image_eye_icon);
        TextView textviewType = findChildViewById(view, R.id.textviewType);
        TextView textviewQuality = findChildViewById(view, R.id.textview_quality);
        LinearLayout linear12 = findChildViewById(view, R.id.linear12);
        TextView name = findChildViewById(view, R.id.name);
        // Fourteen ids are checked together, and one absent id makes bind throw even when the
        // other thirteen were found. Any field added here needs its id in the card layout, or
        // every bind fails.
        if (cardview1 != null && frameLayout11 != null && moviePoster != null && bottomShadow != null && layoutImdb != null && textviewImdb != null && imageStarIcon != null && layoutViews != null && textviewViews != null && imageEyeIcon != null && textviewType != null && textviewQuality != null && linear12 != null && name != null) {
            return new CardBinding(rootView, cardview1, frameLayout11, moviePoster, bottomShadow, layoutImdb, textviewImdb, imageStarIcon, layoutViews, textviewViews, imageEyeIcon, textviewType, textviewQuality, linear12, name);
        }
        throw new IllegalStateException("Required views are missing");
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, so the list or
        // container that adds the root must set its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so bind always receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.card, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    // Searches each direct child's subtree, not the root view itself
    private static <T extends View> T findChildViewById(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Each direct child's subtree is searched in index order; with a repeated id, the
                // first child containing it supplies the view.
                View found = group.getChildAt(index).findViewById(id);
                if (found != null) {
                    return (T) found;
                }
            }
            return null;
        }
        // A root that is not a ViewGroup makes all fourteen lookups null, so bind throws.
        return null;
    }
}
