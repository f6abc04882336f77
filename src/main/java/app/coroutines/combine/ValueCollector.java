/*
 * An Observer that appends every value it receives to a public list in arrival order, nulls
 * included, so the full history can be inspected afterwards.
 */
package app.coroutines.combine;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ValueCollector<T> implements Observer<T> {
    public final ArrayList values;

    public ValueCollector() {
        ArrayList collected = new ArrayList();
        this.values = collected;
    }

    @Override
    public void onChanged(T t) {
        this.values.add(t);
    }
}
