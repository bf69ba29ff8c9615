/*
 * Plays a preview through a fresh MediaPlayer per track and tracks its own state. play prepares
 * asynchronously and moves to PLAYING when ready; completion and release move to STOPED; pause and
 * resume switch between PLAYING and PAUSED. changeState is the single place that tells the
 * listener.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * Plays a track's preview over MediaPlayer. The listener hears when playback starts and when it
 * stops, whether paused, ended or released.
 */
public class PreviewPlayer implements Player {

    public enum State {
        STOPED, PLAYING, PAUSED
    }

    /**
     * Null whenever nothing is loaded. resume and pause touch it only in PAUSED or PLAYING, and
     * those states occur only while it is set.
     */
    private MediaPlayer mediaPlayer;
    private State state = State.STOPED;
    private String currentTrack;
    private PlayerListener playerListener;

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public State getState() {
        return state;
    }

    /**
     * Drops any track in progress and starts this one once it is prepared.
     */
    @Override
    public void play(String song) {
        // Releasing first frees the previous player. currentTrack is set before preparation ends,
        // so it names the song while isPlaying is still false.
        release();
        currentTrack = song;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(preparedPlayer -> {
            preparedPlayer.start();
            changeState(State.PLAYING);
        });
        mediaPlayer.setOnCompletionListener(completedPlayer -> changeState(State.STOPED));
        try {
            mediaPlayer.setDataSource(song);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad data source ends in STOPED, with no track and no player.
            release();
        }
    }

    @Override
    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    @Nullable
    @Override
    public String getCurrentTrack() {
        return currentTrack;
    }

    @Override
    public void resume() {
        if (state == State.PAUSED) {
            mediaPlayer.start();
            changeState(State.PLAYING);
        }
    }

    @Override
    public void pause() {
        if (state == State.PLAYING) {
            mediaPlayer.pause();
            changeState(State.PAUSED);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentTrack = null;
            changeState(State.STOPED);
        }
    }

    private void changeState(State newState) {
        // The listener hears only crossings into or out of PLAYING. PLAYING to PAUSED or STOPED
        // calls onPlayerStoped, PAUSED or STOPED to PLAYING calls onPlayerStarted, and PAUSED to
        // STOPED calls nothing.
        boolean wasPlaying = state == State.PLAYING;
        state = newState;
        if (playerListener != null && wasPlaying != (newState == State.PLAYING)) {
            if (wasPlaying) {
                playerListener.onPlayerStoped();
            } else {
                playerListener.onPlayerStarted();
            }
        }
    }

    public interface PlayerListener {
        void onPlayerStarted();

        void onPlayerStoped();
    }
}
