/*
 * Stand-in for ExoPlayer 2 at the API ExercisesAction calls (no registry here serves a version with
 * it): a small replacement written from that caller, which hands playback on to the platform
 * MediaPlayer. Clips are local assets, so nothing is measured.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
