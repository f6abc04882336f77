/*
 * Bottom sheet whose three buttons forward to the view model owned by the parent fragment: one
 * asks to sell an item similar to the offer slug from its arguments, and the other two both
 * dismiss.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.BottomSheetSellAnotherItemBinding
import sellanother.ThankYouViewModelFactory
import viewbinding.viewBinding

class SellAnotherItemSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so the sheet shares that fragment's instance instead of
     * creating its own; it throws if there is no parent.
     */
    private val viewModel by viewModels<ThankYouViewModelFactory>(
        ownerProducer = { requireParentFragment() }
    )

    private val binding by viewBinding(BottomSheetSellAnotherItemBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.bottom_sheet_sell_another_item,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing slug argument throws IllegalStateException with this message rather than
        // passing null on.
        val offerSlug = checkNotNull(requireArguments().getString(ARGS_OFFER_SLUG)) {
            "Fragment $this does not have offer slug argument."
        }

        binding.addOffer.setOnClickListener { viewModel.sellSimilarItem(offerSlug) }
        binding.goToMyOffers.setOnClickListener { viewModel.dismiss() }
        binding.goBackToMainScreen.setOnClickListener { viewModel.dismiss() }
    }

    companion object {
        private const val ARGS_OFFER_SLUG = "args_offer_slug"
    }
}
