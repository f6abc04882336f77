/*
 * Inline node holding literal text. attributesString prefixes the text, so a Literal built from
 * abc gives literal=abc, and one with no text gives literal=null.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class Literal extends Node {
    public String literal;

    public Literal() {
    }

    public Literal(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }

    @Override
    public final String attributesString() {
        StringBuilder sb = new StringBuilder("literal=");
        sb.append(this.literal);
        return sb.toString();
    }
}
