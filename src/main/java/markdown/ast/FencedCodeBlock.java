/*
 * Fenced code block that records the fence shape along with the info text and raw content.
 */
package markdown.ast;

import render.NodeRenderer;

public final class FencedCodeBlock extends BlockNode {
    public char fenceChar;
    /**
     * Columns of indentation before the opening fence.
     */
    public int fenceIndent;
    public int fenceLength;
    public String info;
    public String literal;

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
