/*
 * Holds a lazy list's index and line value as two observable states, plus a cached key and a flag.
 * update validates the index and writes each state only when its value differs, so unchanged
 * values cause no state writes.
 */
package app.lazy;

import app.util.ComposeUtils;

import scope.EmptyState;
import scope.MutableState;

public final class IndexState {

    public IndexState(int index, int line) {
        DataIndex dataIndex = new DataIndex(index);
        EmptyState policy = EmptyState.INSTANCE;
        indexState = ComposeUtils.createMutableState(dataIndex, policy);
        lineCount = ComposeUtils.createMutableState(line, policy);
    }

    public boolean hasCachedIndex;

    public final MutableState indexState;

    public final MutableState lineCount;

    public Object cachedKey;

    public final int getIndex() {
        return ((DataIndex) indexState.getValue()).value;
    }

    public final int getLine() {
        return ((Number) lineCount.getValue()).intValue();
    }

    public final void update(int index, int line) {
        // A negative index throws: update(-1, 0) fails with "Index should be non-negative (-1)".
        // The int is widened to float for this check.
        if (!(index >= 0.0F)) {
            String message = "Index should be non-negative (" + index + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if (index != getIndex()) {
            indexState.setValue(new DataIndex(index));
        }
        if (line != getLine()) {
            lineCount.setValue(line);
        }
    }
}
