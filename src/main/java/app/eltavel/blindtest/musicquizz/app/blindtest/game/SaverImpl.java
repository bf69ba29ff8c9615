/*
 * Persists per-quizz progress in one private SharedPreferences file named SAVER, plus one global
 * counter. Each key is a prefix joined to the quizz name. Writes use apply(), so they return at
 * once and reach disk in the background. Reads are wrapped in RxJava Singles whose bodies run only
 * on subscription, so a load made after a save in the same process sees the new value. Playlists
 * are stored as Gson JSON strings, while state, the bought flag and the counter are stored as
 * primitives.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;

import com.google.gson.Gson;

import io.reactivex.Single;

public class SaverImpl implements Saver {

    private final String SAVER = "SAVER";
    /**
     * Keys are built by plain concatenation: the quizz name "rock" gives "PLAYLIST_rock" and
     * "STATE_rock".
     */
    private final String PLAYLIST = "PLAYLIST_";
    private final String STATE = "STATE_";
    /**
     * BOUGHT has no underscore, so "rock" gives the key "BOUGHTrock". Changing this prefix would
     * orphan purchase flags that are already saved.
     */
    private final String BOUGHT = "BOUGHT";
    private final String COUNTER = "COUNTER";

    private final SharedPreferences sharedPreferences;
    private final Gson gson;

    public SaverImpl(Context context, Gson gson) {
        this.sharedPreferences = context.getSharedPreferences(SAVER, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public void savePlaylist(String quizzName, PlayListModel playlist) {
        String model = gson.toJson(playlist);
        sharedPreferences.edit().putString(PLAYLIST + quizzName, model).apply();
    }

    @Override
    public Single<PlayListModel> loadPlaylist(String quizzName) {
        return Single.create(e -> {
            String playListJson = sharedPreferences.getString(PLAYLIST + quizzName, null);
            // A missing entry and JSON that fails to parse both end in the same
            // NullPointerException error, so subscribers cannot tell the two cases apart.
            if (playListJson == null) {
                e.onError(new NullPointerException());
            } else {
                try {
                    PlayListModel playListModel = gson.fromJson(playListJson, PlayListModel.class);
                    e.onSuccess(playListModel);
                } catch (Exception ex) {
                    e.onError(new NullPointerException());
                }
            }
        });
    }

    @Override
    public void saveState(String quizzName, int currentState) {
        sharedPreferences.edit().putInt(STATE + quizzName, currentState).apply();
    }

    @Override
    public Single<Integer> loadState(String quizzName) {
        return Single.create(e -> {
            // A quizz that was never saved reads as state 0, which matches the initial state in
            // Quizz.
            e.onSuccess(sharedPreferences.getInt(STATE + quizzName, 0));
        });
    }


    @Override
    public Single<Boolean> loadBought(String quizzName) {
        return Single.create(e -> {
            e.onSuccess(sharedPreferences.getBoolean(BOUGHT + quizzName, false));
        });
    }

    @Override
    public void setBought(String quizzName, boolean bought) {
        sharedPreferences.edit().putBoolean(BOUGHT + quizzName, bought).apply();
    }

    @Override
    public Single<Integer> loadCounter() {
        return Single.create(e -> {
            e.onSuccess(sharedPreferences.getInt(COUNTER, 0));
        });
    }

    @Override
    public void saveConter(int counter) {
        sharedPreferences.edit().putInt(COUNTER, counter).apply();
    }
}
