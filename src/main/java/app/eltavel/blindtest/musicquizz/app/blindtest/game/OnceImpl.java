/*
 * Persists a one-way flag, in a private SharedPreferences file, recording that a quizz has been
 * started.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import android.content.Context;
import android.content.SharedPreferences;

public class OnceImpl implements Once {

    private static final String STARTED_QUIZZ = "STARTED_QUIZZ";
    private static final String ONCE = "ONCE";

    private final SharedPreferences sharedPreferences;

    public OnceImpl(Context context) {
        sharedPreferences = context.getSharedPreferences(ONCE, Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasAlreadyStartedAQuizz() {
        // Reads false until the flag is first set.
        return sharedPreferences.getBoolean(STARTED_QUIZZ, false);
    }

    @Override
    public void setHasAlreadyStartedAQuizz() {
        // apply writes in the background; nothing here clears the flag.
        sharedPreferences.edit().putBoolean(STARTED_QUIZZ, true).apply();
    }
}
