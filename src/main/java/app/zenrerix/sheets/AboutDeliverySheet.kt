/*
 * Shows a fixed bottom sheet about delivery whose only behaviour is being dismissed. onCreateView
 * inflates the layout, and onViewCreated then reaches the button and icon through the binding.
 */
package app.zenrerix.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.viewBinding
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.BottomSheetAboutAllegroLokalnieDeliveryBinding

class AboutDeliverySheet : BaseBottomSheetFragment() {

    /**
     * Binds the view returned by onCreateView, so it is read only from onViewCreated onward.
     */
    private val binding by viewBinding(BottomSheetAboutAllegroLokalnieDeliveryBinding::bind)

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_about_allegro_lokalnie_delivery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the button and the close icon dismiss the sheet (the branches of the merged click listeners).
        binding.button.setOnClickListener { dismiss() }
        binding.icon.setOnClickListener { dismiss() }
    }

    companion object
}
