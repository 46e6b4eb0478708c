package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * View holder for the channel layout; the root CardView is its only view.
 */
public final class ChannelBinding {

    @NonNull
    public final CardView cardviewChannel;

    private ChannelBinding(@NonNull CardView cardView) {
        this.cardviewChannel = cardView;
    }

    /**
     * No child lookups happen here, so only a non-CardView root can make this fail, through the
     * cast.
     */
    @NonNull
    public static ChannelBinding bind(@NonNull View view) {
        return new ChannelBinding((CardView) view);
    }

    @NonNull
    public static ChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChannelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.channel, viewGroup, false);
        // viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public CardView getRoot() {
        return this.cardviewChannel;
    }
}
