/*
 * A square letter tile around a styled text view, used both as a keyboard key and as an answer
 * slot. A slot gets its target character from prepareFor, which sets its visibility, and its text
 * from setLetter. disapear animates the tile out and clears the text, and hasDisapear and
 * hasLetter read that state to tell used tiles from empty ones.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.TypefaceTextview;

public class Letter extends FrameLayout {

    private TypefaceTextview textView = new TypefaceTextview(getContext());

    /**
     * Target character given by prepareFor. It stays null on tiles that are never prepared, such
     * as keyboard keys, and hasLetter then takes its other branch.
     */
    private String preparedFor;

    public Letter(Context context) {
        this(context, null);
    }

    public Letter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Letter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        textView.setBackgroundResource(R.drawable.letter_selector);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#3E3E3E"));
        textView.setTypeface(5);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        setBackgroundResource(R.drawable.letter_background);
    }

    public void setTextSize(int sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void disapear() {
        // Clears the text when the fade starts. That empty text is what hasDisapear and hasLetter
        // later detect.
        textView.animate().scaleY(0.8f).scaleX(0.8f).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                textView.setText("");
            }
        });
    }

    public void appear() {
        // Setting a new listener replaces the text-clearing one from disapear, which would
        // otherwise empty the letter again when this animation starts.
        textView.animate().scaleY(1f).scaleX(1f).alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    public String getLetter() {
        return textView.getText()
                .toString();
    }

    /**
     * preparedFor must already be set. A slot prepared for a space strips to empty and collapses
     * to GONE, leaving no gap.
     */
    public void hideIfWhiteSpace() {
        if (LetterHelper.removeSpaces(preparedFor)
                .trim()
                .isEmpty()) {
            setVisibility(GONE);
        }
    }

    public void prepareFor(String prepareFor) {
        this.preparedFor = prepareFor;

        if (prepareFor.trim()
                .isEmpty()) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            textView.setVisibility(GONE);
        }
    }

    public void setLetter(String letter) {

        if (letter.trim()
                .isEmpty()) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(letter.toUpperCase());
        }
    }

    public boolean hasDisapear() {
        return "".equals(textView.getText()) && getVisibility() == VISIBLE;
    }

    /**
     * A prepared slot with a blank target always counts as filled, so fill searches skip it. Other
     * prepared slots count as filled only with non-blank text: a slot prepared for "a" with no
     * text yet returns false. Unprepared tiles count as filled when hidden or showing text.
     */
    public boolean hasLetter() {
        boolean hasLetter = true;
        if (preparedFor != null) {
            if (preparedFor.trim()
                    .isEmpty()) {
                return hasLetter;
            }

            if (textView.getText()
                    .toString()
                    .trim()
                    .isEmpty()) {
                hasLetter = false;
            }

        } else {
            return getVisibility() != VISIBLE || !textView.getText()
                    .toString()
                    .trim()
                    .isEmpty();
        }
        return hasLetter;
    }

    @Override public String toString() {
        return textView.getText().toString();
    }
}
