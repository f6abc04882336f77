/*
 * Single-character delimiter node; as a FlankingNode it must sit under a block parent.
 */
package markdown.ast;

import render.NodeRenderer;

public final class CharacterNode extends FlankingNode {
    /**
     * The character this node stands for in the source text.
     */
    public char delimiterChar;

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
