/*
 * Constraint block that pins an element to the parent's top-end corner by linking its top and end
 * edges to the parent's.
 */
package app.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainBaselineLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val ref = scope.parent
        val parent = ref.top
        scope.top.linkTo(parent)
        scope.end.linkTo(ref.end)
    }
}
