/*
 * One cell in the quiz list: it inflates the cell layout, binds its views with ButterKnife and
 * gets a Once from the application's component. bind stores the current Quizz and fills the
 * background, logo and name. The click listener is set once in the constructor and reads the quizz
 * field at click time, so a recycled holder reports whichever quiz it was last bound to.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.ClickListenerWrapper;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.Once;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

public class QuizzViewHolder extends RecyclerView.ViewHolder {

    private static final int LAYOUT = R.layout.cell_quizz;
    @BindView(R.id.imageLayout) View imageLayout;

    @Inject Once once;

    @BindView(R.id.background) ImageView background;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.locked) View locked;

    /**
     * Null until the first bind; the click lambda passes whatever this holds when the tap happens.
     */
    Quizz quizz;

    public QuizzViewHolder(View itemView,
                           ClickListenerWrapper<QuizzAdapter.ClickListener> clickListenerWrapper) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Injection must run here in the constructor, since bind reads once to decide the lock
        // overlay.
        MainApplication.getComponent(itemView.getContext()).inject(this);
        itemView.setOnClickListener(view ->
                clickListenerWrapper.onClick(clickListener -> clickListener.onQuizzClicked(quizz))
        );

    }

    public void bind(Quizz quizz) {
        this.quizz = quizz;
        background.setImageResource(quizz.getImage());
        logo.setImageResource(quizz.getLogo());
        name.setText(quizz.getName());
        // Before any quiz is started, every cell is unlocked, so the first pick is free.
        // Afterwards, only unbought quizzes show the lock.
        locked.setVisibility(once.hasAlreadyStartedAQuizz() && !quizz.isBought() ? View.VISIBLE : View.GONE);
    }

    public static QuizzViewHolder buildFor(ViewGroup parent,
                                           ClickListenerWrapper<QuizzAdapter.ClickListener> clickListenerWrapper) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed only so layout params are resolved.
        return new QuizzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LAYOUT, parent, false), clickListenerWrapper);
    }
}
