/*
 * Run of identical delimiter characters, counted by length, under a block parent.
 */
package markdown.ast;

import render.NodeRenderer;

public final class DelimiterRun extends FlankingNode {
    /**
     * Number of consecutive delimiter characters in the run.
     */
    public int length;
    public char delimiter;

    @Override
    public final void accept(NodeVisitor visitor) {
        ((NodeRenderer) visitor).visit(this);
    }
}
