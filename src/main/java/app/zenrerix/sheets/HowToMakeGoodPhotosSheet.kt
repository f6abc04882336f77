/*
 * Shows a bottom sheet of photo tips with no text set in code. onViewCreated only gives the button
 * and close icon their click listeners.
 */
package app.zenrerix.sheets

import app.filters.SecondaryClickListener
import app.filters.TertiaryClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.viewBinding
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.BottomSheetHowToMakeGoodPhotosBinding

class HowToMakeGoodPhotosSheet : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetHowToMakeGoodPhotosBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_how_to_make_good_photos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two views share the integer 5 but use different listener classes, so any difference
        // in what a click does comes from those classes.
        binding.button.setOnClickListener((SecondaryClickListener(this, 5)))
        binding.icon.setOnClickListener(TertiaryClickListener(this, 5))
    }

    companion object
}
