package app.predicates

import Fa.P_2
import Fa.Q_2
import sb.g0_2

/**
 * A null or non-g0_2 argument throws on the cast instead of returning false.
 */
object NestedTypeFilter : (Any?) -> Boolean {
    // True when the classifier is a Q_2 whose owner is a P_2.
    override fun invoke(type: Any?): Boolean = (type as g0_2).N0().a().let { it != null && it is Q_2 && (it.f_5() is P_2) }
}
