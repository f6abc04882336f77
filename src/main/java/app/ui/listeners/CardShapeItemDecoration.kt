/*
 * Gives each MaterialCardView in a RecyclerView a shape based on its adapter position. The first
 * item, the last item and every item between them get separate shape models, so a column of cards
 * can be shaped differently at its ends. Item offsets stay as the base class sets them; only the
 * card's shape changes. Views that are not MaterialCardView are left alone. By default the first
 * and middle models are both plain ShapeAppearanceModel instances.
 */
package app.ui.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel

class CardShapeItemDecoration(
    private val firstItemShapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel(),
    private val lastItemShapeAppearanceModel: ShapeAppearanceModel,
) : RecyclerView.ItemDecoration() {

    private val middleItemShapeAppearanceModel = ShapeAppearanceModel()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if(view !is MaterialCardView) {
            return
        }

        // Example with 5 items: position 0 takes the first shape, 4 the last, and 1 to 3 the
        // middle. With a single item, position 0 matches the first branch before the last one. A
        // view with no position (NO_POSITION, -1) gets the middle shape unless itemCount is 0.
        when (parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION) {
            0 -> {
                // The comparison skips reassigning a model the card already holds, in this branch
                // and the two below.
                if (view.shapeAppearanceModel != firstItemShapeAppearanceModel) {
                    view.shapeAppearanceModel = firstItemShapeAppearanceModel
                }
            }
            state.itemCount - 1 -> {
                if (view.shapeAppearanceModel != lastItemShapeAppearanceModel) {
                    view.shapeAppearanceModel = lastItemShapeAppearanceModel
                }
            }
            else -> {
                if (view.shapeAppearanceModel != middleItemShapeAppearanceModel) {
                    view.shapeAppearanceModel = middleItemShapeAppearanceModel
                }
            }
        }
    }
}
