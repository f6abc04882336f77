package app.dialog;

import O.X0_2;
import O.p0_2;

public final class ChatStateHolder {
    /**
     * Final, so each holder keeps one state object for its whole life.
     */
    public final p0_2 state;

    public ChatStateHolder() {
        this.state = De.b_2.m(null, X0_2.a);
    }
}
