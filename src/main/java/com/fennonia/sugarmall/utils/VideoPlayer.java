/*
 * The constructor wires every MediaPlayer callback once, and the player reports back only through
 * the prepared flag and the listener. The prepared callback and the texture listener share the
 * surface field and the flag, so whichever of preparation and texture arrival comes second
 * attaches the surface. Each failure path goes through stopped(), which clears the flag. After
 * that, start, pause and the size getters leave the player alone until a new prepare succeeds.
 */
package com.fennonia.sugarmall.utils;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * One MediaPlayer shown on a TextureView, for the video pages: set the source, prepare (it starts
 * once prepared, when the texture is there), pause, start, reset, release; the listener hears the
 * progress, the end, the first frame, pauses and stops. An empty source or one that can't be
 * opened only reports a stop.
 */
public class VideoPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private Surface surface;
    private OnStateChangeListener listener;
    /**
     * Set only in the prepared callback. Cleared by reset, release and stopped. Guards each call
     * that MediaPlayer allows only after preparation.
     */
    private boolean prepared;
    /**
     * Never null, because setDataSource maps null to an empty string, so prepare can test isEmpty.
     */
    private String source = "";

    public VideoPlayer() {
        player.setLooping(false);
        // Playback starts as soon as the async preparation ends. If no texture exists yet,
        // onSurfaceTextureAvailable attaches the surface later.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (surface != null) {
                player.setSurface(surface);
            }
            player.start();
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onComplete();
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && listener != null) {
                listener.onRenderingStart();
            }
            // Returning false marks the info as not handled here. Only the first-frame event
            // reaches the listener.
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) {
                // The player gives the buffered share as 0 to 100. Dividing by 100f hands the
                // listener a fraction, so 45 becomes 0.45.
                listener.onProgressUpdate(percent / 100f);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stopped();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. The listener hears only onStop.
            return true;
        });
    }

    public void setTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // The surface is kept even before preparation, so the prepared callback can attach
                // it.
                surface = new Surface(texture);
                if (prepared) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (prepared) {
                    // The player is detached before the surface it draws on is released. This is
                    // done only when prepared, the same condition under which setSurface was
                    // called.
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                }
                surface = null;
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void prepare() {
        if (source.isEmpty()) {
            stopped();
            return;
        }
        try {
            // MediaPlayer accepts setDataSource only while idle, so preparing again needs reset
            // first. Otherwise the IllegalStateException ends in stopped().
            player.setDataSource(source);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            stopped();
        }
    }

    public void start() {
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        // isPlaying keeps a paused or finished player from being paused again, so onPause fires
        // only for a real pause.
        if (prepared && player.isPlaying()) {
            player.pause();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    public void reset() {
        // The flag is cleared first, so start and the getters stop using the player at once. After
        // reset the player needs a source and prepare again.
        prepared = false;
        player.reset();
        if (listener != null) {
            listener.onReset();
        }
    }

    public void release() {
        prepared = false;
        // A released MediaPlayer cannot play again, so this instance is finished.
        player.release();
    }

    /** The video's width in pixels, 0 before it is prepared. */
    public int getWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    /**
     * Follows the same rule as getWidth: 0 until prepared.
     */
    public int getHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    /**
     * The shared end of an empty source, a failed prepare and a player error.
     */
    private void stopped() {
        prepared = false;
        if (listener != null) {
            listener.onStop();
        }
    }

    public interface OnStateChangeListener {
        void onProgressUpdate(float percent);

        void onComplete();

        void onReset();

        void onRenderingStart();

        void onPause();

        void onStop();
    }
}
