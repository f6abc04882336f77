/*
 * A ModelConsumer whose accept ignores the value it is given.
 */
package app.visitor;

import app.layout.MaxIntrinsicWidthFn;

public final class NoOpModelConsumer implements ModelConsumer {
    @Override
    public void accept(MaxIntrinsicWidthFn viewModel) {
        // Do nothing
    }
}
