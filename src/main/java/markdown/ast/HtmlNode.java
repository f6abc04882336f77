/*
 * Raw HTML node split into opening tag, body and closing tag strings.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class HtmlNode extends Node {
    public String body;
    public String close;
    public String open;

    public HtmlNode() {
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }

    /**
     * Leaves all three strings null, the same as the no-argument constructor.
     */
    public HtmlNode(int i) {
    }
}
