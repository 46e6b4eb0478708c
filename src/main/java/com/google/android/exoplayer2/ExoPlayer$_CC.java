/*
 * Static helper that returns the given ExoPlayer's current playback error by calling its
 * getPlayerError, which may be null.
 */
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "a094cd79adefa6fbf3669589d7b19cca3f0130aceb9197528bed23802e4572c4")
public final class ExoPlayer$_CC {
    @Nullable
    public static PlaybackException $default$getPlayerError(ExoPlayer exoPlayer) {
        return exoPlayer.getPlayerError();
    }
}
