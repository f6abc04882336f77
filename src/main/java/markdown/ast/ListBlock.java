/*
 * Block node for a list; dispatched to a NodeRenderer.
 */
package markdown.ast;

import render.NodeRenderer;

public final class ListBlock extends BlockNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
