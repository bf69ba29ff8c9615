/*
 * Defines a quiz with no substitutions, with the same shape as the "2000" quiz but its own key,
 * resources and identifier string.
 */
package app.eltavel.blindtest.musicquizz.quizz.annees2000FR;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import java.util.HashMap;

public class QuizzAnnees2000FR extends Quizz {

    public QuizzAnnees2000FR() {
        // The color resource is the one the "2000" quiz also uses, so changing it recolors both.
        super("2000FR",
                R.string.quizz_annees_2000_FR,
                R.drawable.annees_2000_fr,
                R.drawable.ic_music_player,
                R.color.a2000_color,
                "quizz.owner",
                "4Ub1scY6vuHNpnN9CG76by",
                new HashMap<>());
    }

}
