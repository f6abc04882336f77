/*
 * An expand click handler that does nothing; Expandable uses it as its default.
 */
package ui.banner

import kotlin.jvm.internal.Lambda

object EmptyExpandHandler : Lambda<Unit>(1), Function1<Expandable, Unit> {
    override fun invoke(expandable: Expandable) {

    }
}
