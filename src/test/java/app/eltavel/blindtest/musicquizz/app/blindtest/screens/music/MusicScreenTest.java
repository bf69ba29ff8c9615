/*
 * Drives the rock quiz's music screen, reached as the free first quiz with 100 coins left. setUp
 * saves three songs in order: Queen, Clocks, and Ghostbusters with an explicit word to find. Tests
 * tap keyboard and word tiles, the skip, album and coins buttons and the popups, then read texts,
 * view states and clickability. Preview playback is watched through the ShadowMediaPlayer that
 * AppRobot exposes, and the lifecycle through an ActivityController. The sums: a found song pays
 * 10, a skip costs 30, the album 10, and a video adds 100.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music;

import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.cell;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.follow;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.followController;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.idle;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popupCancel;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popupConfirm;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popupTitle;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.savePlaylist;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.setCoins;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.song;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.spell;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.start;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.tap;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.text;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.tile;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.PlayerView;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.Letter;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.LetterKeyboardView;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.WordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music screen of the rock quiz, the free first quiz, with 100 coins left unless said. */
@RunWith(RobolectricTestRunner.class)
public class MusicScreenTest {

    private static final int ROCK = 1;
    /**
     * These are static so setUp and the assertions share the same song objects; QUEEN's preview
     * URL is what the player is expected to load.
     */
    private static final MusicModel QUEEN = song("queen", "Queen", "We Will Rock You");
    private static final MusicModel CLOCKS = song("clocks", "Guns N' Roses", "Clocks");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRobot.prepareHost();
        MusicModel ghostbusters = song("0sTHEo24E8LxasEkSnpUkx", "Ray Parker Jr.", "Ghostbusters Theme");
        // Only Ghostbusters gets a word to find. The other two songs are asked by their shorter
        // name.
        ghostbusters.setWordToFind("Ghostbusters");
        savePlaylist("rock", QUEEN, CLOCKS, ghostbusters);
    }

    private ActivityController<Activity> openRock() {
        tap(cell(start(), ROCK));
        return followController();
    }

    /**
     * The answer counts as shown when a next button exists and the coins read 100, or 110 when the
     * song was found.
     */
    private boolean answerShown(Activity music, boolean found) {
        return music.findViewById(R.id.next) != null
                && text(music, R.id.coins).equals(String.valueOf(100 + (found ? 10 : 0)));
    }

    @Test
    public void headerShowsTheQuizAndTheQuestionAsksForTheShorterNameOrTheSubstitute() {
        Activity music = openRock().get();
        int rock = ContextCompat.getColor(app, R.color.rock_color);
        assertEquals(app.getString(R.string.quizz_rock), text(music, R.id.headerText));
        assertEquals(rock, ((ColorDrawable) music.findViewById(R.id.headerBackground).getBackground()).getColor());
        assertEquals(rock, music.getWindow().getStatusBarColor());
        // "Queen" (5 letters) is shorter than "We Will Rock You", so the question asks for the
        // artist.
        assertEquals(app.getString(R.string.askArtist), text(music, R.id.question));

        tap(music, R.id.skip);
        popupConfirm();
        tap(music, R.id.next);
        music = follow();
        // "Clocks" (6 letters) is shorter than "Guns N' Roses", so the title is asked, and the
        // keyboard carries a K tile for it.
        assertEquals(app.getString(R.string.askTitle), text(music, R.id.question));
        assertNotNull(tile(music.findViewById(R.id.keyboardView), "K"));

        tap(music, R.id.skip);
        popupConfirm();
        tap(music, R.id.next);
        music = follow();
        // The question still asks for the title, but the word to spell is the substitute
        // "Ghostbusters", which the song field then shows in place of the full title.
        assertEquals(app.getString(R.string.askTitle), text(music, R.id.question));
        spell(music, "Ghostbusters");
        assertEquals("Ghostbusters", text(music, R.id.song));
    }

    @Test
    public void previewPlaysWithTheScreenAndTheVinylPausesIt() {
        ActivityController<Activity> controller = openRock();
        PlayerView player = controller.get().findViewById(R.id.player);
        // The preview must be loaded from the first song's URL and already STARTED when the screen
        // opens, with the vinyl animating.
        ShadowMediaPlayer preview = AppRobot.mediaPlayer;
        assertEquals(DataSource.toDataSource(QUEEN.getPreviewUrl()), preview.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());
        assertTrue(player.isAnimating());
        View vinyl = player.findViewById(R.id.vinyl);
        float rotation = vinyl.getRotation();
        // Advancing the clock one second must turn the vinyl further while it animates.
        idle(1000);
        assertTrue(vinyl.getRotation() > rotation);

        // Each vinyl tap toggles: the first pauses sound and animation, the second starts the
        // sound again.
        tap(vinyl);
        assertEquals(ShadowMediaPlayer.State.PAUSED, preview.getState());
        assertFalse(player.isAnimating());
        tap(vinyl);
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());

        // Playback follows the activity: pause pauses the preview, resume restarts it, and destroy
        // leaves the player in END.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, preview.getState());
        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, preview.getState());
    }

    @Test
    public void lettersTappedFillTheWordAndTheRightWordIsFound() {
        Activity music = openRock().get();
        LetterKeyboardView keyboard = music.findViewById(R.id.keyboardView);
        WordView word = music.findViewById(R.id.wordView);
        // "Queen" gets five slots in the word view, drawn from twelve keyboard tiles.
        assertEquals(12, tiles(keyboard));
        assertEquals(5, tiles(word));

        tap(tile(keyboard, "Q"));
        Letter slot = tile(word, "Q");
        assertNotNull(slot);
        // Tapping a filled slot sends its letter back: Q leaves the word and is on the keyboard
        // again.
        tap(slot);
        assertEquals(null, tile(word, "Q"));
        assertNotNull(tile(keyboard, "Q"));

        // Spelling the artist reveals song and artist and credits 10 coins, 100 + 10 = 110.
        spell(music, "queen");
        assertEquals("We Will Rock You", text(music, R.id.song));
        assertEquals("Queen", text(music, R.id.artist));
        assertTrue(answerShown(music, true));
    }

    @Test
    public void skipPaysThirtyCoinsAndShowsTheAnswerAsNotFound() {
        Activity music = openRock().get();
        View skip = music.findViewById(R.id.skip);
        tap(skip);
        // The popup states the 30-coin price, and cancelling keeps the 100.
        assertEquals(app.getString(R.string.popup_coins_skip, 30), popupTitle());
        popupCancel();
        assertEquals("100", text(music, R.id.coins));

        tap(skip);
        popupConfirm();
        // After a confirmed skip the button stops taking taps, coins drop to 70, and the artist is
        // shown.
        assertFalse(skip.isClickable());
        assertEquals("70", text(music, R.id.coins));
        assertEquals("Queen", text(music, R.id.artist));
    }

    @Test
    public void skipWithoutTheCoinsOffersAVideoAndThenTheSkip() {
        // Opening rock as the first quiz takes the 300 price, so 320 leaves 20, too few for a
        // 30-coin skip. The video adds 100 to make 120, and then the skip popup appears.
        setCoins(320);
        Activity music = openRock().get();
        tap(music, R.id.skip);
        assertEquals(app.getString(R.string.popup_buy_coins_message_skip, 100), popupTitle());
        popupConfirm();
        assertEquals("120", text(music, R.id.coins));
        assertEquals(app.getString(R.string.popup_coins_skip, 30), popupTitle());
    }

    @Test
    public void albumPaysTenCoinsAndShowsTheCover() {
        Activity music = openRock().get();
        View album = music.findViewById(R.id.album);
        View picture = music.findViewById(R.id.picture);
        tap(album);
        // In this popup, confirming charges nothing and keeps the cover hidden. The cancel button
        // pays the 10 coins, shows the cover and stops the album button taking taps.
        assertEquals(app.getString(R.string.popup_coins_message, 10), popupTitle());
        popupConfirm();
        assertEquals("100", text(music, R.id.coins));
        assertEquals(View.GONE, picture.getVisibility());

        tap(album);
        popupCancel();
        assertEquals("90", text(music, R.id.coins));
        assertFalse(album.isClickable());
        assertEquals(View.VISIBLE, picture.getVisibility());
    }

    @Test
    public void albumWithoutTheCoinsOffersAVideoAndThenTheAlbum() {
        // 305 less the 300 quiz price leaves 5, under the album's 10. The video makes it 105, and
        // then the album popup opens.
        setCoins(305);
        Activity music = openRock().get();
        tap(music, R.id.album);
        assertEquals(app.getString(R.string.popup_buy_coins_message_album, 100), popupTitle());
        popupConfirm();
        assertEquals("105", text(music, R.id.coins));
        assertEquals(app.getString(R.string.popup_coins_message, 10), popupTitle());
    }

    @Test
    public void coinsOfferAVideoAndBackAsksBeforeLeaving() {
        Activity music = openRock().get();
        tap(music, R.id.coinsLayout);
        assertEquals(app.getString(R.string.popup_buy_coins_message, 100), popupTitle());
        popupCancel();

        // Back raises the quit_game popup. Its confirm button keeps the screen open, and its
        // cancel button finishes it.
        music.onBackPressed();
        assertEquals(app.getString(R.string.quit_game), popupTitle());
        popupConfirm();
        assertFalse(music.isFinishing());
        music.onBackPressed();
        popupCancel();
        assertTrue(music.isFinishing());
    }
}
