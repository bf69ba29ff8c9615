/*
 * Answer slots for the word being guessed, laid out in rows of at most nine and tied to a
 * LetterKeyboardView through bindTo. When the keyboard finishes drawing, its tile size and word
 * arrive here. The word is sanitised and a slot is built for each character, with spaces as blank
 * gaps. A keyboard click fills the first empty slot and then compares all slot text with the word,
 * firing SuccessListener on a case-insensitive match. Clicking a slot empties it and sends its
 * letter back to the keyboard.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class WordView extends LinearLayout {

    private static final int maxPerLine = 9;

    private SuccessListener successListener;

    private String wordToFind;
    private String wordToFindWithoutSpaces;

    /**
     * Keyboard tile size in pixels. Slots are drawn at three quarters of it, so the default 50
     * gives 37 px.
     */
    private int letterSize = 50;

    private LetterClickedListener letterClickedListener;
    private List<Letter> letterList = new ArrayList<>();

    public WordView(@NonNull Context context) {
        this(context, null);
    }

    public WordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        if (isInEditMode()) {
            load("melody is good");
        }

    }

    private void load(String wordToFind) {
        if (wordToFind != null) {
            // Spaces are kept here to lay out gaps, while the comparison copy also loses
            // whitespace: "It's me." becomes "Its me" and "Itsme". A null word leaves the previous
            // word and slots in place.
            this.wordToFind = wordToFind.replace("`","").replace("'","").replace(".","");
            this.wordToFindWithoutSpaces = LetterHelper.removeSpaces(wordToFind);
            drawLetters();
        }
    }

    public void setLetterSize(int letterSize) {
        this.letterSize = letterSize;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Redraws once at the first pre-draw and returns false to skip that frame while the
        // children are replaced.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                drawLetters();
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        if (isInEditMode()) {
            drawLetters();
        }
    }

    public void setOnLetterClickedListener(LetterClickedListener letterClickedListener) {
        this.letterClickedListener = letterClickedListener;
    }

    public void bindTo(final LetterKeyboardView letterKeyboardView) {

        letterKeyboardView.addOnDrawListener(new LetterKeyboardView.DrawListener() {
            @Override
            public void onLetterDrawn(String wordLoaded, int size) {

                // The size is set first because load draws the slots straight away using
                // letterSize.
                setLetterSize(size);
                load(wordLoaded);
            }
        });

        letterKeyboardView.setOnLetterClickedListener(new LetterKeyboardView.LetterClickedListener() {
            @Override
            public void onLetterClicked(String letter) {
                // Filling comes before the test so that the check sees the new letter.
                fillNextLetter(letter);
                testWord();
            }
        });

        setOnLetterClickedListener(new WordView.LetterClickedListener() {
            @Override
            public void onLetterClicked(String letter) {
                letterKeyboardView.fillNextLetter(letter);

            }
        });

    }

    /**
     * Slots prepared for a space count as filled, so they are skipped: for "a b" the first two
     * keyboard clicks fill the "a" and "b" slots.
     */
    public void fillNextLetter(String newLetter) {
        for (Letter letter : letterList) {
            if (!letter.hasLetter()) {
                letter.setLetter(newLetter);
                letter.appear();
                break;
            }
        }
    }

    /**
     * Space slots never receive text and add nothing, so the result lines up with
     * wordToFindWithoutSpaces. Letters come back uppercased, which is why the comparison ignores
     * case.
     */
    private String fetchWord() {
        StringBuilder wordBuilder = new StringBuilder();
        for (Letter letter : letterList) {
            wordBuilder.append(letter.getLetter());
        }
        return wordBuilder.toString();
    }

    private void testWord() {
        String word = fetchWord();
        if (wordToFindWithoutSpaces != null &&
                wordToFindWithoutSpaces.equalsIgnoreCase(word)) {
            if (successListener != null) {
                successListener.onWordFound();
            }
        }
    }

    private void addLetter(ViewGroup layout, String letter) {
        final Letter letterView = new Letter(getContext());
        letterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLetterViewClicked(letterView);
            }
        });
        letterView.setTextSize(18);
        letterList.add(letterView);
        letterView.prepareFor(letter);

        FrameLayout container = new FrameLayout(getContext());
        container.addView(letterView, new ViewGroup.LayoutParams((int) (letterSize * 3f / 4f), (int) (letterSize * 3f / 4f)));
        int spacing = 10;
        container.setPadding(spacing, spacing, spacing, spacing);
        layout.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds one of three layouts from wordToFind, counting its spaces: a single row under nine
     * characters, two rows for exactly two words each under nine, and greedy packing otherwise.
     * The old rows and slots are discarded first, so each call starts fresh.
     */
    public void drawLetters() {
        removeAllViews();
        letterList.clear();

        if (wordToFind != null) {

            ViewGroup layout;

            //Si on a besoin de moins de 9 lettres
            if (wordToFind.length() < maxPerLine) {

                layout = generateLine();

                for (int i = 0; i < wordToFind.length(); i++) {
                    addLetter(layout, "" + wordToFind.charAt(i));
                }
            } else {

                String[] words = wordToFind.split(" ");
                //Si on a deux mots tous les deux sous la limite
                if (words.length == 2 && words[0].length() < maxPerLine && words[1].length() < maxPerLine) {
                    for (String word : words) {
                        layout = generateLine();

                        for (int i = 0; i < word.length(); i++) {
                            addLetter(layout, "" + word.charAt(i));
                        }
                    }
                } else {
                    // Greedy packing appends a space slot after every word and counts it. "melody
                    // is so good" gives the rows "melody is " (6 + 1 + 2 = 9 fits) and "so good ",
                    // because "so" would bring the count to 12.
                    int currentLineCount = 0;
                    layout = generateLine();
                    for (String word : words) {
                        // On crée une nouvelle ligne si le nombre de letter dépasse 9
                        if (word.length() + currentLineCount > maxPerLine) {

                            //The word is less than 9 letter
                            if (word.length() < maxPerLine) {

                                layout = generateLine();
                                currentLineCount = 0;
                                for (int i = 0; i < word.length(); i++) {
                                    addLetter(layout, "" + word.charAt(i));
                                }
                                currentLineCount += word.length();

                                //Le mot à plus de 9 lettre
                            } else {
                                // A word of nine or more letters that overflows the row is cut
                                // into chunks of nine, each on its own row. Twenty letters give
                                // rows of 9, 9 and 2, and the following space joins the last
                                // chunk.
                                for (int x = 0; x <= word.length() / maxPerLine; x++) {
                                    String sub = word.substring(x * maxPerLine, Math.min((x + 1) * maxPerLine, word.length()));
                                    layout = generateLine();
                                    currentLineCount = 0;
                                    for (int i = 0; i < sub.length(); i++) {
                                        addLetter(layout, "" + sub.charAt(i));
                                    }
                                    currentLineCount += sub.length();
                                }
                            }
                        } else {
                            for (int i = 0; i < word.length(); i++) {
                                addLetter(layout, "" + word.charAt(i));
                            }
                            currentLineCount += word.length();
                        }
                        addLetter(layout, " ");
                        currentLineCount++;
                    }
                }

            }


            // Hides a blank slot at either end of each row, so trailing spaces from packing leave
            // no gap. The casts rely on every row holding FrameLayout containers whose first child
            // is a Letter, as addLetter builds them.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) child;
                    if (parent.getChildCount() > 0) {
                        Letter firstLetter = (Letter) ((ViewGroup) parent.getChildAt(0)).getChildAt(0);
                        firstLetter.hideIfWhiteSpace();
                        Letter lastLetter = (Letter) ((ViewGroup) parent.getChildAt(parent.getChildCount() - 1)).getChildAt(0);
                        lastLetter.hideIfWhiteSpace();
                    }
                }
            }
        }
    }

    private ViewGroup generateLine() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setWeightSum(maxPerLine);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(HORIZONTAL);
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return layout;
    }

    /**
     * The letter is read before disapear clears it. The emptied slot then counts as unfilled, and
     * fillNextLetter targets it if it comes first.
     */
    private void onLetterViewClicked(Letter letterView) {
        String letter = letterView.getLetter();

        if (letterClickedListener != null) {
            letterClickedListener.onLetterClicked(letter);
        }

        letterView.disapear();
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * Called from testWord each time a keyboard click leaves the slots spelling the word.
     */
    public interface SuccessListener {
        void onWordFound();
    }

    public interface LetterClickedListener {
        void onLetterClicked(String letter);
    }
}
