package offers

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.hilt.ui.OffersFragment
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType

/**
 * The two tabs of "my offers" (AllOffersFragment): active and finished offers, each an OffersFragment that reads
 * its tab under "offers_type_argument".
 */
class AllOffersPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val titles = listOf(R.string.all_offers_tab_active, R.string.all_offers_tab_finished)

    override fun getItemCount(): Int = OffersTabType.values().size

    override fun createFragment(position: Int): Fragment =
        OffersFragment().apply { arguments = bundleOf("offers_type_argument" to OffersTabType.values()[position]) }
}
