// Stand-in for R8's marker annotation on synthesized classes, which no served artifact holds.
// It carries the three values that ExoPlayer$_CC is tagged with and does nothing else.
package com.android.tools.r8.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SynthesizedClassV2 {
    int apiLevel();

    int kind();

    String versionHash();
}
