/*
 * Feeds a list of quizzes to a RecyclerView, creating QuizzViewHolder cells and binding each
 * position to its Quizz. All holders receive the same ClickListenerWrapper object, which is never
 * replaced. So a listener passed to setClickListener reaches holders created before or after the
 * call.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.ClickListenerWrapper;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import java.util.ArrayList;
import java.util.List;

public class QuizzAdapter extends RecyclerView.Adapter<QuizzViewHolder> {


    /**
     * setItems copies entries into this list, so later changes to the caller's list don't reach
     * the adapter until setItems is called again.
     */
    private final List<Quizz> list = new ArrayList<>();
    private ClickListenerWrapper<ClickListener> clickListenerWrapper = new ClickListenerWrapper<>();

    @Override
    public QuizzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return QuizzViewHolder.buildFor(parent, clickListenerWrapper);
    }

    @Override
    public void onBindViewHolder(QuizzViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    public void setItems(List<Quizz> list) {
        this.list.clear();
        this.list.addAll(list);
        // A full refresh: no per-item diff is computed, so every visible cell is rebound.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter itself so setup calls can be chained.
     */
    public QuizzAdapter setClickListener(ClickListener clickListener) {
        this.clickListenerWrapper.setListener(clickListener);
        return this;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface ClickListener {
        void onQuizzClicked(Quizz item);
    }
}
