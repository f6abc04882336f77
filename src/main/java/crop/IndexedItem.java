/*
 * Pairs a value of any type with an integer index.
 */
package crop;

public final class IndexedItem<T> {
    public final T value;
    public final int index;

    public IndexedItem(T value, int index) {
        this.value = value;
        this.index = index;
    }
}
