/*
 * Heading block; level holds the heading depth.
 */
package markdown.ast;

import render.NodeRenderer;

public final class Heading extends BlockNode {
    public int level;

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
