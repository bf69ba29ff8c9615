/*
 * Follows one PreviewPlayer through play, pause, resume, natural end, a second play and release.
 * At each step the test checks its state and the order of the start and stop callbacks.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player;

import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.idle;
import static org.junit.Assert.assertEquals;

import app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PreviewPlayerTest {

    @Test
    public void statesFollowPlayPauseResumeEndAndRelease() {
        AppRobot.prepareHost();
        List<String> heard = new ArrayList<>();
        PreviewPlayer player = new PreviewPlayer();
        player.setPlayerListener(new PreviewPlayer.PlayerListener() {
            @Override
            public void onPlayerStarted() {
                heard.add("started");
            }

            @Override
            public void onPlayerStoped() {
                heard.add("stopped");
            }
        });

        player.play("https://p.scdn.co/mp3-preview/a");
        // Right after play the state is still STOPED; it turns PLAYING only once idling lets the
        // media player get ready.
        assertEquals(PreviewPlayer.State.STOPED, player.getState());
        idle(100);
        assertEquals(PreviewPlayer.State.PLAYING, player.getState());
        player.pause();
        assertEquals(PreviewPlayer.State.PAUSED, player.getState());
        // A second pause must change nothing, so the resume that follows still yields PLAYING.
        player.pause();
        player.resume();
        assertEquals(PreviewPlayer.State.PLAYING, player.getState());
        idle(31_000);
        assertEquals(PreviewPlayer.State.STOPED, player.getState());

        player.play("https://p.scdn.co/mp3-preview/b");
        idle(100);
        // Holds the shadow of the second media player before release, so its END state can still
        // be checked afterwards.
        ShadowMediaPlayer second = AppRobot.mediaPlayer;
        player.release();
        assertEquals(PreviewPlayer.State.STOPED, player.getState());
        assertEquals(ShadowMediaPlayer.State.END, second.getState());
        // The trace runs: started (play), stopped (pause), started (resume), stopped (end),
        // started (second play), stopped (release). The repeated pause adds nothing.
        assertEquals(List.of("started", "stopped", "started", "stopped", "started", "stopped"), heard);
    }
}
