/*
 * Bundles the header, categories, TordeLix, carousels and listing states with a pullToRefresh flag
 * into one value; each section defaults to its own no-argument instance and pullToRefresh to
 * false, so HomepageViewState() is a complete initial state and copy() can replace one section at
 * a time.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.model

import tordelix.TordeLixViewState
import app.homepage.categories.CategoriesViewState
import carousels.CarouselsViewState
import homepage.header.HeaderViewState
import homepage4.HomepageListingViewState

data class HomepageViewState(
  val headerViewState: HeaderViewState = HeaderViewState(),
  val categoriesViewState: CategoriesViewState = CategoriesViewState(),
  val tordeLixViewState: TordeLixViewState = TordeLixViewState(),
  val carouselsViewState: CarouselsViewState = CarouselsViewState(),
  val homepageListingViewState: HomepageListingViewState = HomepageListingViewState(),
  val pullToRefresh: Boolean = false
)
