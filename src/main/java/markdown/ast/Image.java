/*
 * Image node carrying a destination and optional title. attributesString joins both, so an image
 * with destination pic.png and title Logo gives destination=pic.png, title=Logo; a null title
 * prints as null.
 */
package markdown.ast;

import node.Node;
import render.NodeRenderer;

public final class Image extends Node {
    public String destination;
    public String title;

    public Image() {
    }

    /**
     * Neither argument is checked, so either may be null.
     */
    public Image(String destination, String title) {
        this.destination = destination;
        this.title = title;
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
}
