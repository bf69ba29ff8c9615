/*
 * Contract for playback: start a song by string, report state and current track, pause, resume,
 * release.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player;

import android.support.annotation.Nullable;

public interface Player {
    void play(String song);

    boolean isPlaying();

    @Nullable
    String getCurrentTrack();

    void resume();

    void pause();

    void release();
}
