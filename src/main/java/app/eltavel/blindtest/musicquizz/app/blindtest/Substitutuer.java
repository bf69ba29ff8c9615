/*
 * Replaces a track's word to find with the substitute that the quiz registers for that track's id,
 * and its image when the substitute has one. The same MusicModel is changed in place and returned.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest;

import android.content.Context;

import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Substitute;

public class Substitutuer {
  private final Context appContext;

  public Substitutuer(Context appContext) {
    this.appContext = appContext;
  }

  public MusicModel substitute(Quizz quizz, MusicModel musicModel) {
    if (quizz.getSubstitutes().containsKey(musicModel.getId())) {
      Substitute substitute = quizz.getSubstitutes().get(musicModel.getId());
      // The substitute keeps a string resource id, which is resolved through the application
      // context.
      musicModel.setWordToFind(appContext.getString(substitute.getStringId()));
      String substituteImageUrl = substitute.getImageUrl();
      if (substituteImageUrl != null) {
        musicModel.setImageUrl(substituteImageUrl);
      }
    }
    return musicModel;
  }
}
