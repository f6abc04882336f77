package app.core.compat;

import Jb.d0_2;
import Jb.f0_2;

public final class ChannelHolder {
    /**
     * Final, so every reader of this holder shares one channel instance.
     */
    public final d0_2 channel = f0_2.b(0, 0, null, 7);
}
