/*
 * Stand-in for ExoPlayer 2 at the API ExercisesAction calls (no registry here serves a version with
 * it): a small replacement written from that caller, which hands playback on to the platform
 * MediaPlayer. A playback error handed to onPlayerError.
 */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    ExoPlaybackException(String message) {
        super(message);
    }

    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
