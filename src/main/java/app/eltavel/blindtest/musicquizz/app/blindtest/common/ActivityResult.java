package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import android.content.Intent;

/**
 * One result delivered to an activity: what onActivityResult receives.
 */
public class ActivityResult {

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
