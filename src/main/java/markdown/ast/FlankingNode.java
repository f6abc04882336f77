/*
 * Base for delimiter nodes that records whether the delimiter is flanking.
 */
package markdown.ast;

public abstract class FlankingNode extends BlockNode {
    public boolean flanking;
}
