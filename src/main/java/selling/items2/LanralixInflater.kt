/*
 * Creates a LanralixViewHolder by inflating a SmartCardBinding under the given parent and passing
 * both detail callbacks to the holder unchanged and in order; LanralixViewHolder.Factory registers
 * this inflater.
 */
package selling.items2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.SmartCardBinding as ListingCardBinding
import kotlin.Function2

internal class LanralixInflater(
    private val openSmartDetails: () -> Unit,
    private val openLanralixDetails: () -> Unit
) : Function2<LayoutInflater, ViewGroup, selling.items2.LanralixViewHolder> {

  override
  fun invoke(inflater:LayoutInflater, parent:ViewGroup):selling.items2.LanralixViewHolder
  {
          val binding = ListingCardBinding.inflate(inflater, parent)
          return selling.items2.LanralixViewHolder(binding, openSmartDetails, openLanralixDetails)
  }
}
