/*
 * Inline code span holding its raw text; rendered by NodeRenderer.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class Code extends Node {
    public String literal;

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
