package app.eltavel.blindtest.musicquizz.app.blindtest;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app under Robolectric as a phone would and prints what the quiz list
 * shows. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppRobot.prepareHost();
        Activity main = AppRobot.start();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Coins: " + AppRobot.text(main, R.id.coins));
        for (int position = 0; position < 7; position++) {
            View cell = AppRobot.cell(main, position);
            String name = ((TextView) cell.findViewById(R.id.name)).getText().toString();
            boolean locked = cell.findViewById(R.id.locked).getVisibility() == View.VISIBLE;
            System.out.println("Quiz " + (position + 1) + ": " + name + (locked ? " (locked)" : ""));
        }
    }
}
