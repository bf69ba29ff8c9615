/*
 * Keeps the player's coin balance in memory in an AtomicInteger and mirrors it into a private
 * SharedPreferences file. init has to complete first: it loads the stored balance, or
 * DEFAULT_COINS on first run, into memory, and after that each addCoins and removeCoins writes the
 * new total back.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CoinManager {
    public static final int DEFAULT_COINS = 400;
    public static final int PRICE_PLAYLIST = 300;

    public static final int COINS_PER_FOUND = 10;
    public static final int COINS_PER_CLICK_ALBUM = 10;
    public static final int COINS_PER_CLICK_SKIP = 30;
    public static final int COINS_WIN_PER_VIDEO = 100;

    private static final String COINS_KEY = "COINS_KEY";

    /**
     * Holds 0 until init succeeds, so get and canPay report 0 before then.
     */
    private AtomicInteger coins = new AtomicInteger();

    private final SharedPreferences sharedPreferences;


    @Inject
    public CoinManager(Context context) {
        this.sharedPreferences = context.getSharedPreferences(COINS_KEY, Context.MODE_PRIVATE);
    }

    public Single<Boolean> init() {
        return loadCoins(DEFAULT_COINS)
                .doOnSuccess(value -> coins.set(value))
                .map(value -> true);
    }

    public Single<Integer> loadCoins(int initCoins) {
        return Single.create(emitter -> {
            // Emits the stored value on subscription, or initCoins when nothing has been saved
            // yet.
            emitter.onSuccess(sharedPreferences.getInt(COINS_KEY, initCoins));
        });
    }

    public void saveCoins() {
        sharedPreferences.edit().putInt(COINS_KEY, coins.get()).apply();
    }

    public void addCoins(int add) {
        coins.addAndGet(add);
        saveCoins();
    }

    public int get() {
        return coins.get();
    }

    /**
     * With 400 coins, canPay(PRICE_PLAYLIST) gives 400 - 300 = 100 >= 0, true; after
     * removeCoins(300) the balance is 100 and the same check fails.
     */
    public boolean canPay(int price) {
        return coins.get() - price >= 0;
    }

    public void removeCoins(int price) {
        coins.addAndGet(-price);
        saveCoins();
    }

}
