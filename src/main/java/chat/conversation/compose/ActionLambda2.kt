/*
 * Bundles several no-argument actions into one Function0 whose body is picked by kind. target is
 * cast to the type that kind needs, so a mismatched pair only throws ClassCastException when
 * invoked.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.categories3.RetryCoroutine
import app.ui.text.CommonUtils
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment
import brironor.ReduxViewModel

@Suppress("unused")
class ActionLambda2(val target: Any?, val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        // Clears the shared visibility flag; AnimatedVisibilityContent passes this kind as the
        // reset-visible click.
        0 -> { target as MutableState<Boolean>; target.value = false; Unit }
        1 -> {
            target as CategoriesFragment
            val viewModel = target.categoriesViewModel
            val scope = CommonUtils.scopeOf(viewModel)
            val retry = RetryCoroutine(null, viewModel)
            viewModel.dispatch(scope, ReduxViewModel.Action(scope, retry))
            Unit
        }
        // Any kind other than 0 to 2 returns the fragment's arguments, and throws
        // IllegalStateException naming the fragment when they are null.
        2 -> { target as MoreFragment; target.viewModel.reload(); Unit }
        else -> { target as Fragment; target.arguments ?: error("Fragment $target has null arguments") }
    }
}
