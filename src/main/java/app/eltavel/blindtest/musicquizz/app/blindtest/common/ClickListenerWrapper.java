/*
 * Holds an optional listener and runs a callback against it only when one is set, so callers need
 * no null checks; setting null turns clicks into no-ops.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.common;

public class ClickListenerWrapper<T> {

    T listener;

    public void setListener(T listener) {
        this.listener = listener;
    }

    public void onClick(Callback<T> callback) {
        if (listener != null) {
            callback.onClick(listener);
        }
    }

    public interface Callback<T> {
        void onClick(T listener);
    }
}
