/*
 * Coordinates a music quiz session: it keeps the quiz catalogue, tracks progress through the
 * selected quiz's playlist, and routes coin gains and spending to CoinManager. init must complete
 * first; it restores the coin balance, the global answer counter and, for every quiz, its saved
 * state, bought flag and playlist. selectQuizz then sets the current quiz, its playlist and its
 * saved position, which the music, answer and finish methods all read. Each answer persists both
 * the position and the counter through Saver.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyRepository;
import app.eltavel.blindtest.musicquizz.quizz.annees2000.QuizzAnnees2000;
import app.eltavel.blindtest.musicquizz.quizz.annees2000FR.QuizzAnnees2000FR;
import app.eltavel.blindtest.musicquizz.quizz.cartoons.QuizzCartoons;
import app.eltavel.blindtest.musicquizz.quizz.movies.QuizzMovies;
import app.eltavel.blindtest.musicquizz.quizz.rock.QuizzRock;
import app.eltavel.blindtest.musicquizz.quizz.varieteFrancaise.QuizzVarieteFrancaise;
import app.eltavel.blindtest.musicquizz.quizz.videoGames.QuizzVideoGames;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameManager {

    /**
     * Fixed catalogue in display order; init loads saved data into each of these instances, and
     * getAllQuizz hands out this same list.
     */
    private final List<Quizz> quizzList = Arrays.asList(
            new QuizzMovies(),
            new QuizzRock(),
            new QuizzAnnees2000(),
            new QuizzAnnees2000FR(),
            new QuizzVarieteFrancaise(),
            new QuizzVideoGames(),
            new QuizzCartoons());

    public static final int COUNTER_DISPLAY_INTERSTITIAL_EACH = 5;

    private final Saver saver;
    private final SpotifyRepository spotifyRepository;
    private final CoinManager coinManager;

    @Nullable
    private PlayListModel playListModel;

    /**
     * Index into the selected playlist; -1 until selectQuizz restores it, and advanced by one on
     * each answer.
     */
    private int currentState = -1;

    /**
     * Answers given across all quizzes, restored by init and saved after each answer; it drives
     * interstitial frequency.
     */
    private int counter = 0;

    @Nullable
    private Quizz currentQuizz;

    @Inject
    public GameManager(
            Saver saver,
            SpotifyRepository spotifyRepository,
            CoinManager coinManager) {
        this.saver = saver;
        this.spotifyRepository = spotifyRepository;
        this.coinManager = coinManager;
    }

    /**
     * True every fifth answer: a counter of 5 or 10 gives true, 7 gives false, and 0 is excluded
     * so nothing shows before the first answer.
     */
    public boolean displayInterstitial() {
        return counter % COUNTER_DISPLAY_INTERSTITIAL_EACH == 0 && counter > 0;
    }

    @NonNull
    final Single<Boolean> loadQuizz(@NonNull Quizz quizz) {
        String quizzName = quizz.getKey();
        // zip subscribes to all three loads and emits true only once each succeeds; a failure
        // loading the state or the bought flag fails this Single and with it init.
        return Single.zip(
                saver
                        .loadState(quizzName)
                        .doOnSuccess(quizz::setState),
                saver
                        .loadBought(quizzName)
                        .doOnSuccess(quizz::setBought),
                // No saved playlist: fetch it from Spotify, then store it
                saver
                        .loadPlaylist(quizzName)
                        .onErrorResumeNext(throwable -> spotifyRepository.loadPlayList(quizz))
                        .doOnSuccess(loadedPlaylist -> saver.savePlaylist(quizzName, loadedPlaylist)),
                (state, bought, loadedPlaylist) -> true);
    }

    /**
     * Coins are initialised first, then the counter is restored, then every quiz is loaded; toList
     * waits for all of them before emitting true.
     */
    public Single<Boolean> init() {
        return coinManager
                .init()
                .flatMap(ignored -> saver.loadCounter())
                .doOnSuccess((newCounter -> this.counter = newCounter))
                .flatMapObservable(ignored -> Observable.fromIterable(quizzList))
                .flatMapSingle(this::loadQuizz)
                .toList()
                .map(ignored -> true);
    }

    @NonNull
    public MusicModel getMusic(int index) {
        return playListModel.getMusicList().get(index);
    }

    /**
     * The position advances whether or not the track was found; only a found track earns coins.
     * Requires selectQuizz to have set currentQuizz.
     */
    public void onMusicFound(boolean found) {
        currentState++;
        if (found) {
            coinManager.addCoins(CoinManager.COINS_PER_FOUND);
        }
        counter++;
        saver.saveConter(counter);
        saver.saveState(currentQuizz.getKey(), currentState);
    }

    @NonNull
    public List<Quizz> getAllQuizz() {
        return quizzList;
    }

    @NonNull
    public MusicModel getCurrentMusic() {
        return getMusic(currentState);
    }

    /**
     * With 10 tracks, a position of 8 gives 9 < 10, true; a position of 9 gives false, so the last
     * index is 9.
     */
    public boolean hasNextMusic() {
        return currentState + 1 < playListModel.getNumberOfTracks();
    }

    public void finishedGame() {
        currentState = 0;
        saver.saveState(currentQuizz.getKey(), currentState);
    }

    /**
     * The playlist is read only from Saver, relying on init having stored one; the position is
     * loaded after it.
     */
    public Single<Boolean> selectQuizz(@NonNull Quizz quizz) {
        currentQuizz = quizz;
        return saver
                .loadPlaylist(quizz.getKey())
                .doOnSuccess(loadedPLaylist -> playListModel = loadedPLaylist)
                .flatMap(ignored -> saver.loadState(quizz.getKey()))
                // Any failure falls back to state 0
                .onErrorResumeNext(throwable -> Single.just(0))
                .doOnSuccess(state -> currentState = state)
                .map(ignored -> true);
    }

    @Nullable
    public Quizz getCurrentQuizz() {
        return currentQuizz;
    }

    public int getCurrentCoins() {
        return coinManager.get();
    }

    public boolean canPaySkip() {
        return coinManager.canPay(CoinManager.COINS_PER_CLICK_SKIP);
    }

    public boolean canPayAlbum() {
        return coinManager.canPay(CoinManager.COINS_PER_CLICK_ALBUM);
    }

    public void onCoinsRewardVideoWatched() {
        coinManager.addCoins(CoinManager.COINS_WIN_PER_VIDEO);
    }

    public void onAlbumClicked() {
        coinManager.removeCoins(CoinManager.COINS_PER_CLICK_ALBUM);
    }

    public void onSkipClicked() {
        coinManager.removeCoins(CoinManager.COINS_PER_CLICK_SKIP);
    }

    public boolean canPayQuizz(@NonNull Quizz quizz) {
        return coinManager.canPay(CoinManager.PRICE_PLAYLIST);
    }

    /**
     * Updates both the in-memory quiz and its saved bought flag so they agree once the coins are
     * taken.
     */
    public void onQuizzBought(@NonNull Quizz quizz) {
        coinManager.removeCoins(CoinManager.PRICE_PLAYLIST);
        quizz.setBought(true);
        saver.setBought(quizz.getKey(), true);
    }
}
