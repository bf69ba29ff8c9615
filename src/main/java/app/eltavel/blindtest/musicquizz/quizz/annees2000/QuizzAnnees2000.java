/*
 * Defines a quiz with no substitutions by passing fixed values to the Quizz constructor: a key,
 * resource ids, two string literals and an empty map.
 */
package app.eltavel.blindtest.musicquizz.quizz.annees2000;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import java.util.HashMap;

public class QuizzAnnees2000 extends Quizz {

    public QuizzAnnees2000() {
        // Each constructor call builds its own new empty map instead of sharing one between
        // instances.
        super("2000",
              R.string.quizz_annees_2000,
              R.drawable.img2000,
              R.drawable.ic_headphone_symbol,
              R.color.a2000_color,
              "quizz.owner",
              "6MKcnHBHZeZiwCCuEkZ5HR",
              new HashMap<>());
    }

}
