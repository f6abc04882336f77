package app.markup.delimiter;

import markdown.ast.Literal;
import markdown.delimiter.DelimiterGroup;
import markdown.ext.StrikethroughNode;
import markdown.parser.DelimiterHandler;
import markdown.tree.TreeNode;

public final class StrikethroughDelimiterProcessor implements DelimiterHandler {

    @Override
    public final char getOpeningCharacter() {
        return '~';
    }

    @Override
    public final char getClosingCharacter() {
        return '~';
    }

    @Override
    public final int getMinUse() {
        return '\u0002';
    }

    @Override
    public final int getDelimiterUse(DelimiterGroup opener, DelimiterGroup closer) {
        return (opener.length >= 2 && closer.length >= 2) ? 2 : 0;
    }

    // Moves the nodes between the two delimiters into a strikethrough node and links it in after the opener.
    @Override
    public final void process(Literal opener, Literal closer, int delimiterUse) {
        TreeNode openerNode = (TreeNode)opener.next;

        TreeNode sentinel;
        for(sentinel = new StrikethroughNode(); openerNode != null && openerNode != closer; ) {
            TreeNode next = (TreeNode)openerNode.next;
            sentinel.appendChild(openerNode);
            openerNode = next;
        }

        sentinel.unlink();

        sentinel.next = opener.next;
        if (((TreeNode)sentinel.next) != null) {
            ((TreeNode)sentinel.next).previous = sentinel;
        }

        sentinel.previous = opener;
        opener.next = sentinel;
        sentinel.parent = opener.parent;
        if (((TreeNode)sentinel.next) == null) {
            ((TreeNode)sentinel.parent).lastChild = sentinel;
        }
    }
}
