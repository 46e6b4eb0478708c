/*
 * Wraps the channel layout, whose root is a single CardView with no child views looked up; bind
 * only casts the root, and inflate creates the layout and then binds it.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ChannelBinding {

    @NonNull
    public final CardView cardviewChannel;

    private ChannelBinding(@NonNull CardView cardviewChannel) {
        this.cardviewChannel = cardviewChannel;
    }

    @NonNull
    public static ChannelBinding bind(@NonNull View view) {
        // No id lookups happen, so this never throws IllegalStateException; a root that is not a
        // CardView throws ClassCastException instead.
        return new ChannelBinding((CardView) view);
    }

    @NonNull
    public static ChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.channel, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return this.cardviewChannel;
    }
}
