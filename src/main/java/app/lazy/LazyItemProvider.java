/*
 * Item provider that also exposes the item intervals and the list of header indexes.
 */
package app.lazy;

import java.util.List;

import lazylayout.LazyLayoutItemProvider;

public interface LazyItemProvider extends LazyLayoutItemProvider {

    ItemIntervals getIntervals();

    List<Integer> getHeaderIndexes();
}
