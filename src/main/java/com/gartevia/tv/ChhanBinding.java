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

/**
 * View holder for the chhan row used by both the topic list and the channel grid.
 */
public final class ChhanBinding {

    @NonNull
    public final CardView cardview1;

    @NonNull
    public final CardView cardview2;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageview1;

    @NonNull
    public final TextView textview1;

    /**
     * Arguments follow layout order: root, cardview1, linear1, cardview2, imageview1, textview1.
     */
    private ChhanBinding(@NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull LinearLayout linearLayout2, @NonNull CardView cardView2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.cardview1 = cardView;
        this.linear1 = linearLayout2;
        this.cardview2 = cardView2;
        this.imageview1 = imageView;
        this.textview1 = textView;
    }

    @NonNull
    public static ChhanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; attaching happens below only if z is true.
        View inflate = layoutInflater.inflate(R.layout.chhan, viewGroup, false);
        // viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChhanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Called on every RecyclerView bind, so each bind repeats all five lookups.
     */
    public static ChhanBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        CardView cardView = (CardView) findChildViewById(view, R.id.cardview1);
        LinearLayout linearLayout2 = (LinearLayout) findChildViewById(view, R.id.linear1);
        CardView cardView2 = (CardView) findChildViewById(view, R.id.cardview2);
        ImageView imageView = (ImageView) findChildViewById(view, R.id.imageview1);
        TextView textView = (TextView) findChildViewById(view, R.id.textview1);
        // All five children are required; the activity's focus and click handling depends on
        // cardview1 being present.
        if (cardView != null && linearLayout2 != null && cardView2 != null && imageView != null && textView != null) {
            return new ChhanBinding(linearLayout, cardView, linearLayout2, cardView2, imageView, textView);
        }
        throw new IllegalStateException("Required views are missing");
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
