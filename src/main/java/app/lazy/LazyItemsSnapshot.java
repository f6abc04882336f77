/*
 * Serves lazy-list items from observed state. Intervals and header indexes are read from the
 * state's current value on each call. Keys, content types, counts, the key-to-index map and item
 * composition go to an IntervalItemProvider built on the same state.
 */
package app.lazy;

import lazylayout.IntervalItemProvider;
import lazylayout.LazyLayoutItemProvider;

import scope.Composer;
import scope.ComposerKt;
import scope.DerivedState;
import scope.State;

import java.util.List;
import java.util.Map;

public final class LazyItemsSnapshot implements LazyItemProvider, LazyLayoutItemProvider {

    public final IntervalItemProvider intervalProvider;
    public final State<LazyItemsContent> stateHolder;

    public LazyItemsSnapshot(DerivedState state) {
        this.stateHolder = state;
        this.intervalProvider = new IntervalItemProvider(state);
    }

    @Override
    public final Object getContentType(int i) {
        return this.intervalProvider.getContentType(i);
    }

    @Override
    public final ItemIntervals getIntervals() {
        return this.stateHolder.getValue().intervals;
    }

    @Override
    public final List<Integer> getHeaderIndexes() {
        return this.stateHolder.getValue().headerIndexes;
    }

    @Override
    public final Map<Object, Integer> getKeyIndexMap() {
        return this.intervalProvider.getKeyIndexMap();
    }

    @Override
    public final void item(int i, Composer composer, int flags) {
        // Wraps item composition in a replaceable group with a fixed key so the composer can match
        // it across recompositions; the start and end calls must stay paired.
        composer.startReplaceableGroup(-203667997);
        ComposerKt.AnimationState animationState = ComposerKt.ANIMATION_STATE;
        // Masks the flags with 14, which keeps bits 1 to 3 and drops the rest before passing them
        // on.
        this.intervalProvider.item(i, composer, flags & 14);
        composer.endReplaceableGroup();
    }

    @Override
    public final int getItemCount() {
        return this.intervalProvider.getItemCount();
    }

    @Override
    public final Object getKey(int i) {
        return this.intervalProvider.getKey(i);
    }
}
