/*
 * Line break node; either constructor leaves it with no state.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class LineBreak extends Node {
    public LineBreak() {
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }

    /**
     * Takes an unused int and does nothing more than the no-argument constructor.
     */
    public LineBreak(int i) {
    }
}
