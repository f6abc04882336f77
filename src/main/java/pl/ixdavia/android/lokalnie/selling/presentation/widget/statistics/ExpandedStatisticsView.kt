/*
 * A LinearLayout widget that shows one statistic as a tinted icon, a number and a pluralised
 * description. It is set up the same way as the collapsed variant, but it also keeps the parsed
 * StatisticsType. setQuantity needs that stored type to pick the description's plural string. If
 * the view is built with null attrs, type is never assigned, and setQuantity then fails when it
 * reads the lateinit field.
 */
package pl.ixdavia.android.lokalnie.selling.presentation.widget.statistics

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import pl.ixdavia.android.lokalnie.selling.R
import pl.ixdavia.android.lokalnie.selling.databinding.ViewExpandedStatisticsBinding

class ExpandedStatisticsView : LinearLayout {

    /**
     * This field is assigned only inside the attrs block. setQuantity reads it, which is why it
     * has to outlive the constructor.
     */
    private lateinit var type: StatisticsType
    private val icon: ImageView
    private val quantity: TextView
    private val description: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The child is inflated without attaching and then added explicitly, so this view holds
        // one LinearLayout child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_expanded_statistics, this, false) as LinearLayout
        addView(rootView)
        val bindView = ViewExpandedStatisticsBinding.bind(rootView)
        icon = bindView.icon
        quantity = bindView.quantity
        description = bindView.description
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ExpandedStatisticsView, 0, 0).use { typedArray ->
                type = StatisticsType.fromParameter(typedArray.getString(R.styleable.ExpandedStatisticsView_type))
                setupView(type)
            }
        }
    }

    private fun setupView(type: StatisticsType) {
        val themeColor = ContextCompat.getColor(context, type.colorRes)
        icon.apply {
            setImageResource(type.iconRes)
            imageTintList = ColorStateList.valueOf(themeColor)
        }
        quantity.setTextColor(themeColor)
        description.setTextColor(themeColor)
    }

    fun setQuantity(amount: Int) {
        quantity.text = if (amount >= StatisticsType.LIMIT_STATS_VALUE) StatisticsType.LIMIT_STATS_TEXT else amount.toString()
        // The plural form is chosen from the raw amount, not the capped text. With 12000, the
        // number reads "9999+" while the description uses the quantity form for 12000.
        description.text = resources.getQuantityString(type.nameRes, amount)
    }
}
