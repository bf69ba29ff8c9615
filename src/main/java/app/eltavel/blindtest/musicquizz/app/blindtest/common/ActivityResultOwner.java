/*
 * Exposes a stream of activity results to components that observe them.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import io.reactivex.Observable;

public interface ActivityResultOwner {

  Observable<ActivityResult> getActivityResult();
}
