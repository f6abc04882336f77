/*
 * Forced line break node; handed to a NodeRenderer when visited.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class HardBreak extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
