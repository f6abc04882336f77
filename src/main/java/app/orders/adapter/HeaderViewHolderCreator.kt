/*
 * Supplies a factory lambda that inflates HeaderBinding without attaching it to the parent and
 * wraps it in a HeaderViewHolder.
 */
package app.orders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.HeaderBinding

object HeaderViewHolderCreator {

    val FACTORY: (LayoutInflater, ViewGroup) -> HeaderViewHolder
        get() = { inflater, parent ->
            val bind = HeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(bind)
        }

}
