/*
 * A grid of shuffled letter tiles, six per row, holding a word's letters padded with random ones
 * up to twelve. load builds and shuffles the letter strings. The tiles are then laid out once the
 * width is known and sized from it, and every DrawListener receives the word and the tile size.
 * Clicking a tile hands its letter to the LetterClickedListener and hides it, up to as many tiles
 * as the word has letters. fillNextLetter puts a letter back on the first emptied tile.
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

import app.eltavel.blindtest.musicquizz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LetterKeyboardView extends LinearLayout {

    public static final int lines = 2;
    /**
     * Tile strings in shuffled display order. letterList holds the matching views in the same
     * order and is rebuilt on every draw.
     */
    private List<String> letters = new ArrayList<>();
    private List<Letter> letterList = new ArrayList<>();
    private LetterClickedListener letterClickedListener;
    private String wordToLoad;
    private String wordToLoadWithoutSpaces;

    private List<DrawListener> drawListeners = new ArrayList<>();

    public LetterKeyboardView(@NonNull Context context) {
        this(context, null);
    }

    public LetterKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        if (isInEditMode()) {
            load("melody");
        }
    }

    public void load(String word) {
        this.wordToLoad = word;
        this.wordToLoadWithoutSpaces = LetterHelper.removeSpaces(word);
        //Ajout des lettres nécessaires pour le mot
        for (int i = 0; i < wordToLoadWithoutSpaces.length(); i++) {
            addLetter(wordToLoadWithoutSpaces.charAt(i));
        }

        //Ajout des lettres supplémentaires jusqu'à atteindre un nombre de lettres
        for (int i = wordToLoadWithoutSpaces.length(); i < LetterHelper.maxLetter; i++) {
            // Pads to maxLetter with random letters: for "melody" six fillers make twelve, and a
            // stripped word of twelve or more characters gets none.
            addLetter(LetterHelper.generateLetter());
        }


        //Mélange de toutes les lettres
        shuffle();

        //Dessiner les lettres
        drawLetters();
    }

    private void addLetter(char c) {
        letters.add("" + c);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        drawLetters();
    }

    public void setOnLetterClickedListener(LetterClickedListener letterClickedListener) {
        this.letterClickedListener = letterClickedListener;
    }

    private void shuffle() {
        Collections.shuffle(letters);
    }

    private void drawLetters() {

        if (isInEditMode()) {
            drawLetters(600);
        } else {
            // The width is only known after layout, so drawing waits for the first pre-draw. The
            // listener removes itself so it runs once, and returning false skips that frame
            // because the children are about to change.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    drawLetters(getWidth());
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });

        }

    }

    private void drawLetters(int width) {
        removeAllViews();
        letterList.clear();
        int i = 0;
        int currentLine = -1;
        LinearLayout layout = null;
        float spacing = getResources().getDimensionPixelOffset(R.dimen.letter_spacing);
        // Tile side from the width: the spacing of all twelve tiles is subtracted, then the rest
        // is split across six per row. With width 600 and spacing 10, (600 - 120) / 6 = 80 px.
        float size = (width - (spacing * LetterHelper.maxLetter)) / (LetterHelper.maxLetter / 2.0f);
        for (String letter : letters) {

            // Position divided by six and truncated: tiles 0-5 go on row 0 and tiles 6-11 on row
            // 1. currentLine starts at -1, so the first tile always opens a row.
            final int line = (int) (i / (LetterHelper.maxLetter / 2.0f));
            if (line != currentLine) {
                layout = new LinearLayout(getContext());
                layout.setWeightSum(LetterHelper.maxLetter / 2f);
                layout.setOrientation(HORIZONTAL);
                layout.setGravity(Gravity.CENTER);
                addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }

            final Letter letterView = new Letter(getContext());
            letterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLetterViewClicked(letterView);
                }
            });
            letterList.add(letterView);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(letterView, new ViewGroup.LayoutParams((int)size,(int)size));
            container.setPadding((int) spacing, (int) spacing, (int) spacing, (int) spacing);
            MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            letterView.setLetter(letter);
            layout.addView(container, layoutParams);

            currentLine = line;
            i++;
        }
        if (drawListeners != null) {
            for (DrawListener drawListener : this.drawListeners) {
                // Each listener gets the raw word and the tile size, and WordView builds its slots
                // from both.
                drawListener.onLetterDrawn(wordToLoad, (int) size);
            }
        }

    }

    /**
     * Keyboard tiles are never prepared, so hasLetter is false only for a visible tile with blank
     * text, one emptied by disapear. The letter goes to the first such tile in grid order, not
     * necessarily the tile it came from.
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

    public void addOnDrawListener(DrawListener drawListener) {
        this.drawListeners.add(drawListener);
    }

    private int clickedLettersCount() {
        int count = 0;
        for (Letter letter : letterList) {
            if (letter.hasDisapear()) {
                count++;
            }
        }
        return count;
    }

    private void onLetterViewClicked(Letter letterView) {

        String letter = letterView.getLetter();

        // Caps hidden tiles at the word's stripped length, so with "melody" at most six can be out
        // at once. The clicked listener is called without a null check, so it must be set before
        // any tile is clicked.
        if (clickedLettersCount() < wordToLoadWithoutSpaces.length()) {

            letterClickedListener.onLetterClicked(letter);
            letterView.disapear();

        }
    }

    public interface DrawListener {
        void onLetterDrawn(String wordLoaded, int size);
    }

    public interface LetterClickedListener {
        void onLetterClicked(String letter);
    }


}
