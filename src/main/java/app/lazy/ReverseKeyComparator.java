/*
 * Orders LazyItems by the Integer that the animator's keyIndexMap holds for each key, in the
 * argument order given. The map is read on every comparison, so it should not change during a
 * sort.
 */
package app.lazy;

import app.ui.text.CommonUtils;

import java.util.Comparator;

public final class ReverseKeyComparator<T> implements Comparator {

    public ReverseKeyComparator(ItemPlacementAnimator state) {
        this.state = state;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return CommonUtils.compareNullable((Integer) this.state.keyIndexMap.get(((LazyItem) t).key), (Integer) this.state.keyIndexMap.get(((LazyItem) t2).key));
    }

    public final ItemPlacementAnimator state;
}
