/*
 * Holds typed references to the views of the arsheaf layout: a CardView root containing a
 * thumbnail, a duration label, a title and three layout containers. inflate creates the layout and
 * hands its root to bind, which looks up each child by id and builds the immutable holder only
 * when all six are found. Callers then reach the views through the public final fields or getRoot,
 * with no further lookups.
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

public final class ArsheafBinding {

    @NonNull
    public final CardView netflixCard;

    @NonNull
    public final TextView duration;

    @NonNull
    public final FrameLayout frameLayout26;

    @NonNull
    public final LinearLayout linear25;

    @NonNull
    public final LinearLayout linearTextContent;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    private ArsheafBinding(@NonNull CardView netflixCard, @NonNull LinearLayout linear25, @NonNull FrameLayout frameLayout26, @NonNull ImageView thumbnail, @NonNull TextView duration, @NonNull LinearLayout linearTextContent, @NonNull TextView title) {
        this.netflixCard = netflixCard;
        this.linear25 = linear25;
        this.frameLayout26 = frameLayout26;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.linearTextContent = linearTextContent;
        this.title = title;
    }

    @NonNull
    public static ArsheafBinding bind(@NonNull View view) {
        // The layout root is itself the card, so it is cast rather than looked up; a root of any
        // other type throws ClassCastException here.
        CardView netflixCard = (CardView) view;
        LinearLayout linear25 = findChildViewById(view, R.id.linear25);
        FrameLayout frameLayout26 = findChildViewById(view, R.id.frame_layout26);
        ImageView thumbnail = findChildViewById(view, R.id.thumbnail);
        TextView duration = findChildViewById(view, R.id.duration);
        LinearLayout linearTextContent = findChildViewById(view, R.id.linear_text_content);
        TextView title = findChildViewById(view, R.id.title);
        // All six lookups must succeed; if any id is absent below the root, no partial binding is
        // returned and the exception is thrown instead.
        if (linear25 != null && frameLayout26 != null && thumbnail != null && duration != null && linearTextContent != null && title != null) {
            return new ArsheafBinding(netflixCard, linear25, frameLayout26, thumbnail, duration, linearTextContent, title);
        }
        throw new IllegalStateException("Required views are missing");
    }

    @NonNull
    public static ArsheafBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, so
        // whoever adds the root later supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArsheafBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, while attaching is left to the check below.
        View root = inflater.inflate(R.layout.arsheaf, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return this.netflixCard;
    }

    // Searches each direct child's subtree, not the root view itself
    private static <T extends View> T findChildViewById(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                // findViewById checks the child itself and then its descendants, and children are
                // tried in index order, so with a repeated id the match in the earliest child
                // wins.
                View found = group.getChildAt(index).findViewById(id);
                if (found != null) {
                    return (T) found;
                }
            }
            return null;
        }
        // A leaf view has no children to search, so every lookup yields null and bind throws.
        return null;
    }
}
