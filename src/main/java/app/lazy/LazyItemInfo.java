/*
 * Read-only view of one laid-out lazy item: its key, offset, size and index.
 */
package app.lazy;

public interface LazyItemInfo {

    Object getKey();

    int getOffset();

    int getSize();

    int getIndex();
}
