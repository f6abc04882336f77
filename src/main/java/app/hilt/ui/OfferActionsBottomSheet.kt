/*
 * Shows a sheet of actions for one offer, built from the ActionData that newInstance places in its
 * arguments. onViewCreated reads that argument, shows or hides the edit, end and delete rows by
 * the offer's tab type, and wires each row. A row either navigates through navigator or hands
 * offerId to the parent fragment, and in both cases the sheet then closes. navigator is lateinit
 * and must be set before a navigating row is tapped.
 */
package app.hilt.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData
import pl.ixdavia.android.lokalnie.core.bindings.viewBinding
import pl.ixdavia.android.lokalnie.uiselling.R
import pl.ixdavia.android.lokalnie.uiselling.databinding.OfferActionsBottomSheetBinding

class OfferActionsBottomSheet : HiltBottomSheetBase() {
    lateinit var navigator: IntentNavigator

    private val binding by viewBinding(OfferActionsBottomSheetBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.offer_actions_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet created without newInstance has no such argument and fails here with
        // IllegalStateException.
        val actionData = arguments?.getParcelable<ActionData>("args_action_data")
            ?: throw IllegalStateException("Unknown actions data $arguments")

        // Edit and end appear only for an active offer and delete only for a finished one. A tab
        // type that is neither shows none of the three rows.
        binding.actionOfferEdit.setVisibility(if (actionData.offersTabType.isActive) View.VISIBLE else View.GONE)
        binding.actionOfferEnd.setVisibility(if (actionData.offersTabType.isActive) View.VISIBLE else View.GONE)
        binding.actionOfferDelete.setVisibility(if (actionData.offersTabType.isFinished) View.VISIBLE else View.GONE)

        // The shared listeners' branches for this sheet (OfferActionClickListener and ActionClickListener
        // kind 0, offers.adapters.ActionClickListener MESSAGE, ViewClickListener's dismiss), written inline.
        this.binding.actionShowOffer.setOnClickListener {
            navigator.navigate(NavigationDestination.ShowOfferDestination(actionData.sourceId, actionData.offerEntryPoint), false)
            dismiss()
        }
        this.binding.actionOfferEdit.setOnClickListener {
            navigator.navigate(NavigationDestination.SellEntryDestination.EditSellEntryDestination(actionData.sourceId), false)
            dismiss()
        }

        this.binding.actionSimilarOffer.setOnClickListener(
            ActionDataClickListener(owner = this, actionData = actionData),
        )
        // End and delete do no work themselves. The parent fragment must implement TextListener or
        // StringConsumer; otherwise the as? cast yields null and the tap only closes the sheet.
        this.binding.actionOfferEnd.setOnClickListener {
            (parentFragment as? TextListener)?.onText(actionData.offerId)
            dismiss()
        }
        this.binding.actionOfferDelete.setOnClickListener {
            (parentFragment as? StringConsumer)?.accept(actionData.offerId)
            dismiss()
        }
        this.binding.actionClose.setOnClickListener { dismiss() }
    }

    companion object {
        /** The sheet for one offer (the argument onViewCreated reads). */
        fun newInstance(actionData: ActionData) = OfferActionsBottomSheet().apply {
            arguments = bundleOf("args_action_data" to actionData)
        }
    }
}
