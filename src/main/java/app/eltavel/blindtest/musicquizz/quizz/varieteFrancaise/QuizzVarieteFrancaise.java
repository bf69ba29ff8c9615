/*
 * Defines one quiz category by handing fixed identifiers and resource references to Quizz, with a
 * new empty map, so this category has no substitutes.
 */
package app.eltavel.blindtest.musicquizz.quizz.varieteFrancaise;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import java.util.HashMap;

public class QuizzVarieteFrancaise extends Quizz {

    public QuizzVarieteFrancaise() {
        super("varietefrancaise", R.string.quizz_variete_francaise, R.drawable.france, R.drawable.ic_microphone,
                R.color.varietefrancaise_color, "playlist.owner", "73XqPIT0ClUhluJA170uyH", new HashMap<>());
    }

}
