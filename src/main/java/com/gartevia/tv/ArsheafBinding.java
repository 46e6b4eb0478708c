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
 * View holder for the arsheaf layout, whose root is the CardView itself.
 */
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

    /**
     * Argument order differs from field order, so callers must pass views in layout order: root,
     * linear25, frameLayout26, thumbnail, duration, linearTextContent, title.
     */
    private ArsheafBinding(@NonNull CardView cardView, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2) {
        this.netflixCard = cardView;
        this.linear25 = linearLayout;
        this.frameLayout26 = frameLayout;
        this.thumbnail = imageView;
        this.duration = textView;
        this.linearTextContent = linearLayout2;
        this.title = textView2;
    }

    /**
     * Throws ClassCastException if the root is not a CardView, and IllegalStateException if any of
     * the six child ids is missing or the id sits on the root itself.
     */
    @NonNull
    public static ArsheafBinding bind(@NonNull View view) {
        CardView cardView = (CardView) view;
        LinearLayout linearLayout = (LinearLayout) findChildViewById(view, R.id.linear25);
        FrameLayout frameLayout = (FrameLayout) findChildViewById(view, R.id.frame_layout26);
        ImageView imageView = (ImageView) findChildViewById(view, R.id.thumbnail);
        TextView textView = (TextView) findChildViewById(view, R.id.duration);
        LinearLayout linearLayout2 = (LinearLayout) findChildViewById(view, R.id.linear_text_content);
        TextView textView2 = (TextView) findChildViewById(view, R.id.title);
        // All six lookups must succeed; a layout edit that drops or renames one of these ids fails
        // here when the row is bound.
        if (linearLayout != null && frameLayout != null && imageView != null && textView != null && linearLayout2 != null && textView2 != null) {
            return new ArsheafBinding(cardView, linearLayout, frameLayout, imageView, textView, linearLayout2, textView2);
        }
        throw new IllegalStateException("Required views are missing");
    }

    @NonNull
    public static ArsheafBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ArsheafBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
        // done below only when asked.
        View inflate = layoutInflater.inflate(R.layout.arsheaf, viewGroup, false);
        // When z is true the parent must be non-null, or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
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
