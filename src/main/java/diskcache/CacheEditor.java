/*
 * Wraps a Source read from one DiskCache entry. On close it decrements that entry's count of open
 * sources under the cache lock. When the count reaches zero and the entry is marked
 * pendingRemoval, the cache removes the entry. The done flag lets the decrement happen only once
 * per wrapper.
 */
package diskcache;

import bytestream.ForwardingSource;
import bytestream.Source;

import java.io.IOException;

import stdlib.Unit;

public final class CacheEditor extends ForwardingSource {
    public boolean done;
    public final Source source;
    public final DiskCache this$0;
    public final DiskCache.Entry entry;

    public CacheEditor(Source source, DiskCache this$0, DiskCache.Entry entry) {
        super(source);
        this.source = source;
        this.this$0 = this$0;
        this.entry = entry;
    }

    // Releases this reader's hold on the entry; the last reader removes an entry waiting for removal.
    @Override
    public final void close() throws IOException {
        // The wrapped source is closed before the done check, so every call to close reaches it,
        // including repeated calls.
        super.close();
        if (this.done) {
            return;
        }
        this.done = true;
        DiskCache cache = this.this$0;
        DiskCache.Entry entry = this.entry;
        synchronized (cache) {
            // Example: with two readers open, sourceCount is 2. The first close leaves 1, and the
            // second reaches 0 and may remove the entry.
            int i = entry.sourceCount - 1;
            entry.sourceCount = i;
            if (i == 0) {
                if (entry.pendingRemoval) {
                    cache.removeEntry(entry);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
