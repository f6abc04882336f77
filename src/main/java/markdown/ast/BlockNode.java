/*
 * Base for block-level nodes that only allows another block node as parent, so inline nodes can
 * never contain a block.
 */
package markdown.ast;

import node.Node;

public abstract class BlockNode extends Node {
    @Override
    public final Node getParent() {
        // The cast holds because setParent admits only BlockNode parents.
        return (BlockNode) this.parent;
    }

    @Override
    public final void setParent(Node parent) {
        // A null parent also fails this test and throws, so a block cannot be detached by setting
        // its parent to null.
        if (parent instanceof BlockNode) {
            this.parent = parent;
            return;
        }
        throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
    }
}
