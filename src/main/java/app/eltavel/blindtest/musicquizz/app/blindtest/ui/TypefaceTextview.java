package app.eltavel.blindtest.musicquizz.app.blindtest.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

/**
 * A TextView whose typeface style is set by its number alone, on the current typeface.
 */
public class TypefaceTextview extends AppCompatTextView {

    public TypefaceTextview(Context context) {
        super(context);
    }

    public void setTypeface(int style) {
        setTypeface(getTypeface(), style);
    }
}
