/*
 * Shows the quiz grid and the coin count, lets the user buy a locked quiz or earn coins by
 * watching a rewarded video, and opens the quiz screen. Choices go to MainPresenter, which calls
 * back through the View methods to fill the grid, update the coins, raise popups or move on.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.CoinManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.florent37.androidanalytics.Analytics;
import com.github.florent37.androidanalytics.AnalyticsEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * The quiz list: a cell per quiz and the coins, which buy quizzes and are earned from videos.
 */
public class MainActivity extends BaseActivity implements MainPresenter.View {

    /**
     * Filled by the component in onCreate. It must be set before the adapter's click listener is
     * built, since that method reference captures it.
     */
    @Inject
    MainPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.coins)
    TextView coins;

    /**
     * Created with the activity; displayListQuizz replaces its items.
     */
    private final QuizzAdapter adapter = new QuizzAdapter();

    public static Intent newInstance(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, then ButterKnife.bind, which looks up recyclerView, coins and
        // coinsLayout in it. Injection must precede the presenter method reference below, which
        // would throw on a null presenter.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        MainApplication.getComponent(this).inject(this);
        Analytics.screen("main");

        // Starts loading the video early so it is ready when the coins popup is confirmed. If it
        // is not loaded by then, AdsManager reports a close without reward.
        getAdsManager().loadRewardedVideo(R.string.admob_video_pay_quizz);

        // Two columns of quiz cells; a tapped cell's quiz goes to presenter.onQuizzClicked.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter.setClickListener(presenter::onQuizzClicked));
        // Bound last, so any display call the presenter makes finds the views and adapter ready.
        presenter.bind(this, this);
    }

    @Override
    public void displayListQuizz(List<Quizz> quizz) {
        adapter.setItems(quizz);
    }

    @OnClick(R.id.coinsLayout)
    public void onCoinsClicked() {
        presenter.onCoinsClicked();
    }

    @Override
    public void displayCoins(int currentCoins) {
        coins.setText(String.valueOf(currentCoins));
    }

    @Override
    public void displayPopupBuyQuizz(Quizz quizz) {
        // The title is formatted with CoinManager.PRICE_PLAYLIST. Only confirm asks the presenter
        // to buy; cancel just logs and closes.
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(getString(R.string.popup_buy_quizz, CoinManager.PRICE_PLAYLIST))
                .setCustomImage(quizz.getLogo())
                .setCancelText(getString(android.R.string.no))
                .setConfirmText(getString(android.R.string.yes))
                .setCancelClickListener((SweetAlertDialog sweetAlertDialog) -> {
                    Analytics.event(new AnalyticsEvent("main", "buy_popup", "main_buypopup_cancel"));
                    sweetAlertDialog.dismiss();
                })
                .setConfirmClickListener((SweetAlertDialog sDialog) -> {
                    Analytics.event(new AnalyticsEvent("main", "buy_popup", "main_buypopup_confirm"));
                    presenter.onQuizzBought(quizz);
                    sDialog.dismiss();
                })
                .show();
    }

    @Override
    public void showPopupPayCoins(@StringRes int resText) {
        // resText must take COINS_WIN_PER_VIDEO as its format argument.
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(getString(resText, CoinManager.COINS_WIN_PER_VIDEO))
                .setCustomImage(R.drawable.ic_coin_pay)
                .setCancelText(getString(android.R.string.no))
                .setConfirmText(getString(android.R.string.yes))
                .setCancelClickListener((SweetAlertDialog sweetAlertDialog) -> {
                    Analytics.event(new AnalyticsEvent("main", "coins_popup", "main_coinspopup_cancel"));
                    sweetAlertDialog.dismiss();
                })
                .setConfirmClickListener((SweetAlertDialog sDialog) -> {
                    Analytics.event(new AnalyticsEvent("main", "coins_popup", "main_coinspopup_confirm"));
                    // The popup closes right away, and the outcome arrives later, when the video
                    // closes. Only a rewarded close lets the presenter credit coins. After a shown
                    // video closes, AdsManager loads the next one.
                    getAdsManager().showRewardedVideo(R.string.admob_video_pay_quizz, new AdsManager.AdVideoClosedListener() {
                        @Override
                        public void onAdClosedWithReward() {
                            Analytics.event(new AnalyticsEvent("main", "coins_popup", "main_coinspopup_adshown"));
                            presenter.onCoinsRewardVideoWatched();
                        }

                        @Override
                        public void onAdClosedWithoutReward() {
                            Analytics.event(new AnalyticsEvent("main", "coins_popup", "main_coinspopup_adcancel"));
                        }
                    });
                    sDialog.dismiss();
                })
                .show();
    }

    /**
     * The list gives way to the quiz, as every screen of the game gives way to the next one.
     */
    @Override
    public void displayQuizzScreen() {
        // Calling finish() after starting the quiz takes this list off the back stack.
        startActivity(MusicActivity.newInstance(this));
        finish();
    }
}
