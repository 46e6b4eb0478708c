/*
 * Binds the chhan item layout used for both topic cards and channel cards: a LinearLayout root,
 * two CardViews, an inner LinearLayout, an image and a label. bind finds the five children by id
 * and refuses to build the holder if any is absent; inflate creates the layout and binds it.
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

public final class ChhanBinding {

    /**
     * The card that ChannelsActivity's adapters attach click and focus listeners to.
     */
    @NonNull
    public final CardView cardview1;

    @NonNull
    public final CardView cardview2;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Target that Glide loads the topic or channel image into.
     */
    @NonNull
    public final ImageView imageview1;

    /**
     * Label that shows name or name_topic, with an asset font set by the adapters.
     */
    @NonNull
    public final TextView textview1;

    private ChhanBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview1, @NonNull LinearLayout linear1, @NonNull CardView cardview2, @NonNull ImageView imageview1, @NonNull TextView textview1) {
        this.rootView = rootView;
        this.cardview1 = cardview1;
        this.linear1 = linear1;
        this.cardview2 = cardview2;
        this.imageview1 = imageview1;
        this.textview1 = textview1;
    }

    @NonNull
    public static ChhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attaching happens below only if attachToParent is true.
        View root = inflater.inflate(R.layout.chhan, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChhanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Runs on every RecyclerView bind, so the five lookups repeat each time a row is shown again.
     */
    public static ChhanBinding bind(@NonNull View view) {
        // The root is cast rather than searched; a root that is not a LinearLayout throws
        // ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        CardView cardview1 = findChildViewById(view, R.id.cardview1);
        LinearLayout linear1 = findChildViewById(view, R.id.linear1);
        CardView cardview2 = findChildViewById(view, R.id.cardview2);
        ImageView imageview1 = findChildViewById(view, R.id.imageview1);
        TextView textview1 = findChildViewById(view, R.id.textview1);
        // One absent id throws, so every row of both lists depends on all five ids being present
        // in the chhan layout.
        if (cardview1 != null && linear1 != null && cardview2 != null && imageview1 != null && textview1 != null) {
            return new ChhanBinding(rootView, cardview1, linear1, cardview2, imageview1, textview1);
        }
        throw new IllegalStateException("Required views are missing");
    }

    // Searches each direct child's subtree, not the root view itself
    private static <T extends View> T findChildViewById(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Children are tried in index order, and the first subtree containing the id
                // supplies the view.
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
