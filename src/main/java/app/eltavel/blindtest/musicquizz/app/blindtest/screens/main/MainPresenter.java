/*
 * Drives the quiz-selection screen: on start it gives the view every quiz from GameManager, and on
 * each resume of the lifecycle owner it redraws the coin count. A quiz tap goes through
 * onQuizzClicked, which either starts the quiz, asks the view to confirm a purchase, or asks the
 * view to offer coins. Confirmed purchases come back through onQuizzBought. Starting a quiz runs
 * GameManager.selectQuizz on a new thread. Back on the main thread it opens the quiz screen,
 * subscribes to the quiz's messaging topic and records in Once that a quiz was started, which ends
 * the free first quiz.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import android.arch.lifecycle.LifecycleOwner;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.AbstractPresenter;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.Once;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import com.google.firebase.messaging.FirebaseMessaging;

import florent37.github.com.rxlifecycle.RxLifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends AbstractPresenter<MainPresenter.View> {

    private final GameManager gameManager;
    private final Once once;

    @Inject
    public MainPresenter(GameManager gameManager, Once once) {
        this.gameManager = gameManager;
        this.once = once;
    }

    @Override
    public void bind(LifecycleOwner lifecycleOwner, View view) {
        super.bind(lifecycleOwner, view);
        // Fires on every resume, not just the first, so coins spent or earned on other screens
        // show when the player comes back.
        RxLifecycle.with(lifecycleOwner)
                .onResume()
                .subscribe(event -> updateCoins());
    }

    @Override
    protected void start() {
        // The list holds bought and unbought quizzes alike; whether a cell looks locked is decided
        // per cell by QuizzViewHolder.
        getView().displayListQuizz(gameManager.getAllQuizz());
    }

    private void selectQuizz(Quizz quizz) {
        // The selection work runs off the main thread, while the result is observed on the main
        // thread because the view calls inside touch the UI.
        gameManager.selectQuizz(quizz)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getView().displayQuizzScreen();
                    FirebaseMessaging.getInstance().subscribeToTopic(quizz.getKey());
                    // The flag is set only after a selection emits a result, so if selection never
                    // completes, the next tap still takes the free-quiz path.
                    once.setHasAlreadyStartedAQuizz();
                });
    }

    public void onQuizzClicked(Quizz quizz) {
        // The first quiz a player starts is granted for free
        if (!once.hasAlreadyStartedAQuizz()) {
            // The free quiz is recorded as bought before it starts, so once the flag is set it
            // takes the isBought branch and later taps open it directly.
            gameManager.onQuizzBought(quizz);
            selectQuizz(quizz);
        } else {
            // With a quiz already started: bought goes straight to selection; unbought but
            // affordable shows the purchase confirmation; otherwise the coin popup uses the
            // quiz-specific message.
            if (quizz.isBought()) {
                selectQuizz(quizz);
            } else {
                if (gameManager.canPayQuizz(quizz)) {
                    getView().displayPopupBuyQuizz(quizz);
                } else {
                    getView().showPopupPayCoins(R.string.popup_buy_coins_message_quizz);
                }
            }
        }
    }

    public void onCoinsRewardVideoWatched() {
        // The coin display is refreshed right away rather than waiting for the next resume.
        gameManager.onCoinsRewardVideoWatched();
        updateCoins();
    }

    private void updateCoins() {
        getView().displayCoins(gameManager.getCurrentCoins());
    }

    public void onCoinsClicked() {
        // Uses the general message, unlike the quiz-specific text shown when a quiz can't be
        // afforded.
        getView().showPopupPayCoins(R.string.popup_buy_coins_message);
    }


    /**
     * Reached once the player confirms the purchase popup; the purchase is recorded first, then
     * the quiz starts along the same path as a free quiz.
     */
    public void onQuizzBought(Quizz quizz) {
        gameManager.onQuizzBought(quizz);
        selectQuizz(quizz);
    }

    public interface View extends AbstractPresenter.View {
        void displayListQuizz(List<Quizz> quizz);

        void displayPopupBuyQuizz(Quizz quizz);

        void showPopupPayCoins(int resText);

        void displayCoins(int currentCoins);

        void displayQuizzScreen();
    }
}
