package app.eltavel.blindtest.musicquizz.app.blindtest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.SaverImpl;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.Letter;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.LetterHelper;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives the app as a user would: starts it from the launcher entry of the manifest, follows the
 * screens it opens and taps views and popups. Also plays the host's part: media for the previews,
 * and frames that run only as the clock moves, so the endless vinyl spins don't hold the looper.
 */
public final class AppRobot {

    private AppRobot() {
    }

    /** The last MediaPlayer that the app created. */
    public static ShadowMediaPlayer mediaPlayer;

    public static void prepareHost() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayer = shadow);
    }

    /** Coins kept from an earlier run, before the app starts. */
    public static void setCoins(int coins) {
        RuntimeEnvironment.getApplication().getSharedPreferences("COINS_KEY", Context.MODE_PRIVATE)
                .edit().putInt("COINS_KEY", coins).commit();
    }

    /** A playlist kept from an earlier run, before the app starts: the app plays these songs in order. */
    public static void savePlaylist(String quizzKey, MusicModel... songs) {
        PlayListModel playlist = new PlayListModel();
        playlist.setMusicList(Arrays.asList(songs));
        new SaverImpl(RuntimeEnvironment.getApplication(), new Gson()).savePlaylist(quizzKey, playlist);
    }

    public static MusicModel song(String id, String artist, String title) {
        return new MusicModel(id, artist, title, "https://p.scdn.co/mp3-preview/" + id,
                "android.resource://app.eltavel.blindtest.musicquizz/drawable/rock", "spotify:track:" + id);
    }

    /** Launches the app as the home screen would and returns the screen that the splash opens. */
    public static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch).get();
        waitUntil(splash::isFinishing);
        return follow();
    }

    /** Opens the screen that the app asked for last. */
    public static Activity follow() {
        return followController().get();
    }

    public static ActivityController<Activity> followController() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<Activity> controller =
                    (ActivityController<Activity>) Robolectric.buildActivity(screen, intent).setup();
            idle(100);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main thread run while the clock moves by this much, a frame at a time. */
    public static void idle(long millis) {
        for (long frame = 0; frame < millis; frame += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs the main thread, the clock moving, until the condition holds; background work has up to 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle(50);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void tap(View view) {
        view.performClick();
        idle(100);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The quiz list's cell at this position. */
    public static View cell(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Dialog popup() {
        return ShadowDialog.getLatestDialog();
    }

    public static String popupTitle() {
        return ((TextView) popup().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    public static void popupConfirm() {
        tap(popup().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    public static void popupCancel() {
        tap(popup().findViewById(cn.pedant.SweetAlert.R.id.cancel_button));
    }

    /** Taps the keyboard's tiles for each letter of the word, in order. */
    public static void spell(Activity music, String word) {
        for (char letter : LetterHelper.removeSpaces(word).toUpperCase().toCharArray()) {
            tap(tile(music.findViewById(R.id.keyboardView), String.valueOf(letter)));
        }
    }

    /** How many letter tiles or slots are under this view. */
    public static int tiles(View view) {
        if (view instanceof Letter) {
            return 1;
        }
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += tiles(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /** The first tile under this view that shows the letter. */
    public static Letter tile(View view, String letter) {
        if (view instanceof Letter) {
            return letter.equals(((Letter) view).getLetter()) ? (Letter) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Letter found = tile(((ViewGroup) view).getChildAt(i), letter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
