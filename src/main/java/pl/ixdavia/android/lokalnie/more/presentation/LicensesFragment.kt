/*
 * Shows a scrollable list from OpenSourceLibraries. onViewCreated wires the toolbar's back button
 * to navigateUp and fills the RecyclerView through an adapter with a single WebsiteDelegate. Each
 * row's click opens its URL through a launcher built by the Hilt-injected factory. The list is
 * submitted last, once the adapter is in place.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import bindings.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.more.items.WebsiteInflater
import app.more.items.WebsiteViewHolder
import javax.inject.Inject
import app.links.LifecycleObserverFactory
import app.list.TypedListAdapter
import app.list.setupRecyclerView
import app.more.LicensesFragmentBase
import app.more.OpenSourceLibraries
import pl.ixdavia.android.lokalnie.uimore.R
import pl.ixdavia.android.lokalnie.uimore.databinding.FragmentLicensesBinding

@AndroidEntryPoint
@Suppress("LeakingThis", "UNCHECKED_CAST")
class LicensesFragment : LicensesFragmentBase(R.layout.fragment_licenses) {

    @Inject lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    private val binding by viewBinding(FragmentLicensesBinding::bind)
    /**
     * Lazy, so the factory is read only on the first row click, after Hilt has injected it. The
     * launcher is bound to the fragment's lifecycle, not the view's.
     */
    private val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // An orientation of 1 is the vertical value of RecyclerView's layout constants. The cast
        // to LicensesAdapter further down assumes this call installs the adapter on binding.items.
        binding.items.setupRecyclerView(
            adapter = LicensesAdapter(
                listOf(
                    WebsiteViewHolder.WebsiteDelegate(
                        WebsiteViewHolder::class.java,
                        WebsiteInflater { url -> customTabsLauncher.launchUrl(requireContext(), url) },
                        null, null, 12
                    )
                )
            ),
            orientation = 1
        )

        (binding.items.adapter as LicensesAdapter).submitList(OpenSourceLibraries.openSourceLibraries.value)
    }

    /**
     * An inner class, so it holds a reference to the fragment; it only forwards the delegate list
     * to TypedListAdapter.
     */
    inner class LicensesAdapter(list: List<WebsiteViewHolder.WebsiteDelegate>) : TypedListAdapter(list)
}
