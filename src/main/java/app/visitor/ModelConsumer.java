/*
 * A callback that takes one MaxIntrinsicWidthFn value through accept.
 */
package app.visitor;

import app.layout.MaxIntrinsicWidthFn;

public interface ModelConsumer {
    void accept(MaxIntrinsicWidthFn viewModel);
}
