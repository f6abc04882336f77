/*
 * Orders LazyItems by the index that keyIndexMap gives each item's key, with the arguments
 * swapped. Items therefore sort in the reverse of ReverseKeyComparator's order.
 */
package app.lazy;

import app.ui.text.CommonUtils;

import java.util.Comparator;

public final class ReverseItemComparator<T> implements Comparator {

    public ReverseItemComparator(ItemPlacementAnimator state) {
        this.state = state;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return CommonUtils.compareNullable((Integer) this.state.keyIndexMap.get(((LazyItem) t2).key), (Integer) this.state.keyIndexMap.get(((LazyItem) t).key));
    }

    public final ItemPlacementAnimator state;
}
