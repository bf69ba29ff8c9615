/*
 * Drives the music-guessing screen by taking the current track and quiz from the game manager,
 * choosing the word the player must find, and pushing each result to the view through onView. The
 * preview player resumes and pauses with the lifecycle owner's resume and pause events, toggles on
 * taps, and is released on unbind. Skip and album hints take two steps: a click checks whether the
 * game manager can pay and opens either a confirmation popup or a buy-coins popup, and the
 * matching paid method then charges, refreshes the coin count and disables that button.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music;

import android.arch.lifecycle.LifecycleOwner;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.AbstractPresenter;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player.PreviewPlayer;

import florent37.github.com.rxlifecycle.RxLifecycle;

import javax.inject.Inject;

import timber.log.Timber;

public class MusicFragmentPresenter extends AbstractPresenter<MusicFragmentPresenter.View> {

    private final GameManager gameManager;
    private final PreviewPlayer previewPlayer;

    private MusicModel musicModel;
    private Quizz quizz;

    @Inject
    public MusicFragmentPresenter(GameManager gameManager, PreviewPlayer previewPlayer) {
        this.gameManager = gameManager;
        this.previewPlayer = previewPlayer;
    }

    @Override
    public void bind(LifecycleOwner lifecycleOwner, View view) {
        super.bind(lifecycleOwner, view);
        RxLifecycle.with(lifecycleOwner).onResume()
                .doOnSubscribe(this::call)
                .subscribe(event -> {
                    previewPlayer.resume();
                    updateCoins();
                });

        RxLifecycle.with(lifecycleOwner).onPause()
                .doOnSubscribe(this::call)
                .subscribe(event -> {
                    previewPlayer.pause();
                });
    }

    @Override
    protected void start() {
        // The listener is set before onMusicClicked runs at the end of this method, so the view is
        // told when the first playback starts.
        previewPlayer.setPlayerListener(new PreviewPlayer.PlayerListener() {
            @Override
            public void onPlayerStarted() {
                onView(View::onPlayerStarted);
            }

            @Override
            public void onPlayerStoped() {
                onView(View::onPlayerStoped);
            }
        });
        // Track and quiz are kept in fields because askForArtist, onMusicClicked and the deferred
        // view lambdas read them later.
        musicModel = gameManager.getCurrentMusic();
        quizz = gameManager.getCurrentQuizz();
        Timber.tag("music_to_found").d(musicModel.getId() + " " + musicModel.getArtist() + " " + musicModel.getTitle() + " " + musicModel.getWordToFind());

        onView(view -> view.preloadImage(musicModel.getImageUrl()));

        onView(view -> view.displayHeaderText(quizz.getName()));
        onView(view -> view.displayHeaderColor(quizz.getColor()));

        // A substitute word wins over both artist and title, and the view is then told the answer
        // is not an artist.
        if (musicModel.hasSubstitute()) {
            onView(view -> {
                view.loadWord(musicModel.getWordToFind());
                view.askForArtist(false);
            });
        } else {
            if (askForArtist()) {
                onView(view -> {
                    view.loadWord(musicModel.getArtist());
                    view.askForArtist(true);
                });
            } else {
                onView(view -> {
                    view.loadWord(musicModel.getTitle());
                    view.askForArtist(false);
                });
            }
        }
        onMusicClicked();
    }

    // The shorter of artist and title is the word to guess
    private boolean askForArtist() {
        return musicModel.getArtist().length() < musicModel.getTitle().length();
    }

    /**
     * Works as a play/pause toggle on the player's state: paused resumes, stopped plays the
     * track's preview URL, playing pauses, and any other state does nothing. Because start calls
     * it once, a stopped player begins the preview as soon as the screen opens.
     */
    public void onMusicClicked() {

        switch (previewPlayer.getState()) {

            case PAUSED:
                previewPlayer.resume();
                break;

            case STOPED:
                previewPlayer.play(musicModel.getPreviewUrl());
                break;

            case PLAYING:
                previewPlayer.pause();
                break;
        }
    }

    @Override
    public void unbind() {

        // The player is released before the base class unbinds the view.
        previewPlayer.release();
        super.unbind();
    }

    public void onWordFound() {

        // Reports the answer as found; onSkipPaid sends false for a skipped track.
        onView(view -> view.showResponse(true));
    }

    /**
     * Only opens a popup; no coins are spent until onSkipPaid runs.
     */
    public void onSkipClicked() {
        if (gameManager.canPaySkip()) {
            getView().displayPopupSkip();
        } else {
            getView().showPopupPayCoins(R.string.popup_buy_coins_message_skip);
        }
    }

    /**
     * Charges the skip through the game manager, shows the new balance, disables the skip button,
     * then reveals the answer as not found.
     */
    public void onSkipPaid() {
        gameManager.onSkipClicked();
        updateCoins();
        getView().setSkipButtonEnabled(false);
        onView(view -> view.showResponse(false));
    }

    public void onAlbumClicked() {
        if (gameManager.canPayAlbum()) {
            getView().displayPopupAlbum();
        } else {
            getView().showPopupPayCoins(R.string.popup_buy_coins_message_album);
        }
    }

    /**
     * Reads the balance fresh from the game manager each time; it runs after every coin change and
     * on each resume.
     */
    private void updateCoins() {
        onView(v -> v.displayCoins(gameManager.getCurrentCoins()));
    }

    public void onCoinsRewardVideoWatched() {
        gameManager.onCoinsRewardVideoWatched();
        updateCoins();
    }

    public void onCoinsClicked() {
        getView().showPopupPayCoins(R.string.popup_buy_coins_message);
    }

    /**
     * Counterpart of onAlbumClicked: charges the album hint, refreshes coins, disables the album
     * button and shows the image that start preloaded.
     */
    public void onAlbumPay() {
        gameManager.onAlbumClicked();
        updateCoins();
        getView().setAlbumButtonEnabled(false);
        onView(view -> view.showImage());
    }

    /**
     * Callbacks the screen implements; the presenter reaches them only through onView or getView.
     */
    public interface View extends AbstractPresenter.View {

        void onPlayerStoped();

        void onPlayerStarted();

        void preloadImage(String imageUrl);

        void loadWord(String word);

        void askForArtist(boolean askArtist);

        void showResponse(boolean found);

        void displayHeaderText(int headerText);

        void displayHeaderColor(int headerColor);

        void displayPopupSkip();

        void setSkipButtonEnabled(boolean enabled);

        void displayPopupAlbum();

        void setAlbumButtonEnabled(boolean enabled);

        void showPopupPayCoins(int messageId);

        void showImage();

        void displayCoins(int coins);
    }
}
