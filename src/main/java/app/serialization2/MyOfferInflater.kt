/*
 * Builds offer row inflaters that create a MyOfferBinding without attaching it to the parent, and
 * hand the click handler to each new MyOfferViewHolder.
 */
package app.serialization2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.hilt.ui.MyOfferHandler
import app.ui.binding2.MyOfferBinding

typealias MyOfferInflater = (inflater: LayoutInflater, parent: ViewGroup) -> MyOfferViewHolder

@Suppress("FunctionName")
fun MyOfferInflater(
    onClickAction: MyOfferHandler
): MyOfferInflater =
    { inflater: LayoutInflater, parent: ViewGroup ->
        MyOfferViewHolder(MyOfferBinding.inflate(inflater, parent, false), onClickAction)
    }
