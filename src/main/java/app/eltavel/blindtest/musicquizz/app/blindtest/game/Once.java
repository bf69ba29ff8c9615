/*
 * Records whether the user has started a quizz at least once.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

public interface Once {

    boolean hasAlreadyStartedAQuizz();

    void setHasAlreadyStartedAQuizz();
}
