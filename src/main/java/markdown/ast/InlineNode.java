package markdown.ast;

import node.Node;
import render.NodeRenderer;

/**
 * Base for inline nodes; accept is final, so every subclass dispatches to the InlineNode overload
 * of visit.
 */
public abstract class InlineNode extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
