/*
 * Stand-in for ExoPlayer 2 at the API ExercisesAction calls (no registry here serves a version with
 * it): a small replacement written from that caller, which hands playback on to the platform
 * MediaPlayer. The player opens the asset that the prepared source names, plays it
 * on the view's surface and tells its listeners of each pass of the clip through onTracksChanged:
 * when playback of the prepared clip starts, and again each time it starts over while the repeat
 * mode is REPEAT_MODE_ALL.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners get only onTracksChanged and onPlayerError; unlike ExoPlayer, which also reports
 * state, loading and position changes, no other callback is ever made.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private static final String ASSET_PREFIX = "/android_asset/";
    private final Context context;
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean started;
    private int repeatMode = REPEAT_MODE_OFF;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void prepare(MediaSource mediaSource) {
        stop();
        // Unlike ExoPlayer, where a LoopingMediaSource loops by itself and leaves the player's
        // repeat mode alone, preparing one here sets the repeat mode to REPEAT_MODE_ALL.
        if (mediaSource instanceof LoopingMediaSource) {
            repeatMode = REPEAT_MODE_ALL;
            mediaSource = ((LoopingMediaSource) mediaSource).getChildSource();
        }
        String path = ((ExtractorMediaSource) mediaSource).getUri().getPath();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                play();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (repeatMode == REPEAT_MODE_ALL) {
                    mp.seekTo(0);
                    mp.start();
                    tracksChanged();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra));
                return true;
            }
        });
        try {
            if (path.startsWith(ASSET_PREFIX)) {
                AssetFileDescriptor fd = context.getAssets().openFd(path.substring(ASSET_PREFIX.length()));
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                mediaPlayer.setDataSource(path);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            error(new ExoPlaybackException(e));
        }
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playWhenReady) {
            play();
        } else if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** The view's surface, handed over by PlayerView.setPlayer. */
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    public void clearVideoSurface() {
        setVideoSurfaceHolder(null);
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        started = false;
    }

    /**
     * The reset flag is ignored, so both forms only release the MediaPlayer, while ExoPlayer's
     * stop(true) also clears the prepared source.
     */
    public void stop(boolean reset) {
        stop();
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void play() {
        if (!prepared || !playWhenReady) {
            return;
        }
        mediaPlayer.start();
        if (!started) {
            started = true;
            tracksChanged();
        }
    }

    private void tracksChanged() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
        }
    }

    private void error(ExoPlaybackException e) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(e);
        }
    }
}
