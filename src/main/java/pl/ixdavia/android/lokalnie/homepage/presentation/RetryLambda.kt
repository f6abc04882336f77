/*
 * Launches NoneEffectReducer on the navigationHeaderViewModel through the same launchSetEffect
 * path ItemClickLambda uses, scoped to that model's viewModelScope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import app.homepage.categories.NoneEffectReducer

class RetryLambda(val fragment: HomepageFragment) : Function0<Unit> {
  override fun invoke() {
    val viewModel = fragment.navigationHeaderViewModel
    viewModel.launchSetEffect(viewModel.viewModelScope, NoneEffectReducer)
  }
}
