/*
 * Plays the rock quiz through its answer and finished screens over three saved songs, entered as
 * the free first quiz with 100 coins. Progress is kept in the SAVER preferences. STATE_rock holds
 * the index of the current song, and COUNTER counts answers, which sets the interstitial timing.
 * Coins are kept under COINS_KEY in a separate preferences store. Tests seed these values to jump
 * to the last song or near an interstitial, then check what Next saves and what the screens show
 * and log.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response;

import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.cell;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.follow;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.followController;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.idle;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popupConfirm;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.savePlaylist;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.song;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.spell;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.start;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.tap;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.text;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished.FinishedActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The answer and end screens of the rock quiz, the free first quiz: three songs, 100 coins left. */
@RunWith(RobolectricTestRunner.class)
public class AnswerScreenTest {

    private static final int ROCK = 1;

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the store the app writes progress to, read here to check what Next saved.
     */
    private final SharedPreferences saved = app.getSharedPreferences("SAVER", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        AppRobot.prepareHost();
        MusicModel ghostbusters = song("0sTHEo24E8LxasEkSnpUkx", "Ray Parker Jr.", "Ghostbusters Theme");
        ghostbusters.setWordToFind("Ghostbusters");
        savePlaylist("rock", song("queen", "Queen", "We Will Rock You"), song("clocks", "Guns N' Roses", "Clocks"),
                ghostbusters);
    }

    private Activity openRock() {
        tap(cell(start(), ROCK));
        return follow();
    }

    /**
     * A confirmed skip pays 30 and shows the answer as not found.
     */
    private void skip(Activity music) {
        tap(music, R.id.skip);
        popupConfirm();
    }

    private boolean interstitialShown() {
        // An interstitial counts as shown when any Ads log message contains
        // "interstitial_response".
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("interstitial_response"));
    }

    @Test
    public void foundSongShowsItsAnswerAndNextMovesOnAndSaves() {
        Activity music = openRock();
        spell(music, "Queen");
        assertEquals("We Will Rock You", text(music, R.id.song));
        assertEquals("Queen", text(music, R.id.artist));
        // 100 left after the first quiz, plus 10 for a found song.
        assertEquals("110", text(music, R.id.coins));
        assertEquals(ContextCompat.getColor(app, R.color.rock_color),
                ((ColorDrawable) music.findViewById(R.id.headerBackground).getBackground()).getColor());
        ImageView cover = music.findViewById(R.id.picture);
        ImageView blurred = music.findViewById(R.id.background);
        // The cover and the blurred background load asynchronously, so waitUntil polls for both
        // drawables. The extra half second lets the cover reach full alpha.
        waitUntil(() -> cover.getDrawable() != null && blurred.getDrawable() != null);
        idle(500);
        assertEquals(1f, cover.getAlpha(), 0f);

        tap(music, R.id.next);
        assertTrue(music.isFinishing());
        // Next saves STATE_rock as 1 (the second song), COUNTER as one answer, and the 110 coins.
        assertEquals(1, saved.getInt("STATE_rock", 0));
        assertEquals(1, saved.getInt("COUNTER", 0));
        assertEquals(110, app.getSharedPreferences("COINS_KEY", Context.MODE_PRIVATE).getInt("COINS_KEY", 0));
        Activity next = follow();
        assertTrue(next instanceof MusicActivity);
        // The second song, Clocks, is asked by title.
        assertEquals(app.getString(R.string.askTitle), text(next, R.id.question));
        assertEquals("110", text(next, R.id.coins));
    }

    @Test
    public void lastSongLeadsToTheFinishedScreenAndBackToTheList() {
        // Seeding index 2 starts the quiz on the third and last song, Ghostbusters.
        saved.edit().putInt("STATE_rock", 2).commit();
        Activity music = openRock();
        spell(music, "Ghostbusters");
        assertEquals("Ghostbusters", text(music, R.id.song));
        // When a word to find stands in for the title, the artist view is GONE on the answer.
        assertEquals(View.GONE, music.findViewById(R.id.artist).getVisibility());
        assertEquals("110", text(music, R.id.coins));

        tap(music, R.id.next);
        assertEquals(110, app.getSharedPreferences("COINS_KEY", Context.MODE_PRIVATE).getInt("COINS_KEY", 0));
        ActivityController<Activity> finishedScreen = followController();
        Activity finished = finishedScreen.get();
        assertTrue(finished instanceof FinishedActivity);
        int rock = ContextCompat.getColor(app, R.color.rock_color);
        assertEquals(rock, ((ColorDrawable) finished.findViewById(R.id.headerBackground).getBackground()).getColor());
        assertEquals(rock, ((ColorDrawable) finished.findViewById(R.id.startAgain).getBackground()).getColor());
        assertEquals(rock, finished.getWindow().getStatusBarColor());
        ImageView behind = finished.findViewById(R.id.background);
        waitUntil(() -> behind.getDrawable() != null);
        View vinyl = finished.findViewById(R.id.vinyl);
        float rotation = vinyl.getRotation();
        idle(1000);
        assertTrue(vinyl.getRotation() > rotation);
        // Reaching the end resets STATE_rock to 0. The -1 default tells a reset apart from a
        // missing key.
        assertEquals(0, saved.getInt("STATE_rock", -1));
        // The finished screen logs a FirebaseMessaging subscription ending in "topic finished".
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.endsWith("topic finished")));

        tap(finished, R.id.startAgain);
        assertTrue(finished.isFinishing());
        // After the screen is destroyed, the rotation must hold still over four seconds, so the
        // vinyl animation stops with it.
        finishedScreen.pause().stop().destroy();
        float stopped = vinyl.getRotation();
        idle(4000);
        assertEquals(stopped, vinyl.getRotation(), 0f);
        Activity list = follow();
        assertTrue(list instanceof MainActivity);
        assertEquals("110", text(list, R.id.coins));
    }

    @Test
    public void everyFifthAnswerShowsAnInterstitial() {
        // COUNTER starts at 3. Next after the first and second answers raises it to 4 and then 5,
        // and the interstitial appears only on the third answer.
        saved.edit().putInt("COUNTER", 3).commit();
        Activity music = openRock();
        skip(music);
        tap(music, R.id.next);
        music = follow();
        skip(music);
        assertFalse(interstitialShown());
        tap(music, R.id.next);
        music = follow();
        skip(music);
        assertTrue(interstitialShown());
    }

    @Test
    public void playWithSpotifyOpensTheTrackOrElseTheStorePage() {
        // With activity checking on, startActivity fails for any intent no activity resolves, so
        // only intents given a handler here can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent track = new Intent(Intent.ACTION_VIEW, Uri.parse("spotify:track:queen"));
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.spotify.music"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "some.app";
        handler.activityInfo.name = "Opener";
        // At first only the store page resolves, so the button must fall back to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, handler);

        Activity music = openRock();
        skip(music);
        tap(music, R.id.play_with_spotify);
        assertEquals(store.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        // Once the track URI also resolves, the same button opens the track itself.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(track, handler);
        idle(1000);
        tap(music, R.id.play_with_spotify);
        assertEquals(track.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void progressCoinsAndBoughtQuizzesLastAfterARestart() {
        Activity music = openRock();
        spell(music, "Queen");
        tap(music, R.id.next);
        follow();

        // A fresh list shows the saved 110 coins, rock unlocked and movies locked. Reopening rock
        // resumes on the second song, asked by title.
        Activity list = start();
        assertEquals("110", text(list, R.id.coins));
        assertEquals(View.GONE, cell(list, ROCK).findViewById(R.id.locked).getVisibility());
        assertEquals(View.VISIBLE, cell(list, 0).findViewById(R.id.locked).getVisibility());
        tap(cell(list, ROCK));
        Activity again = follow();
        assertEquals(app.getString(R.string.askTitle), text(again, R.id.question));
    }
}
