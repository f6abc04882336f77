/*
 * Creates a SmartViewHolder by inflating a SmartCardBinding under the parent and passing both
 * detail callbacks through in order; SmartViewHolder.Factory registers it for the business item
 * type.
 */
package selling.items2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.SmartCardBinding as ListingCardBinding
import kotlin.Function2

internal class SmartInflater(
    private val openSmartDetails: () -> Unit,
    private val openLanralixDetails: () -> Unit
) : Function2<LayoutInflater, ViewGroup, selling.items2.SmartViewHolder> {

  override
  fun invoke(inflater:LayoutInflater, parent:ViewGroup)
          :selling.items2.SmartViewHolder
    {
    val binding = ListingCardBinding.inflate(inflater, parent);
    return selling.items2.SmartViewHolder(binding, openSmartDetails, openLanralixDetails)
    }
  }
