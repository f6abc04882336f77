package app.session;

import androidx.lifecycle.i_2;

/**
 * Session view with attach and detach lifecycle, state access and clearing.
 */
public interface SessionView {
    void attach();
    i_2 getState();
    void detach();
    void clear();
}
