/*
 * Shows the purchase success screen, titled with the buyer's name when the view model supplies
 * one. The back press, the toolbar navigation icon and two buttons are each routed to a listener
 * that calls back into this fragment. View model effects either open the order screen through the
 * injected Navigator or start the activity flow.
 */
package pl.ixdavia.android.lokalnie.success.presentation

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import activityflow.launchActivityFlow

import dagger.hilt.android.AndroidEntryPoint

import extensions.observeEffects
import extensions.observeState
import extensions.viewBinding

import javax.inject.Inject

import navigation.Destination
import navigation.Navigator

import pl.ixdavia.android.lokalnie.buy.databinding.SuccessBuyFragmentBinding
import pl.ixdavia.android.lokalnie.success.presentation.model.SuccessBuyEffect
import pl.ixdavia.android.lokalnie.success.presentation.model.SuccessBuyViewModel
import pl.ixdavia.android.lokalnie.success.presentation.model.SuccessBuyViewState
import pl.ixdavia.sale.R

import successbuy.SuccessBuyBackCallback
import successbuy.SuccessBuyClickListener
import successbuy.SuccessBuyFlowCallback

@AndroidEntryPoint
class SuccessBuyFragment : Fragment(R.layout.success_buy_fragment) {
  private val binding by viewBinding(SuccessBuyFragmentBinding::bind)
  private val viewModel: SuccessBuyViewModel by viewModels()
  @Inject
  lateinit var navigator: Navigator

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
      // and will not stack up when the view is recreated.
      requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SuccessBuyBackCallback(this@SuccessBuyFragment))
      // The listener's index selects which button's action it runs
      toolbar.setNavigationOnClickListener(SuccessBuyClickListener(this@SuccessBuyFragment, 0))
      // Index 1 is the search button's action.
      navigateToSearchButton.setOnClickListener(SuccessBuyClickListener(this@SuccessBuyFragment, 1))
      // Index 2 is the order button's action.
      navigateToOrderButton.setOnClickListener(SuccessBuyClickListener(this@SuccessBuyFragment, 2))
    }

    // Observation starts only after every listener is attached.
    observeState(viewModel, ::render)
    observeEffects(viewModel, ::trigger)
  }

  private fun render(state: SuccessBuyViewState) {
    // A null buyerName falls back to the plain title. A name such as "Ana" is inserted into the
    // formatted title instead.
    binding.successTitle.text = state.buyerName?.let { getString(R.string.success_buy_title_name_fmt, it) }
      ?: getString(R.string.success_buy_title)
  }

  private fun trigger(effect: SuccessBuyEffect) {
    // NavigateToOrder is matched by type because it carries orderId, while LaunchFlow is matched
    // by equality. Any other effect is ignored.
    if (effect is SuccessBuyEffect.NavigateToOrder) {
      navigator.navigate(Destination.Order(effect.orderId))
    } else if (effect == SuccessBuyEffect.LaunchFlow) {
      launchActivityFlow(requireActivity(), SuccessBuyFlowCallback(this))
    }
  }

}
