/*
 * Looks up FinishedActivity's views by id, writes them into its annotated fields, and wires the
 * start-again click to onStartAgainClicked; unbind reverses all of this. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView, which
 * FinishedActivity calls before binding.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.eltavel.blindtest.musicquizz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishedActivity_ViewBinding implements Unbinder {
  private FinishedActivity target;

  private View startAgainView;

  @UiThread
  public FinishedActivity_ViewBinding(FinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishedActivity_ViewBinding(final FinishedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the string names the field
    // in that error message.
    target.vinyl = Utils.findRequiredView(source, R.id.vinyl, "field 'vinyl'");
    target.headerBackground = Utils.findRequiredView(source, R.id.headerBackground, "field 'headerBackground'");
    target.backgroud = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroud'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.startAgain, "field 'startAgain' and method 'onStartAgainClicked'");
    target.startAgain = view;
    // The view is kept separately so that unbind can still clear its listener after the target's
    // fields are nulled.
    startAgainView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not launch MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vinyl = null;
    target.headerBackground = null;
    target.backgroud = null;
    target.startAgain = null;

    // Clearing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    startAgainView.setOnClickListener(null);
    startAgainView = null;
  }
}
