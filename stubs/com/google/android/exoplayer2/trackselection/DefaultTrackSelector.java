/*
 * Stand-in for ExoPlayer 2 at the API ExercisesAction calls (no registry here serves a version with
 * it): a small replacement written from that caller, which hands playback on to the platform
 * MediaPlayer. The MediaPlayer picks the tracks itself.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector implements TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
