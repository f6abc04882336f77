/*
 * Constraint block that pins an element to the parent's bottom-start corner by linking its bottom
 * and start edges to the parent's edges.
 */
package app.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val ref = scope.parent
        val parent = ref.bottom
        scope.bottom.linkTo(parent)
        val parent2 = ref.start
        scope.start.linkTo(parent2)
    }
}
