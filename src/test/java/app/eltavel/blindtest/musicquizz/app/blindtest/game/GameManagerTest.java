/*
 * Builds a GameManager the way the app wires it: a Gson-backed SaverImpl, a SpotifyRepositoryImpl
 * behind a SpotifyAuthService that reads SpotifyCredentialsHandlerImpl, and a CoinManager, all on
 * the Robolectric application context. The song tests first seed a playlist with
 * AppRobot.savePlaylist and then call selectQuizz before reading or advancing songs. Init and raw
 * playlist loads go through the Spotify repository asynchronously. Those tests subscribe with a
 * TestObserver first and then let AppRobot.idle run the pending work before asserting. The last
 * test also writes the saver's SharedPreferences store by hand to show how a damaged entry reads
 * back.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.savePlaylist;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot;
import app.eltavel.blindtest.musicquizz.app.blindtest.Substitutuer;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.Base64EncoderAndroid;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyCredentialsHandlerImpl;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyRepositoryImpl;
import app.eltavel.blindtest.musicquizz.quizz.rock.QuizzRock;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kaaes.spotify.webapi.android.SpotifyApi;
import kaaes.spotify.webapi.android.SpotifyError;
import kaaes.spotify.webapi.android.auth.SpotifyAuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GameManager over the app's own saver, coins and Spotify repository, as the component joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The saver runs on the same application context that AppRobot.savePlaylist writes to, so what
     * a test seeds is what selectQuizz and loadPlaylist read back.
     */
    private final SaverImpl saver = new SaverImpl(app, new Gson());
    private final SpotifyCredentialsHandlerImpl credentials = new SpotifyCredentialsHandlerImpl(app);
    private final SpotifyRepositoryImpl spotify = new SpotifyRepositoryImpl(
            new SpotifyAuthService(credentials, new Base64EncoderAndroid(), true), new SpotifyApi(), new Substitutuer(app));
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * GameManager over these collaborators.
     */
    private final GameManager gameManager = new GameManager(saver, spotify, new CoinManager(app));

    @Test
    public void aPlaylistThatFailsToLoadFailsInit() {
        // A token with a one-hour life is stored before init. The test then expects init to end
        // with a SpotifyError instead of completing, so a playlist load that fails makes the whole
        // init fail.
        credentials.setToken("never-issued", 1, TimeUnit.HOURS);
        // The observer subscribes before idling, so the error raised while the pending work runs
        // is captured rather than lost.
        TestObserver<Boolean> init = gameManager.init().test();
        AppRobot.idle(1000);
        init.assertError(SpotifyError.class);
    }

    @Test
    public void anUnavailableTrackIsDroppedAndATrackWithoutAlbumCoverKept() {
        // Only the owner and the playlist id matter for the Spotify request; the remaining
        // arguments are display resources and an empty map.
        Quizz quizz = new Quizz("unavailable", R.string.quizz_rock, R.drawable.rock, R.drawable.ic_hand,
                R.color.rock_color, "playlist.owner", "unavailable-tracks", new HashMap<>());
        TestObserver<PlayListModel> load = spotify.loadPlayList(quizz).test();
        AppRobot.idle(1000);
        load.assertNoErrors();
        PlayListModel playlist = load.values().get(0);
        // Exactly one track may survive, and it must be "coverless" with a null image URL. A track
        // without a cover is kept with no URL rather than dropped.
        assertEquals(1, playlist.getNumberOfTracks());
        assertEquals("coverless", playlist.getMusicList().get(0).getId());
        assertNull(playlist.getMusicList().get(0).getImageUrl());
    }

    @Test
    public void theLastSongHasNoNext() {
        // With two songs, one onMusicFound leaves "b", the last one, as current. hasNextMusic
        // turns false, while getCurrentMusic still returns "b".
        savePlaylist("rock", song("a", "A", "Aa"), song("b", "B", "Bb"));
        gameManager.selectQuizz(new QuizzRock()).blockingGet();
        assertTrue(gameManager.hasNextMusic());
        gameManager.onMusicFound(true);
        assertFalse(gameManager.hasNextMusic());
        assertEquals("b", gameManager.getCurrentMusic().getId());
    }

    @Test
    public void anInterstitialShowsAfterEveryFifthSong() {
        // Twelve null entries are enough, since only the number of answers is checked and ten
        // answers stay inside the list.
        savePlaylist("rock", new MusicModel[12]);
        gameManager.selectQuizz(new QuizzRock()).blockingGet();
        assertFalse(gameManager.displayInterstitial());
        for (int song = 1; song <= 10; song++) {
            gameManager.onMusicFound(false);
            // Trace: after answers 5 and 10, song % 5 == 0, so an interstitial is due; after
            // answers 1–4 and 6–9 it is not, and none is due before the first answer.
            assertEquals(song % 5 == 0, gameManager.displayInterstitial());
        }
    }

    @Test
    public void aSavedPlaylistComesBackWholeAndUnreadableOneFails() {
        MusicModel ghostbusters = song("0sTHEo24E8LxasEkSnpUkx", "Ray Parker Jr.", "Ghostbusters Theme");
        ghostbusters.setWordToFind("Ghostbusters");
        savePlaylist("rock", ghostbusters, song("queen", "Queen", "We Will Rock You"));
        PlayListModel loaded = saver.loadPlaylist("rock").blockingGet();
        assertEquals(2, loaded.getNumberOfTracks());
        MusicModel first = loaded.getMusicList().get(0);
        assertEquals("Ghostbusters", first.getWordToFind());
        // The expected URI is the stored id behind a spotify:track: prefix.
        assertEquals("spotify:track:0sTHEo24E8LxasEkSnpUkx", first.getSpotifyUri());
        // A song saved without a word to find reads back with null.
        assertNull(loaded.getMusicList().get(1).getWordToFind());

        // This replaces the rock entry in the SAVER store with truncated JSON, using commit so the
        // write is finished before the load. The load is expected to fail with
        // NullPointerException.
        app.getSharedPreferences("SAVER", Context.MODE_PRIVATE).edit().putString("PLAYLIST_rock", "{\"musicList\": 7").commit();
        saver.loadPlaylist("rock").test().assertError(NullPointerException.class);
    }
}
