/*
 * Shows a bottom sheet of advice on describing an offer. It fills two items with bulleted lists
 * built from string resources and attaches listener objects to the button and close icon. All of
 * this happens in onViewCreated, after the layout from onCreateView is bound. Each listener gets
 * the sheet and an integer, and what a click does is decided in those classes.
 */
package app.zenrerix.sheets

import app.filters.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.viewBinding
import app.fragments.ClickHandler
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.BottomSheetHowToDescribeOfferBinding
import text.bulletedList

class HowToDescribeOfferSheet : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetHowToDescribeOfferBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_how_to_describe_offer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no context, neither the text nor the listeners are set.
        context?.let {
            // getDimension returns pixels as a float and toInt truncates, so 16.8 gives an indent
            // of 16.
            val indent = it.resources.getDimension(R.dimen.margin_m).toInt()

            binding.subItem2.text = bulletedList(
                indent,
                it.getString(R.string.how_to_describe_offer_sub_item_2_bullet_1),
                it.getString(R.string.how_to_describe_offer_sub_item_2_bullet_2),
                it.getString(R.string.how_to_describe_offer_sub_item_2_bullet_3),
            )

            binding.subItem3.text = bulletedList(
                indent,
                it.getString(R.string.how_to_describe_offer_sub_item_3_bullet_1),
                it.getString(R.string.how_to_describe_offer_sub_item_3_bullet_2),
                it.getString(R.string.how_to_describe_offer_sub_item_3_bullet_3),
            )

            // Both listeners get the fragment, not the context, because the lambda names the
            // context it.
            binding.button.setOnClickListener(ClickHandler(this, 5))
            binding.icon.setOnClickListener((ActionClickListener(this, 6)))
        }
    }

    companion object
}
