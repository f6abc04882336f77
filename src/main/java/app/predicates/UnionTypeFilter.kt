package app.predicates

import Fa.P_2
import Fa.Q_2
import sb.g0_2

/**
 * A null or non-g0_2 argument throws on the cast rather than returning false.
 */
object UnionTypeFilter : (Any?) -> Boolean {
    // True when the classifier is either a P_2 or a Q_2.
    override fun invoke(type: Any?): Boolean = (type as g0_2).N0().a().let { it != null && (it is P_2 || it is Q_2) }
}
