/*
 * Runs one of three zero-argument actions picked by kind: 0 calls a stored function, 1 dispatches
 * an action on a ListingFragment's view model, and any other value calls c() on an
 * OnBackPressedDispatcher.
 */
package chat.conversation.compose

import actions.ViewModelActionLambda
import androidx.activity.OnBackPressedDispatcher
import app.ui.text.CommonUtils
import kotlin.jvm.internal.Lambda
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class BackPressLambda(val target: Any, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val t = target
        when (kind) {
            0 -> { val fn = t as Function0<*>; fn.invoke() }
            1 -> { val x = t as ListingFragment; val c = x.viewModel; val scope = CommonUtils.viewModelScope(c); c.dispatch(scope, ViewModelActionLambda(c, 1)) }
            else -> { val d = t as OnBackPressedDispatcher; d.c() }
        }
    }
}
