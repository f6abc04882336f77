/*
 * Inline markdown node type that declares no members beyond those of InlineNode.
 */
package app.service;

import markdown.ast.InlineNode;

public class WorkerService extends InlineNode {
}
