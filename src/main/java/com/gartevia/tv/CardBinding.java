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

/**
 * View holder for the card layout; the root is a LinearLayout and all fourteen children are
 * required.
 */
public final class CardBinding {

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

    @NonNull
    public final LinearLayout rootView;

    /**
     * The constructor takes views in layout order, not field declaration order, so match arguments
     * by type and position with bind below.
     */
    private CardBinding(@NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout4, @NonNull TextView textView5) {
        this.rootView = linearLayout;
        this.cardview1 = cardView;
        this.frameLayout11 = frameLayout;
        this.moviePoster = imageView;
        this.bottomShadow = view;
        this.layoutImdb = linearLayout2;
        this.textviewImdb = textView;
        this.imageStarIcon = imageView2;
        this.layoutViews = linearLayout3;
        this.textviewViews = textView2;
        this.imageEyeIcon = imageView3;
        this.textviewType = textView3;
        this.textviewQuality = textView4;
        this.linear12 = linearLayout4;
        this.name = textView5;
    }

    /**
     * A non-LinearLayout root fails the cast, and any of the fourteen ids being absent from the
     * children's subtrees throws IllegalStateException.
     */
    @NonNull
    public static CardBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        CardView cardView = (CardView) findChildViewById(view, R.id.cardview1);
        FrameLayout frameLayout = (FrameLayout) findChildViewById(view, R.id.frame_layout11);
        ImageView imageView = (ImageView) findChildViewById(view, R.id.movie_poster);
        // Kept as a plain View, so bottom_shadow may be any View subclass.
        View shadowView = findChildViewById(view, R.id.bottom_shadow);
        LinearLayout linearLayout2 = (LinearLayout) findChildViewById(view, R.id.layout_imdb);
        TextView textView = (TextView) findChildViewById(view, R.id.textviewImdb);
        ImageView imageView2 = (ImageView) findChildViewById(view, R.id.image_star_icon);
        LinearLayout linearLayout3 = (LinearLayout) findChildViewById(view, R.id.layout_views);
        TextView textView2 = (TextView) findChildViewById(view, R.id.textviewViews);
        ImageView imageView3 = (ImageView) findChildViewById(view, R.id.image_eye_icon);
        TextView textView3 = (TextView) findChildViewById(view, R.id.textviewType);
        TextView textView4 = (TextView) findChildViewById(view, R.id.textview_quality);
        LinearLayout linearLayout4 = (LinearLayout) findChildViewById(view, R.id.linear12);
        TextView textView5 = (TextView) findChildViewById(view, R.id.name);
        // Every lookup is required; none of these children are optional in the card layout.
        if (cardView != null && frameLayout != null && imageView != null && shadowView != null && linearLayout2 != null && textView != null && imageView2 != null && linearLayout3 != null && textView2 != null && imageView3 != null && textView3 != null && textView4 != null && linearLayout4 != null && textView5 != null) {
            return new CardBinding(linearLayout, cardView, frameLayout, imageView, shadowView, linearLayout2, textView, imageView2, linearLayout3, textView2, imageView3, textView3, textView4, linearLayout4, textView5);
        }
        throw new IllegalStateException("Required views are missing");
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflation never attaches; the parent is used only for layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.card, viewGroup, false);
        // Requires a non-null viewGroup whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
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
