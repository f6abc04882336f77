/*
 * Pairs a placeable with the packed offset it is placed at, as built by LazyItem.position.
 */
package app.lazy;

import layout.Placeable;

public final class PlacedItem {

    public final long offset;

    public final Placeable item;

    public PlacedItem(long offset, Placeable placeable) {
        this.offset = offset;
        this.item = placeable;
    }
}
