package app.lazy;

import lazylayout.LazyLayoutMeasureScope;

import unit.Constraints;
import unit.ConstraintsFactory;

/**
 * Measures one lazy item by index and hands its key and placeables to the item factory.
 */
public final class ItemProvider {

    public final LazyItemProvider itemsProvider;

    /**
     * Holds packed constraints passed to measure, not a count. They are unbounded along the scroll
     * axis and capped across it at the parent's max width when vertical, or max height when
     * horizontal.
     */
    public final long spanCount;

    public final LazyLayoutMeasureScope measureScope;

    public final ItemFactory itemFactory;


    public ItemProvider(long constraints, boolean vertical, LazyItemProvider provider, LazyLayoutMeasureScope measureScope, MeasuredItemFactory itemFactory) {
        this.itemsProvider = provider;
        this.measureScope = measureScope;
        this.itemFactory = itemFactory;
        this.spanCount = ConstraintsFactory.create(
                vertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE,
                vertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints),
                5);
    }

    /**
     * The key and the measurement both come from the same index, so the index must be valid for
     * both the provider and the measure scope.
     */
    public final LazyItem getItem(int index) {
        Object key = itemsProvider.getKey(index);
        return itemFactory.createItem(index, key, measureScope.measure(index, spanCount));
    }
}
