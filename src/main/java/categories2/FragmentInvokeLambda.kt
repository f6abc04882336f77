/*
 * Runs a retry for one of two screens. Id 0 launches a RetryCoroutine on the categories view
 * model's viewModelScope through launchWithState, and any other id calls retry on the more
 * screen's view model. The fragment is cast to match the id, so pairing an id with the wrong
 * fragment type throws ClassCastException.
 */
package categories2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.categories3.CategoriesViewModel
import app.categories3.RetryCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment
import brironor.ReduxViewModel

// No-argument action shared by the categories and the more screen; id 0 selects the categories screen.
public class FragmentInvokeLambda(fragment: Fragment, id: Int) : Lambda<Unit>(0), Function0<Unit> {
    public final val id: Int
    public final val fragment: Fragment

    init {
        this.id = id
        this.fragment = fragment
    }

    public override fun invoke() {
        when (this.id) {
            0 -> {
                val owner: CategoriesViewModel = (this.fragment as CategoriesFragment).categoriesViewModel
                val scope: CoroutineScope = owner.viewModelScope
                // The same viewModelScope is handed to launchWithState both directly and inside
                // the ScopedTask.
                val coroutine: RetryCoroutine = RetryCoroutine(null, owner)
                owner.launchWithState(scope, ReduxViewModel.ScopedTask(scope, coroutine))
            }
            else -> {
                (this.fragment as MoreFragment).viewModel.retry()
            }
        }
        return Unit
    }
}
