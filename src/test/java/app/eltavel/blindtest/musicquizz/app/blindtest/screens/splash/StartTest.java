/*
 * Drives the app's launch from the splash screen in three cases. On a first run the splash must
 * sign in, fetch and save every quiz playlist, subscribe to the users topic, then hand over to the
 * main list. When every playlist request is refused, the splash must stay open with no crash on
 * the main thread. On a second run the saved playlists must be read back unchanged.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.splash;

import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.cell;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.follow;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.idle;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.start;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.SaverImpl;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyCredentialsHandlerImpl;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * KEYS and NAMES run in parallel: the quiz at list position i is saved under "PLAYLIST_" +
     * KEYS[i] and shows the string NAMES[i], so both arrays must keep the list's order.
     */
    private static final String[] KEYS = {"movies", "rock", "2000", "2000FR", "varietefrancaise", "videogames", "cartoons"};
    private static final int[] NAMES = {R.string.quizz_movies, R.string.quizz_rock, R.string.quizz_annees_2000,
            R.string.quizz_annees_2000_FR, R.string.quizz_variete_francaise, R.string.quizz_video_games,
            R.string.quizz_cartoons};

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The preferences in which the test looks for each saved playlist.
     */
    private final SharedPreferences saved = app.getSharedPreferences("SAVER", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        AppRobot.prepareHost();
    }

    @Test
    public void splashLoadsTheQuizzesFromSpotifyThenOpensTheList() {
        ActivityController<SplashActivity> splashScreen = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity splash = splashScreen.get();
        View vinyl = splash.findViewById(R.id.vinyl);
        // One second of idling lies well past the 200 ms each playlist answer takes.
        idle(1000);
        assertTrue(vinyl.getRotation() > 0);
        assertTrue(splash.isFinishing());
        // Checks that the app subscribed to the users topic: each subscription is logged ending
        // with "topic " and the topic name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.endsWith("topic users")));
        SharedPreferences token = app.getSharedPreferences("webapi.credentials.access_token", Context.MODE_PRIVATE);
        assertNotNull(token.getString("access_token", null));
        // A new sign-in token lasts 3600 s, which is 3,600,000 ms, so its expiry must lie more
        // than 3,000,000 ms ahead; the gap leaves room for the test's own running time.
        assertTrue(token.getLong("expires_at", 0) > System.currentTimeMillis() + 3_000_000);

        // Reads the rock playlist back through the saver, so what was stored must parse into four
        // tracks with their answers and cover images.
        PlayListModel rock = new SaverImpl(app, new Gson()).loadPlaylist("rock").blockingGet();
        assertEquals(4, rock.getNumberOfTracks());
        MusicModel ghostbusters = rock.getMusicList().stream()
                .filter(music -> music.getId().equals("0sTHEo24E8LxasEkSnpUkx")).findFirst().get();
        assertEquals("Ghostbusters", ghostbusters.getWordToFind());
        assertTrue(ghostbusters.getImageUrl().endsWith("Ghostbusters.jpg"));

        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        assertEquals("400", text(main, R.id.coins));
        // Once the splash is destroyed its vinyl must stop turning: four more seconds of idling
        // must leave the angle exactly where it was, with a delta of 0.
        splashScreen.pause().stop().destroy();
        float stopped = vinyl.getRotation();
        idle(4000);
        assertEquals(stopped, vinyl.getRotation(), 0f);
        // For each quiz, a saved playlist must exist and the list cell at the same position must
        // show its name with the locked marker hidden.
        for (int position = 0; position < KEYS.length; position++) {
            assertNotNull(saved.getString("PLAYLIST_" + KEYS[position], null));
            View cell = cell(main, position);
            assertEquals(app.getString(NAMES[position]), ((TextView) cell.findViewById(R.id.name)).getText().toString());
            assertEquals(View.GONE, cell.findViewById(R.id.locked).getVisibility());
        }
    }

    @Test
    public void playlistsThatSpotifyRefusesLeaveTheSplashUpWithoutACrash() {
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler host = main.getUncaughtExceptionHandler();
        // Crashes on the main thread are collected here instead of ending the run. The finally
        // block puts the host's handler back, so later tests run with the usual handler.
        main.setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            // The stored token has an hour left, so auth() hands it out without signing in. The
            // accounts server never issued it, however, so every playlist request fails with 401.
            new SpotifyCredentialsHandlerImpl(app).setToken("never-issued", 1, TimeUnit.HOURS);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idle(1000);
            assertEquals(Collections.emptyList(), crashes);
            assertFalse(splash.isFinishing());
        } finally {
            main.setUncaughtExceptionHandler(host);
        }
    }

    @Test
    public void secondLaunchReadsTheSavedPlaylistsWithoutAskingSpotify() {
        start();
        String rock = saved.getString("PLAYLIST_rock", null);
        // Clearing the log first means the TRACK_before check sees only the second launch; the
        // saved rock JSON must also match the first launch exactly.
        ShadowLog.clear();
        start();
        assertFalse(ShadowLog.getLogsForTag("TRACK_before").size() > 0);
        assertEquals(rock, saved.getString("PLAYLIST_rock", null));
    }
}
