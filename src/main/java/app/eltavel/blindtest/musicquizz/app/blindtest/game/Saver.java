/*
 * Defines persistence for each quiz's progress state, bought flag and playlist, keyed by quiz
 * name, plus a global answer counter; saves return nothing while loads return a Single.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;

import io.reactivex.Single;

public interface Saver {

    void saveState(String quizzName, int state);

    Single<Integer> loadState(String quizzName);

    void saveConter(int counter);

    Single<Integer> loadCounter();

    void savePlaylist(String quizzName, PlayListModel loadedPlaylist);

    Single<PlayListModel> loadPlaylist(String quizzName);

    Single<Boolean> loadBought(String quizzName);

    void setBought(String quizzName, boolean bought);
}
