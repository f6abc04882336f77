/*
 * Holds a growable vector of Interval ranges. Each Interval is a validated pair of start and end
 * values with equality by value.
 */
package app.lazy;

import collection.MutableVector;

import text.StringBuilders;

public final class IntervalList {

    public final MutableVector<Interval> intervals;

    public IntervalList() {
        // The vector starts with room for 16 intervals and size 0; the backing array is assigned
        // directly to its fields.
        Interval[] content = new Interval[16];
        MutableVector vector = new MutableVector<>();
        vector.content = content;
        vector.size = 0;
        this.intervals = vector;
    }

    /**
     * Range of indexes from start to end.
     */
    public static final class Interval {
        public final int start;
        public final int end;

        /**
         * A failed check throws from the constructor, so no invalid Interval is ever returned.
         * start must be at least 0 and end at least start. Interval(3, 3) is allowed, while
         * Interval(3, 2) and Interval(-1, 0) throw "Failed requirement."
         */
        public Interval(int start, int end) {
            this.start = start;
            this.end = end;
            boolean condition = false;
            if (start >= 0) {
                condition = true;
            }
            if (!condition) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (end < start) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Interval != true) {
                return false;
            }
            Interval interval = (Interval) other;
            if (this.start != interval.start) {
                return false;
            }
            if (this.end != interval.end) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computes 31 times the hash of start plus the hash of end, consistent with equals
            // comparing both fields; for (2, 5) this gives 67.
            return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Interval(start=");
            sb.append(this.start);
            sb.append(", end=");
            return StringBuilders.closeWith(sb, this.end, ')');
        }
    }
}
