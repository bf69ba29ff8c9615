package app.eltavel.blindtest.musicquizz.app.blindtest.screens.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.androidanalytics.Analytics;
import com.github.florent37.androidanalytics.AnalyticsEvent;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    @Inject
    GameManager gameManager;
    @BindView(R.id.vinyl)
    View vinyl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binds vinyl, which playAnimation() needs before it runs.
        ButterKnife.bind(this);
        MainApplication.getComponent(this).inject(this);
        Analytics.screen("splash");

        getAdsManager().loadInterstitial(R.string.admob_video_pay_quizz).subscribe();
        getAdsManager().loadInterstitial(R.string.admob_video_pay_music).subscribe();
        getAdsManager().loadInterstitial(R.string.admob_interstitial_response).subscribe();
        init();

        playAnimation();

        FirebaseMessaging.getInstance().subscribeToTopic("users");
    }

    private void init() {
        gameManager.init()
                .doOnSubscribe(this::registerDisposable)
                .subscribe(success -> {
                    // MainActivity opens only after game setup succeeds, and finish() takes the
                    // splash off the back stack. A failed setup leaves the splash up.
                    startActivity(MainActivity.newInstance(this));
                    finish();
                }, Throwable::printStackTrace);
    }

    @Override
    public void onBackPressed() {
        Analytics.event(new AnalyticsEvent("splash", "backpressed", "splash_backpressed"));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The listener is swapped for an empty one before cancelling, so the end callback fired
        // by cancel does not start another turn on the left screen.
        vinyl.animate().setListener(new AnimatorListenerAdapter() {
        }).cancel();
        super.onDestroy();
    }

    // rotates the vinyl one full turn, then restarts itself to spin until onDestroy
    private void playAnimation() {
        // rotationBy is relative, so the view's rotation grows by 360 each cycle. The linear
        // interpolator keeps the speed constant where one turn joins the next.
        vinyl.animate().rotationBy(360).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playAnimation();
            }
        }).setDuration(3000).setInterpolator(new LinearInterpolator()).start();
    }
}
