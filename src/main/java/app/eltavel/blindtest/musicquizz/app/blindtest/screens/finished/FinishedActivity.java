/*
 * Shows the end-of-game screen for the quizz that GameManager reports as current, themed with that
 * quizz's blurred image and color. onCreate binds the views, injects dependencies, and styles the
 * header, the button and the status bar. It then starts an endless vinyl spin, tells GameManager
 * the game has finished, and subscribes the device to the "finished" messaging topic. Start again
 * opens MainActivity and closes this screen, and onDestroy stops the spin.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.androidanalytics.Analytics;
import com.github.florent37.androidanalytics.AnalyticsEvent;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class FinishedActivity extends BaseActivity {

    @Inject
    GameManager gameManager;

    @BindView(R.id.startAgain)
    View startAgain;

    @BindView(R.id.vinyl)
    View vinyl;

    @BindView(R.id.headerBackground)
    View headerBackground;

    @BindView(R.id.background)
    ImageView backgroud;

    public static Intent newInstance(Context context) {
        return new Intent(context, FinishedActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished);
        ButterKnife.bind(this);
        Analytics.screen("finished");

        // Injection must happen before gameManager is read on the next line. The views were bound
        // earlier, so they are ready too.
        MainApplication.getComponent(this).inject(this);

        Quizz currentQuizz = gameManager.getCurrentQuizz();
        // The background image is blurred with a radius of 25.
        RequestOptions requestOptions = new RequestOptions().bitmapTransform(new BlurTransformation(25));
        Glide.with(this).load(currentQuizz.getImage()).apply(requestOptions).into(backgroud);

        // Resolves the color resource id stored in Quizz to an ARGB value, which the header, the
        // button and the status bar all share.
        int color = ContextCompat.getColor(this, currentQuizz.getColor());
        headerBackground.setBackgroundColor(color);
        startAgain.setBackgroundColor(color);

        displayStatusBarColor(color);
        playAnimation();
        // This runs on every onCreate, so recreating the activity, for example on rotation, calls
        // it again.
        gameManager.finishedGame();
        FirebaseMessaging.getInstance().subscribeToTopic("finished");
    }

    @OnClick(R.id.startAgain)
    public void onStartAgainClicked() {
        Analytics.event(new AnalyticsEvent("finished", "click", "finished_startagain"));
        startActivity(MainActivity.newInstance(this));
        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes the activity, and the analytics event is still sent
        // afterwards within the same call.
        super.onBackPressed();
        Analytics.event(new AnalyticsEvent("finished", "backpressed", "finished_backpress"));
    }

    @Override
    protected void onDestroy() {
        // The listener is swapped for an empty one before cancelling, so the end callback fired
        // by cancel does not start another turn on the left screen.
        vinyl.animate().setListener(new AnimatorListenerAdapter() {
        }).cancel();
        super.onDestroy();
    }

    /**
     * Each turn rotates 360 degrees over 3000 ms with a linear interpolator and restarts itself
     * from its end callback. This gives a constant-speed spin that continues until onDestroy
     * replaces the listener.
     */
    private void playAnimation() {
        vinyl.animate().rotationBy(360f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playAnimation();
            }
        }).setDuration(3000).setInterpolator(new LinearInterpolator()).start();
    }

    public void displayStatusBarColor(int color) {
        // The status bar color can only be set from API 21 onward, so older devices keep their
        // default bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be added and translucent status
        // cleared for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

}
