package markdown.ast;

/**
 * Marker type for visitors; every accept shown casts it to NodeRenderer, so any other
 * implementation fails with a ClassCastException.
 */
public interface NodeVisitor {
}
