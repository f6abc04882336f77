package bytestream;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    // Marks a bucket as locked while a take() is in progress.
    public static final Segment EMPTY = new Segment(new byte[0], 0, 0, false, false);

    /** The number of hash buckets, a power of two. */
    public static final int HASH_BUCKET_COUNT =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);

    // Atomic refs to the front of each bucket's stack of available segments.
    public static final AtomicReference<Segment>[] hashBuckets =
        new AtomicReference[HASH_BUCKET_COUNT];
    static {
        for (int i = 0; i < HASH_BUCKET_COUNT; i++) {
            hashBuckets[i] = new AtomicReference<Segment>();
        }
    }

    public static final Segment take() {
        // Masking only works because HASH_BUCKET_COUNT is a power of two. For example, 4
        // processors give highestOneBit(7) = 4, so thread ids map to buckets 0 to 3.
        long hashBucketIndex = Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1);

        // This local shadows the static array, which is why the array is reached as
        // SegmentPool.hashBuckets.
        AtomicReference<Segment> hashBuckets = SegmentPool.hashBuckets[(int) hashBucketIndex];

        // Take the first segment.
        Segment first = hashBuckets.getAndSet(EMPTY);
        // EMPTY is compared by identity, so only the sentinel instance marks a locked bucket.
        if (first == EMPTY) {
            // Another thread holds the lock. Don't take a pooled segment.
            return new Segment();
        } else if (first == null) {
            // Release the lock.
            hashBuckets.set(null);

            // The pool was empty. Make a new segment.
            return new Segment();
        } else {
            // There was a segment in the pool! Remove it and re-enable the pool.
            hashBuckets.set(first.next);
            first.next = null;
            // While pooled, limit holds the bucket's byte total, so it must be reset before the
            // segment is reused.
            first.limit = 0;
            return first;
        }
    }

    /**
     * The segment must already be unlinked. Shared segments are dropped, not pooled.
     */
    public static final void recycle(Segment segment) {
        if (! (segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.shared) {
            return; // This segment cannot be recycled.
        }

        long hashBucketIndex = Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1);

        AtomicReference<Segment> hashBuckets = SegmentPool.hashBuckets[(int) hashBucketIndex];

        Segment first = hashBuckets.get();

        if (first == EMPTY) {
            return; // A take() is currently in progress.
        }

        // The front segment's limit is the pool size. Pushing onto 8192 stores 16384, so the 64
        // KiB cap holds eight segments.
        int firstSize = (first != null) ? first.limit : 0;
        if (firstSize >= 64 * 1024) {
            return; // Pool is full.
        }

        // Push 'segment' onto the front of the stack.
        segment.next = first;
        segment.pos = 0;
        segment.limit = firstSize + 8192;
        // This retries only while the front is still first; any other change drops the segment.
        while (!hashBuckets.compareAndSet(first, segment)) {
            if (hashBuckets.get() != first) {
                // A concurrent push() or take() happened; give up.
                segment.next = null;
                break;
            }
        }
    }
}
