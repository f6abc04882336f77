/*
 * Declares the base byte source, reading into a Buffer under a Timeout.
 */
package bytestream;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
