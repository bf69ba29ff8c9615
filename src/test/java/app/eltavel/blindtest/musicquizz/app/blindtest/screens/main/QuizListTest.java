/*
 * Drives the quiz list as a user would through AppRobot: start the main activity, tap a cell or
 * the coins area, answer the popup, and follow the activity that opens. A purchase is checked in
 * the SAVER preferences under "BOUGHT" plus the quiz key, and coins through the coins text. The
 * app starts with 400 coins. The first quiz tapped opens without a popup and leaves 100, after
 * which other quizzes such as movies show as locked. listAfterFirstQuiz reaches that state. A
 * rewarded video watched to its end adds 100 coins.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.cell;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.follow;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popup;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popupCancel;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popupConfirm;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.popupTitle;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.start;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.tap;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.CoinManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicActivity;

import com.google.android.gms.ads.RewardedVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuizListTest {

    /**
     * These are cell positions in the list: movies comes first, rock second.
     */
    private static final int MOVIES = 0;
    private static final int ROCK = 1;

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRobot.prepareHost();
    }

    @After
    public void tearDown() {
        // setWatchedToEnd is a static switch, so a test that sets it to false would carry that
        // into later tests without this reset.
        RewardedVideoAd.setWatchedToEnd(true);
    }

    /**
     * A cell counts as locked only when its locked view is VISIBLE; GONE or INVISIBLE both read as
     * unlocked.
     */
    private boolean locked(Activity main, int position) {
        return cell(main, position).findViewById(R.id.locked).getVisibility() == View.VISIBLE;
    }

    private boolean bought(String key) {
        // A quiz never bought has no key, which reads as false.
        return app.getSharedPreferences("SAVER", Context.MODE_PRIVATE).getBoolean("BOUGHT" + key, false);
    }

    /** Starts the app and plays the free first quiz, then comes back to the list. */
    private Activity listAfterFirstQuiz() {
        // Tapping rock buys it as the first quiz, follow enters its music screen, and a fresh
        // start returns a new list that shows the purchase.
        tap(cell(start(), ROCK));
        follow();
        return start();
    }

    private void watchVideo(Activity main) {
        // Confirming the coins popup plays the rewarded video, which pays 100 when watched to its
        // end.
        tap(main, R.id.coinsLayout);
        popupConfirm();
    }

    @Test
    public void firstQuizTappedIsFreeAndOpensOnItsFirstSong() {
        Activity main = start();
        for (int position = 0; position < 7; position++) {
            assertFalse(locked(main, position));
        }
        tap(cell(main, ROCK));

        Activity music = follow();
        assertTrue(music instanceof MusicActivity);
        assertTrue(main.isFinishing());
        assertNull(popup());
        assertTrue(bought("rock"));
        // No popup appears, yet the music screen shows DEFAULT_COINS less PRICE_PLAYLIST. With 400
        // at start and 100 after, the price is 300.
        assertEquals(String.valueOf(CoinManager.DEFAULT_COINS - CoinManager.PRICE_PLAYLIST), text(music, R.id.coins));
        // Opening the quiz logs a FirebaseMessaging subscription whose message ends in "topic
        // rock".
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.endsWith("topic rock")));

        Activity list = start();
        assertFalse(locked(list, ROCK));
        assertTrue(locked(list, MOVIES));
    }

    @Test
    public void boughtQuizOpensStraightAway() {
        Activity main = listAfterFirstQuiz();
        tap(cell(main, ROCK));
        assertNull(popup());
        assertTrue(follow() instanceof MusicActivity);
        // Reopening a bought quiz charges nothing, so the 100 left after the first quiz stays.
        assertEquals("100", text(start(), R.id.coins));
    }

    @Test
    public void quizBoughtWithCoinsAfterItsPopup() {
        Activity main = listAfterFirstQuiz();
        for (int video = 0; video < 3; video++) {
            watchVideo(main);
        }
        // 100 left after the first quiz, plus three videos at 100 each, gives 400.
        assertEquals("400", text(main, R.id.coins));

        tap(cell(main, MOVIES));
        // The popup states the 300 price. Cancelling keeps the coins and the purchase flag and
        // starts no activity.
        assertEquals(app.getString(R.string.popup_buy_quizz, 300), popupTitle());
        popupCancel();
        assertEquals("400", text(main, R.id.coins));
        assertFalse(bought("movies"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);

        tap(cell(main, MOVIES));
        popupConfirm();
        assertTrue(follow() instanceof MusicActivity);
        assertTrue(bought("movies"));
        // 400 minus the 300 price leaves 100.
        assertEquals("100", text(start(), R.id.coins));
    }

    @Test
    public void quizTooDearOffersAVideoWhoseRewardShowsAtOnce() {
        Activity main = listAfterFirstQuiz();
        tap(cell(main, MOVIES));
        // With only 100 coins, the 300 quiz is too dear, so the popup offers a 100-coin video.
        // Confirming credits it at once (100 + 100 = 200) and logs "video_pay_quizz" under the Ads
        // tag.
        assertEquals(app.getString(R.string.popup_buy_coins_message_quizz, 100), popupTitle());
        popupConfirm();
        assertEquals("200", text(main, R.id.coins));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("video_pay_quizz")));
    }

    @Test
    public void coinsTappedOfferAVideo() {
        Activity main = start();
        tap(main, R.id.coinsLayout);
        assertEquals(app.getString(R.string.popup_buy_coins_message, 100), popupTitle());
        popupCancel();
        // Cancelling the offer leaves the starting 400 coins untouched.
        assertEquals("400", text(main, R.id.coins));
    }

    @Test
    public void videoClosedBeforeItsEndAddsNothing() {
        Activity main = start();
        RewardedVideoAd.setWatchedToEnd(false);
        watchVideo(main);
        // A video closed before its end pays nothing, so the coins stay at 400.
        assertEquals("400", text(main, R.id.coins));
    }

    @Test
    public void aQuizIsPayableWithCoinsThatCoverItsPrice() {
        CoinManager coins = new CoinManager(app);
        coins.init().blockingGet();
        // canPay accepts a price equal to the balance of 400 and rejects one coin more.
        assertTrue(coins.canPay(400));
        assertFalse(coins.canPay(401));
    }
}
