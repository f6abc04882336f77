/*
 * Constraint block that pins an element to the parent's top-start corner by linking its start and
 * top edges to the parent's edges.
 */
package app.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopStartLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val ref = scope.parent
        val parent = ref.start
        scope.start.linkTo(parent)
        val parent2 = ref.top
        scope.top.linkTo(parent2)
    }
}
