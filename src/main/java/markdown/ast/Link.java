/*
 * Link node with destination and title. attributesString prints both in a fixed order, so
 * destination x with title y gives destination=x, title=y.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class Link extends Node {
    public String destination;
    public String title;

    public Link() {
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }

    @Override
    public final String attributesString() {
        StringBuilder sb = new StringBuilder("destination=");
        sb.append(this.destination);
        sb.append(", title=");
        sb.append(this.title);
        return sb.toString();
    }

    /**
     * The int is ignored; fields stay null as with the no-argument constructor.
     */
    public Link(int i) {
    }
}
