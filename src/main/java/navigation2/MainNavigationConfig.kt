/*
 * Groups the destination ids used by main navigation; every id except
 * fragmentsWithBottomNavigation defaults to a generated resource id.
 */
package navigation2

import pl.ixdavia.android.lokalnie.R

data class MainNavigationConfig(
    val moreFragmentId: Int = R.id.moreFragment,
    val homepageFragmentId: Int = R.id.key_bond,
    val gdprFragmentId: Int = R.id.gdprFragment,
    val fragmentsWithBottomNavigation: Set<Int>,
    val onboardingFragmentId: Int = R.id.serviceGuideFragment,
    val storiesFragmentId: Int = R.id.storiesFragment,
)
