/*
 * Displays a fixed bottom sheet about EU contact that the user can only close. The layout comes
 * from onCreateView, and onViewCreated wires the dismiss actions through the binding.
 */
package app.zenrerix.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.viewBinding
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.BottomSheetAboutEuContactBinding

class AboutEuContactSheet : BaseBottomSheetFragment() {

    /**
     * Maps the view inflated in onCreateView, so it must not be read before onViewCreated.
     */
    private val binding by viewBinding(BottomSheetAboutEuContactBinding::bind)

    /**
     * Not attached here; the fragment framework attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_about_eu_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the button and the close icon dismiss the sheet (the branches of the merged click listeners).
        binding.button.setOnClickListener { dismiss() }
        binding.icon.setOnClickListener { dismiss() }
    }

    companion object
}
