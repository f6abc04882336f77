/*
 * Holds one selectable item condition with its display title and description.
 */
package offer.parameters

data class ConditionEntry(val condition: String, val title: String, val description: String)
