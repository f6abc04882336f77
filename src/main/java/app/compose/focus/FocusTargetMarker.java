/*
 * Empty marker interface tagging delegatable nodes as focus targets.
 */
package app.compose.focus;

import node.DelegatableNode;

public interface FocusTargetMarker extends DelegatableNode {
}
