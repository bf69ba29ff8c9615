/*
 * Shared text helpers for the letter views: stripping separators and drawing random letters.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters;

public class LetterHelper {

    public static final String alphabet = "abcdefghijklmnopqrstuvwxyz";
    public static final int maxLetter = 12;
    public static final int maxLetterWordView = 9;

    /**
     * Drops whitespace, apostrophes, backticks and periods: "It's a.b" becomes "Itsab".
     */
    public static String removeSpaces(String in) {
        return in.replaceAll("\\s+", "")
                .replace("'", "")
                .replace("`", "")
                .replace(".","");
    }

    public static char generateLetter() {
        int range = alphabet.length();
        int start = 0;
        // A random value in [0,1) times 26 truncates to an index from 0 to 25.
        int indexLetter = (int) (Math.random() * (range - start)) + start;
        return LetterHelper.alphabet.charAt(indexLetter);
    }

}
