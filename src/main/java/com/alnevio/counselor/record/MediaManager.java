/*
 * All state is static, so every screen shares one player and one pause flag. The first playSound
 * creates the player, later calls reuse it, and once release sets it back to null, the next
 * playSound builds a fresh one.
 */
package com.alnevio.counselor.record;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice file at a time on a single shared MediaPlayer; a new playSound stops the one
 * before. pause/resume follow the screen's lifecycle, release frees the player.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    /** True while playback is held by pause(), so resume() goes on with it. */
    private static boolean isPause;

    /**
     * Starts playing the file at path. Returns false when it can't be played (e.g. the file is not
     * there yet); then onCompletionListener is not called.
     */
    public static boolean playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // Registered once, when the player is built; reset returns the player to idle so the
            // next playSound can set a new source.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    return false;
                }
            });
        } else {
            // setDataSource works only from the idle state, so a reused player is reset first,
            // which also stops any sound still playing.
            mMediaPlayer.reset();
        }
        // Clearing the flag means resume acts only on a pause taken after this start.
        isPause = false;
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            // prepare blocks until the file is ready and throws for a missing or unreadable file,
            // which leads to the catch block.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Leaves the shared player idle and reusable for the next call.
            mMediaPlayer.reset();
            return false;
        }
    }

    public static void pause() {
        // The isPlaying check keeps isPause from turning true for a player that finished or never
        // started.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
}
