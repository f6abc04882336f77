/*
 * Builds a LazyItem from an index, its key and the placeables measured for it.
 */
package app.lazy;

import java.util.List;

import layout.Placeable;

public interface ItemFactory {

    LazyItem createItem(int index, Object key, List<? extends Placeable> measurables);

}
