/*
 * Background task that takes the DiskCache lock, trims the cache to its size limit and rebuilds
 * the journal when journalRebuildRequired says so. Failures are recorded as flags on the cache
 * instead of being thrown. Every path returns -1.
 */
package diskcache;

import java.io.IOException;

import bytestream.BlackholeSink;
import bytestream.ByteStreams;
import scheduling.Task;

public final class CacheCleanupTask extends Task {
    public final DiskCache this$0;

    public CacheCleanupTask(DiskCache cache, String name) {
        super(name, true);
        this.this$0 = cache;
    }

    @Override
    public final long runOnce() {
        DiskCache cache = this.this$0;
        synchronized (cache) {
            // A cache that is not yet initialized or is already closed is left untouched.
            if (!cache.initialized || cache.closed) {
                return -1L;
            }
            try {
                cache.trimToSize();
            } catch (IOException e) {
                // A failed trim only sets a flag, so the journal step below still runs.
                cache.trimFailed = true;
            }
            try {
                if (cache.journalRebuildRequired()) {
                    cache.rebuildJournal();
                    cache.redundantOpCount = 0;
                }
            } catch (IOException e) {
                cache.rebuildFailed = true;
                // The journal writer is replaced by a buffer over a BlackholeSink, so later
                // journal writes stop going to the journal that failed to rebuild.
                cache.journalWriter = ByteStreams.buffer(new BlackholeSink());
            }
            return -1L;
        }
    }
}
