/*
 * Declares an asynchronous source that loads a quiz's playlist as an RxJava Single.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.spotify;

import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import io.reactivex.Single;

public interface SpotifyRepository {

	Single<PlayListModel> loadPlayList(Quizz quizz);
}
