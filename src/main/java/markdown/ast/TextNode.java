/*
 * Plain text node holding its characters in text.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class TextNode extends Node {
    public String text;

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
