/*
 * Links a MusicResponseFragment to its layout by finding each required view by id and assigning it
 * to the fragment's fields. It also attaches the Next and Spotify clicks to the fragment's
 * handlers. A missing id or wrong view type makes the constructor throw. unbind clears the fields
 * and listeners, and a second call throws.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MusicResponseFragment_ViewBinding implements Unbinder {
  private MusicResponseFragment target;

  /**
   * The next and Spotify views have no fields on the fragment, so these private references are the
   * only way unbind can reach them.
   */
  private View nextView;

  private View playWithSpotifyView;

  @UiThread
  public MusicResponseFragment_ViewBinding(final MusicResponseFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'imageView'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.headerBackground = Utils.findRequiredView(source, R.id.headerBackground, "field 'headerBackground'");
    target.song = Utils.findRequiredViewAsType(source, R.id.song, "field 'song'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.coins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextClicked'");
    nextView = view;
    // Debounced, so a fast double tap on Next runs onNextClicked once rather than reporting the
    // result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_with_spotify, "method 'onPlayWithSpotifyClicked'");
    playWithSpotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayWithSpotifyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first so a repeated unbind throws at the check instead of acting twice.
    MusicResponseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.background = null;
    target.headerBackground = null;
    target.song = null;
    target.artist = null;
    target.coins = null;

    // Listeners hold the fragment, so they are detached so that the views no longer keep it
    // reachable.
    nextView.setOnClickListener(null);
    nextView = null;
    playWithSpotifyView.setOnClickListener(null);
    playWithSpotifyView = null;
  }
}
