/*
 * Stand-in for ExoPlayer 2 at the API ExercisesAction calls (no registry here serves a version with
 * it): a small replacement written from that caller, which hands playback on to the platform
 * MediaPlayer. Plays its child source over and over.
 */
package com.google.android.exoplayer2.source;

public class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    public MediaSource getChildSource() {
        return childSource;
    }
}
