/*
 * Shows the available delivery options as radio rows and hands the chosen one back to the screen
 * that opened it. State from the view model is rendered into the list with the selected option
 * marked. A row tap goes to the view model as a CloseWithResultReducer and comes back as a
 * CloseWithResult effect, and trigger then sets the fragment result and navigates up. The row path
 * and the close image use the same request and result keys, so the listener reads from one place.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.common.viewBinding
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import deliveryoption.DeliveryOptionsViewModelFactory
import injection.InjectableFragment
import javax.inject.Inject
import pickuppoint.deliveryoption.ui.CloseWithResultReducer
import pickuppoint.deliveryoption.ui.DeliveryOptionItem
import pickuppoint.deliveryoption.ui.FilterDeliveryOptionsEffect as FilterDeliveryOptionsEffects
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsViewModel
import pickuppoint.deliveryoption.ui.FilterDeliveryOptionsViewState
import pl.ixdavia.android.lokalnie.uipickuppointmap.R
import pl.ixdavia.android.lokalnie.uipickuppointmap.databinding.PickupPointDeliveryFilterBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

class FilterDeliveryOptionsFragment : InjectableFragment() {

    @Inject
    lateinit var viewModelFactory: FilterDeliveryOptionsViewModel.Factory

    private val viewModel by viewModels<FilterDeliveryOptionsViewModel> {
        DeliveryOptionsViewModelFactory(this)
    }

    private val binding: PickupPointDeliveryFilterBinding by viewBinding(PickupPointDeliveryFilterBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.pickup_point_delivery_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is installed before state is observed below, because render casts the
        // current adapter and expects this type. Rows are matched by delivery option id.
        binding.deliveryOptions.setupRecyclerView(
            adapter = DeliveryOptionsAdapter(
                listOf(
                    DeliveryOptionViewHolder.DeliveryOptionAdapterDelegate(
                        DeliveryOptionViewHolder::class.java,
                        DeliveryOptionViewHolderFactory { deliveryOption ->
                            viewModel.launchSetEffect(
                                viewModel.viewModelScope,
                                CloseWithResultReducer(
                                    deliveryOption
                                )
                            )
                        },
                        itemComparator = { old, new ->
                            old.deliveryOption.id == new.deliveryOption.id
                        }
                    )
                )
            )
        )

        binding.imageView.setOnClickListener {
            // Closing through the image sends a null result under the same keys, so the listener
            // sees no chosen option instead of receiving nothing.
            val filterDeliveryOptionsResult = null
            setFragmentResult(
                requestKey = "delivery_options_filter_request_key",
                result = bundleOf(
                    "delivery_options_filter_result" to filterDeliveryOptionsResult
                )
            )
            findNavController().navigateUp()
        }

        // Registered last, so the first state and any effect arrive only after the adapter and the
        // close listener exist.
        observeStateOnFragment(viewModel, ::render)

        observeEffectsOnFragment(viewModel, ::trigger)
    }

    private fun render(state: FilterDeliveryOptionsViewState) {
        val adapter = binding.deliveryOptions.adapter as DeliveryOptionsAdapter
        val deliveryOptions = state.deliveryOptions.map {
            // A row is checked when its option equals the selected one. For example, options A and
            // B with B selected give A unchecked and B checked, and if nothing matches no row is
            // checked.
            DeliveryOptionItem(
                deliveryOption = it,
                isChecked = state.selectedDeliveryOption == it
            )
        }
        adapter.submitList(deliveryOptions)
    }

    private fun trigger(effect: FilterDeliveryOptionsEffects) {
        when (effect) {
            is FilterDeliveryOptionsEffects.CloseWithResult -> {
                // The caller receives the effect's result, not the tapped option itself, under the
                // same keys as the close image.
                setFragmentResult(
                    requestKey = "delivery_options_filter_request_key",
                    result = bundleOf(
                        "delivery_options_filter_result" to effect.filterDeliveryOptionsResult
                    )
                )
                findNavController().navigateUp()
            }
        }
    }

    inner class DeliveryOptionsAdapter(
        delegates: List<TypedListViewHolderFactory<*>>,
    ) : TypedListAdapter(delegates)
}
