/*
 * Two RecyclerView row types, each with a nested AdapterDelegate that builds its row view in code
 * and then fills it. createView makes the view with no layout file, and bindView casts the same
 * view back and writes the item into it, so bindView depends on the exact view tree that
 * createView built. Photo rows are square thumbnails loaded with Coil, and price rows are a
 * two-column line of description and value.
 */
package delegates

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import recycler.AdapterDelegate

/** A photo of the form's photo step, shown small in the step's row. */
data class PhotoSummaryItem(val url: String) {
    class Delegate : AdapterDelegate<PhotoSummaryItem>(PhotoSummaryItem::class.java) {
        override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
            // 48 dp converted to pixels: at density 2.0 this gives 96 px, and the end margin is 96
            // / 6 = 16 px, which is 8 dp.
            val size = (48 * resources.displayMetrics.density).toInt()
            layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 6 }
            // The square is filled completely, so a photo with a different aspect ratio is cropped
            // rather than letterboxed.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        /**
         * A recycled view gets a new Coil request for the new url each time it is bound.
         */
        override fun bindView(view: View, item: PhotoSummaryItem) {
            (view as ImageView).load(item.url)
        }
    }
}

/** A line of the publication's price summary: what is paid for and its price (or text). */
data class PriceSummaryItem(val description: String, val value: String?) {
    class Delegate : AdapterDelegate<PriceSummaryItem>(PriceSummaryItem::class.java) {
        override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Width 0 with weight 1 gives the description all the width that the value text leaves
            // free.
            addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply { gravity = Gravity.END })
        }

        /**
         * Child 0 is the description and child 1 is the value, in the order createView added them;
         * a null value shows an empty text.
         */
        override fun bindView(view: View, item: PriceSummaryItem) {
            val row = view as LinearLayout
            (row.getChildAt(0) as TextView).text = item.description
            (row.getChildAt(1) as TextView).text = item.value
        }
    }
}
