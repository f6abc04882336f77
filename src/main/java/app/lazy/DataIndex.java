/*
 * Immutable int wrapper with equality by value. IndexState stores it in observable state, so two
 * instances holding the same number count as equal.
 */
package app.lazy;

public final class DataIndex {

    public DataIndex(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataIndex) {
            DataIndex obj2 = (DataIndex) obj;
            return value == obj2.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "DataIndex(value=" + value + ")";
    }

    public final int value;
}
