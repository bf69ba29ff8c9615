/*
 * Defines one quiz category by handing fixed identifiers, resource references and a substitution
 * map to the Quizz constructor; the class adds no behavior of its own.
 */
package app.eltavel.blindtest.musicquizz.quizz.rock;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Substitute;

import java.util.HashMap;
import java.util.Map;

public class QuizzRock extends Quizz {

    /**
     * Built once at class initialization by an instance initializer in an anonymous HashMap
     * subclass. The map is public and mutable, so writes made elsewhere are seen by every
     * instance.
     */
    public static final Map<String, Substitute> substitutes = new HashMap<String, Substitute>() {{
        put("39lsDpIy3xdHndtg1bON4B", new Substitute(R.string.we_will_rock_you, "http://a398.idata.over-blog.com/3/20/33/28/WeWillRockYou.jpg"));
        put("0sTHEo24E8LxasEkSnpUkx", new Substitute(R.string.ghostbusters, "https://cdn6.bigcommerce.com/s-0kvv9/product_images/section_logos/Ghostbusters.jpg"));
    }};

    public QuizzRock() {
        super("rock", R.string.quizz_rock, R.drawable.rock, R.drawable.ic_hand,
                R.color.rock_color, "playlist.owner", "2u7iO5o4V2SvamOFlttmJd", substitutes);
    }

}
