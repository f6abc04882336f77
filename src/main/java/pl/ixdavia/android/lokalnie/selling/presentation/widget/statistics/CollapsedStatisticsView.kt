/*
 * A LinearLayout widget that shows one statistic as a tinted icon next to a number, with no
 * description text. The constructor inflates the child layout, binds its views, then reads the
 * type attribute and colors the widget from the matching StatisticsType. Callers then push the
 * value through setQuantity.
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
import pl.ixdavia.android.lokalnie.selling.databinding.ViewCollapsedStatisticsBinding

class CollapsedStatisticsView : LinearLayout {

    private val icon: ImageView
    private val quantity: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The layout is inflated with attachToRoot false and then added by hand, so this view ends
        // up holding one LinearLayout child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_collapsed_statistics, this, false) as LinearLayout
        addView(rootView)
        val bindView = ViewCollapsedStatisticsBinding.bind(rootView)
        icon = bindView.icon
        quantity = bindView.quantity
        attrs?.let {
            // The use block recycles the TypedArray. If the type attribute is missing or unknown,
            // fromParameter throws and construction fails.
            context.obtainStyledAttributes(it, R.styleable.CollapsedStatisticsView, 0, 0).use { typedArray ->
                setupView(StatisticsType.fromParameter(typedArray.getString(R.styleable.CollapsedStatisticsView_type)))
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
    }

    fun setQuantity(amount: Int) {
        // Values at or above the limit are capped, so 10000 shows "9999+" and 9999 shows "9999".
        quantity.text = if (amount >= StatisticsType.LIMIT_STATS_VALUE) StatisticsType.LIMIT_STATS_TEXT else amount.toString()
    }
}
