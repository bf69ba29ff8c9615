/*
 * Connects a MusicFragment to its inflated layout by looking up each view by id and storing it in
 * the fragment's fields. It also wires the skip, album and coins-layout clicks to the fragment's
 * handlers. The constructor does all lookups at once, and each required lookup throws if the id is
 * absent or the view has the wrong type. unbind undoes both the fields and the listeners, and may
 * be called only once per binding.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.PlayerView;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.LetterKeyboardView;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.WordView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MusicFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null value is how a second unbind is detected.
   */
  private MusicFragment target;

  private View skipView;

  private View albumView;

  private View coinsLayoutView;

  @UiThread
  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, which is also stored in a private field so
    // unbind can detach its listener later.
    View view;
    target.wordView = Utils.findRequiredViewAsType(source, R.id.wordView, "field 'wordView'", WordView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardView, "field 'keyboardView'", LetterKeyboardView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", PlayerView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClicked'");
    target.skip = view;
    skipView = view;
    // The debouncing listener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap calls onSkipClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onAlbumClicked'");
    target.album = view;
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'title'", TextView.class);
    target.headerBackground = Utils.findRequiredView(source, R.id.headerBackground, "field 'headerBackground'");
    target.coins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coins'", TextView.class);
    // The coins layout has no field on the fragment; only its click is bound, so the view is held
    // solely in coinsLayoutView.
    view = Utils.findRequiredView(source, R.id.coinsLayout, "method 'onCoinsClicked'");
    coinsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second unbind hits the null check and
    // throws instead of nulling fields twice.
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordView = null;
    target.keyboardView = null;
    target.playerView = null;
    target.question = null;
    target.skip = null;
    target.album = null;
    target.title = null;
    target.headerBackground = null;
    target.coins = null;

    // The anonymous listeners capture the fragment, so they are removed so that the views stop
    // referencing it.
    skipView.setOnClickListener(null);
    skipView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    coinsLayoutView.setOnClickListener(null);
    coinsLayoutView = null;
  }
}
