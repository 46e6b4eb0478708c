/*
 * Binds the views of the home layout to typed fields so HomeActivity can reach them without
 * lookups. inflate creates the layout and passes its root to bind. bind looks up each required id
 * below the root, throws IllegalStateException on the first one missing, and hands all references
 * to the private constructor. The root itself must be a LinearLayout; it is kept as mainBackground
 * and returned by getRoot. Every field is final and set once, from the view tree given to bind.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into one inflated view tree.
 */
public final class HomeBinding {
    /**
     * The root view passed to bind, cast to LinearLayout. getRoot returns it, and HomeActivity
     * passes it to setContentView.
     */
    @NonNull
    public final LinearLayout mainBackground;
    /**
     * Header row. HomeActivity gives it the dark gradient background, after looking it up again by
     * id.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Shows the app version text, such as v1.1, which HomeActivity sets.
     */
    @NonNull
    public final TextView textview13;
    /**
     * Update notice that HomeActivity makes visible only when the stored version text differs from
     * the app version.
     */
    @NonNull
    public final TextView textview14;
    @NonNull
    public final ScrollView vscroll2;
    @NonNull
    public final LinearLayout linear11;
    /**
     * Message banner: shown with the stored Mess text, or hidden when that text is empty.
     */
    @NonNull
    public final TextView textview15;
    @NonNull
    public final LinearLayout linear12;
    /**
     * Movie card; a tap opens DisplayActivity with type movie.
     */
    @NonNull
    public final CardView cardview7;
    @NonNull
    public final LinearLayout linear13;
    @NonNull
    public final ImageView imageview7;
    /**
     * The card labels textview7 to textview12 are dimmed to 60 percent and given the asset font by
     * HomeActivity.
     */
    @NonNull
    public final TextView textview7;
    /**
     * Series card; a tap opens DisplayActivity with type series.
     */
    @NonNull
    public final CardView cardview8;
    @NonNull
    public final LinearLayout linear14;
    @NonNull
    public final ImageView imageview8;
    @NonNull
    public final TextView textview8;
    @NonNull
    public final LinearLayout linear15;
    /**
     * A tap on this card only shows a fixed message.
     */
    @NonNull
    public final CardView cardview9;
    @NonNull
    public final LinearLayout linear16;
    @NonNull
    public final ImageView imageview9;
    @NonNull
    public final TextView textview9;
    /**
     * A tap opens ChannelsActivity.
     */
    @NonNull
    public final CardView cardview10;
    @NonNull
    public final LinearLayout linear17;
    @NonNull
    public final ImageView imageview10;
    @NonNull
    public final TextView textview10;
    @NonNull
    public final LinearLayout linear18;
    /**
     * A tap opens SearshingActivity.
     */
    @NonNull
    public final CardView cardview11;
    @NonNull
    public final LinearLayout linear19;
    @NonNull
    public final ImageView imageview11;
    @NonNull
    public final TextView textview11;
    /**
     * A tap opens SeetingActivity.
     */
    @NonNull
    public final CardView cardview12;
    @NonNull
    public final LinearLayout linear20;
    @NonNull
    public final ImageView imageview12;
    @NonNull
    public final TextView textview12;

    /**
     * Stores each reference unchanged. The argument order must match the call in bind, because
     * many parameters share a type and a swapped pair would still compile and bind the wrong view.
     */
    private HomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull TextView textview13, @NonNull TextView textview14, @NonNull ScrollView vscroll2, @NonNull LinearLayout linear11, @NonNull TextView textview15, @NonNull LinearLayout linear12, @NonNull CardView cardview7, @NonNull LinearLayout linear13, @NonNull ImageView imageview7, @NonNull TextView textview7, @NonNull CardView cardview8, @NonNull LinearLayout linear14, @NonNull ImageView imageview8, @NonNull TextView textview8, @NonNull LinearLayout linear15, @NonNull CardView cardview9, @NonNull LinearLayout linear16, @NonNull ImageView imageview9, @NonNull TextView textview9, @NonNull CardView cardview10, @NonNull LinearLayout linear17, @NonNull ImageView imageview10, @NonNull TextView textview10, @NonNull LinearLayout linear18, @NonNull CardView cardview11, @NonNull LinearLayout linear19, @NonNull ImageView imageview11, @NonNull TextView textview11, @NonNull CardView cardview12, @NonNull LinearLayout linear20, @NonNull ImageView imageview12, @NonNull TextView textview12) {
        this.mainBackground = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.textview13 = textview13;
        this.textview14 = textview14;
        this.vscroll2 = vscroll2;
        this.linear11 = linear11;
        this.textview15 = textview15;
        this.linear12 = linear12;
        this.cardview7 = cardview7;
        this.linear13 = linear13;
        this.imageview7 = imageview7;
        this.textview7 = textview7;
        this.cardview8 = cardview8;
        this.linear14 = linear14;
        this.imageview8 = imageview8;
        this.textview8 = textview8;
        this.linear15 = linear15;
        this.cardview9 = cardview9;
        this.linear16 = linear16;
        this.imageview9 = imageview9;
        this.textview9 = textview9;
        this.cardview10 = cardview10;
        this.linear17 = linear17;
        this.imageview10 = imageview10;
        this.textview10 = textview10;
        this.linear18 = linear18;
        this.cardview11 = cardview11;
        this.linear19 = linear19;
        this.imageview11 = imageview11;
        this.textview11 = textview11;
        this.cardview12 = cardview12;
        this.linear20 = linear20;
        this.imageview12 = imageview12;
        this.textview12 = textview12;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root object that bind received, not a copy.
        return mainBackground;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the root are not turned into
        // layout params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so a non-null parent still
        // supplies layout params, and then adds the view itself. parent must be non-null when
        // attachToParent is true, or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // This cast throws ClassCastException if the layout root is not a LinearLayout.
        LinearLayout mainBackground = (LinearLayout) rootView;

        // Each lookup below follows the same rule: a missing id aborts the whole bind with
        // IllegalStateException, so a binding never holds a null field.
        LinearLayout headerLayout = findChildViewById(rootView, R.id.header_layout);
        if (headerLayout == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView titleText = findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview13 = findChildViewById(rootView, R.id.textview13);
        if (textview13 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview14 = findChildViewById(rootView, R.id.textview14);
        if (textview14 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        ScrollView vscroll2 = findChildViewById(rootView, R.id.vscroll2);
        if (vscroll2 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear11 = findChildViewById(rootView, R.id.linear11);
        if (linear11 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview15 = findChildViewById(rootView, R.id.textview15);
        if (textview15 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear12 = findChildViewById(rootView, R.id.linear12);
        if (linear12 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        CardView cardview7 = findChildViewById(rootView, R.id.cardview7);
        if (cardview7 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear13 = findChildViewById(rootView, R.id.linear13);
        if (linear13 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        ImageView imageview7 = findChildViewById(rootView, R.id.imageview7);
        if (imageview7 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview7 = findChildViewById(rootView, R.id.textview7);
        if (textview7 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        CardView cardview8 = findChildViewById(rootView, R.id.cardview8);
        if (cardview8 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear14 = findChildViewById(rootView, R.id.linear14);
        if (linear14 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        ImageView imageview8 = findChildViewById(rootView, R.id.imageview8);
        if (imageview8 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview8 = findChildViewById(rootView, R.id.textview8);
        if (textview8 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear15 = findChildViewById(rootView, R.id.linear15);
        if (linear15 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        CardView cardview9 = findChildViewById(rootView, R.id.cardview9);
        if (cardview9 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear16 = findChildViewById(rootView, R.id.linear16);
        if (linear16 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        ImageView imageview9 = findChildViewById(rootView, R.id.imageview9);
        if (imageview9 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview9 = findChildViewById(rootView, R.id.textview9);
        if (textview9 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        CardView cardview10 = findChildViewById(rootView, R.id.cardview10);
        if (cardview10 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear17 = findChildViewById(rootView, R.id.linear17);
        if (linear17 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        ImageView imageview10 = findChildViewById(rootView, R.id.imageview10);
        if (imageview10 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview10 = findChildViewById(rootView, R.id.textview10);
        if (textview10 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear18 = findChildViewById(rootView, R.id.linear18);
        if (linear18 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        CardView cardview11 = findChildViewById(rootView, R.id.cardview11);
        if (cardview11 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear19 = findChildViewById(rootView, R.id.linear19);
        if (linear19 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        ImageView imageview11 = findChildViewById(rootView, R.id.imageview11);
        if (imageview11 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview11 = findChildViewById(rootView, R.id.textview11);
        if (textview11 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        CardView cardview12 = findChildViewById(rootView, R.id.cardview12);
        if (cardview12 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        LinearLayout linear20 = findChildViewById(rootView, R.id.linear20);
        if (linear20 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        ImageView imageview12 = findChildViewById(rootView, R.id.imageview12);
        if (imageview12 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        TextView textview12 = findChildViewById(rootView, R.id.textview12);
        if (textview12 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        // The argument order mirrors the parameter list of the constructor.
        return new HomeBinding(mainBackground, headerLayout, titleText, textview13, textview14,
                vscroll2, linear11, textview15, linear12, cardview7, linear13, imageview7, textview7,
                cardview8, linear14, imageview8, textview8, linear15, cardview9, linear16, imageview9,
                textview9, cardview10, linear17, imageview10, textview10, linear18, cardview11,
                linear19, imageview11, textview11, cardview12, linear20, imageview12, textview12);
    }

    /**
     * Searches only below rootView. Each direct child's findViewById checks that child and its
     * descendants, in child order, so the root itself is never matched and the first child subtree
     * that contains the id wins. A root that is not a ViewGroup gives null, which bind turns into
     * IllegalStateException. The cast to T is unchecked here; a view of another type fails with
     * ClassCastException where the caller assigns it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) rootView;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                T res = child.findViewById(id);
                if (res != null) {
                    return res;
                }
            }
        }
        return null;
    }
}
