/*
 * Inflates the statistics card for SellingStatisticsViewHolder. The root must be a
 * MaterialCardView, and one required nested child is bound on its own through
 * ExpandedStatisticsBinding before both are wrapped in a CardStatisticsBinding.
 */
package selling.items2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.ui.binding2.CardStatisticsBinding
import app.ui.binding2.ExpandedStatisticsBinding
import com.google.android.material.card.MaterialCardView
import kotlin.Function2

internal val CardInflater : Function2<LayoutInflater, ViewGroup, SellingStatisticsViewHolder>
        = { inflater,
            parent ->
            val view = inflater.inflate(
                    2131558791,
                    parent,
                    false)
            val root = view
                    .let {
                        // The nested child is looked up first and must exist; if it is absent, the
                        // lambda throws with its resource name instead of handing null to bind.
                        ExpandedStatisticsBinding.bind(
                                ViewBindings.findChildViewById<View>(it, 2131362808)
                                    ?: run {
                                        val resName = view.resources.getResourceName(2131362808)
                                        throw NullPointerException("Missing required view with ID: $resName")
                                    }
                        )
                    }
            SellingStatisticsViewHolder(CardStatisticsBinding(view as MaterialCardView, root))
}
