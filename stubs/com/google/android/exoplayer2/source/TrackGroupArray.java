/*
 * Stand-in for ExoPlayer 2 at the API ExercisesAction calls (no registry here serves a version with
 * it): a small replacement written from that caller, which hands playback on to the platform
 * MediaPlayer. The clip's tracks are the MediaPlayer's own, so this holds
 * nothing.
 */
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
