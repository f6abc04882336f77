/*
 * Holds a fixed source together with a mutable size that starts at 262144.
 */
package app.buffer;

import bytestream.g_2;

public final class BufferState {
    public final g_2 source;
    public long size = 262144;

    public BufferState(g_2 bufferedSource) {
        this.source = bufferedSource;
    }
}
