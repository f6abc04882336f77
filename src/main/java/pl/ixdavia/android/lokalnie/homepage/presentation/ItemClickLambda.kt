/*
 * Turns a clicked category into an OpenCategoryEffectReducer launched through launchSetEffect on
 * the fragment's navigationHeaderViewModel, read at each call, in that model's viewModelScope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import app.homepage.categories.OpenCategoryEffectReducer
import app.offers.Category

class ItemClickLambda(val fragment: HomepageFragment) : Function1<Category, Unit> {
  override fun invoke(category: Category) {
    val viewModel = fragment.navigationHeaderViewModel
    viewModel.launchSetEffect(viewModel.viewModelScope, OpenCategoryEffectReducer(category))
  }
}
