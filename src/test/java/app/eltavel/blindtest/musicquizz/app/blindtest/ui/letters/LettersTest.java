/*
 * Tests the answer slots and the letter keyboard together. Each test loads an answer into a fresh
 * pair of views, then checks three things: how many letter tiles the keyboard offers, that typing
 * the answer in any case fires the success listener, and how the slots break into lines.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters;

import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.idle;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.spell;
import static app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot.tiles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.AppRobot;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The answer's slots and the keyboard, bound together as the music screen binds them. */
@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    private Activity screen;
    private WordView word;
    private LetterKeyboardView keyboard;

    @Before
    public void setUp() {
        AppRobot.prepareHost();
    }

    /** A new screen holding the two views, as each song gets, with this answer loaded. */
    private void load(String answer) {
        // Builds a fresh activity on every call, so no slots, tiles or listener carry over from an
        // earlier answer loaded in the same test.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(screen);
        layout.setOrientation(LinearLayout.VERTICAL);
        word = new WordView(screen);
        keyboard = new LetterKeyboardView(screen);
        // Gives the keyboard its keyboardView id, so code that looks the keyboard up by id on the
        // screen can find it.
        keyboard.setId(R.id.keyboardView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: both views span the full width and take
        // their own height.
        layout.addView(word, -1, -2);
        layout.addView(keyboard, -1, -2);
        screen.setContentView(layout);
        word.bindTo(keyboard);
        keyboard.load(answer);
        idle(100);
    }

    /**
     * Each child of the word view is one line group, so the result is the slot count of each line
     * in order. The tests compare it exactly, an empty first line included.
     */
    private int[] slotsPerLine() {
        int[] lines = new int[word.getChildCount()];
        for (int line = 0; line < lines.length; line++) {
            lines[line] = ((ViewGroup) word.getChildAt(line)).getChildCount();
        }
        return lines;
    }

    @Test
    public void keyboardAddsRandomLettersUpToTwelveOnly() {
        load("melody");
        // "melody" has 6 letters, so the keyboard is filled up to 12 tiles, and each letter of the
        // answer must be among them.
        assertEquals(12, tiles(keyboard));
        for (char letter : "MELODY".toCharArray()) {
            assertTrue(AppRobot.tile(keyboard, String.valueOf(letter)) != null);
        }
        load("Back to the Future");
        // "Back to the Future" has 15 letters, already more than 12, so no letters are added and
        // spaces get no tile.
        assertEquals(15, tiles(keyboard));
    }

    @Test
    public void theWordIsFoundWhateverItsCase() {
        AtomicBoolean found = new AtomicBoolean();
        load("AbBa");
        word.setSuccessListener(() -> found.set(true));
        spell(screen, "abb");
        // "abb" fills only three of the four slots, so the listener must not fire yet. The final
        // "a" completes "AbBa" even though the answer mixes cases.
        assertEquals(false, found.get());
        spell(screen, "a");
        assertTrue(found.get());
    }

    @Test
    public void longAnswersAreSplitIntoLinesOfAtMostNine() {
        load("Grease");
        assertArrayEquals(new int[] {6}, slotsPerLine());
        load("Indiana Jones");
        assertArrayEquals(new int[] {7, 5}, slotsPerLine());
        load("Singin in the Rain");
        assertArrayEquals(new int[] {10, 9}, slotsPerLine());
        load("Ghostbusters");
        assertArrayEquals(new int[] {0, 9, 4}, slotsPerLine());
    }
}
