/*
 * Indented code block whose text is kept raw in literal.
 */
package markdown.ast;

import render.NodeRenderer;

public final class CodeBlock extends BlockNode {
    public String literal;

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
