/*
 * Hosts a horizontal nested list of radius chips inside one row of the filter list. The delegate
 * creates rows through RadiusListInflater, which inflates the section and passes the click
 * callback and the two padding dimension resources to the holder. Each holder creates its own chip
 * adapter and sets up the nested RecyclerView and the padding once in init. After that, each bind
 * only submits the group's radius items and shows or hides noveltyContainer.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.filters.listing.FilterItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.viewbinding.RadiusSectionBinding

internal class RadiusListViewHolder(
    binding: RadiusSectionBinding,
    onClickRadius: (Int) -> Unit,
    topPadding: Int,
    bottomPadding: Int,
) : BindingViewHolder<RadiusSectionBinding>(binding) {

    class RadiusListDelegate(
        private val onClickRadius: (Int) -> Unit,
        topPadding: Int,
        bottomPadding: Int
    ) : TypedListViewHolderFactory<
        FilterItem.RadiusGroupItem
        >(
        RadiusListViewHolder::class.java,
        RadiusListInflater(onClickRadius, topPadding, bottomPadding)
    ) {

        // topPadding and bottomPadding are dimension resource ids, resolved to pixels in the
        // holder's init.
        class RadiusListInflater(
            private val onClickRadius: (Int) -> Unit,
            val topPadding: Int,
            val bottomPadding: Int,
        ) : ((LayoutInflater, ViewGroup) -> RadiusListViewHolder) {
            override fun invoke(
                layoutInflater: LayoutInflater,
                viewGroup: ViewGroup
            ): RadiusListViewHolder {

                val binding =
                    RadiusSectionBinding.inflate(
                        layoutInflater,
                        viewGroup,
                        false
                    )
                return RadiusListViewHolder(
                    binding,
                    onClickRadius,
                    topPadding,
                    bottomPadding,
                )
            }
        }
    }

    /**
     * Each holder owns its adapter, so a row's chips are diffed only against that row's previous
     * list, using the radius match and content callbacks.
     */
    private val radiusAdapter =
        RadiusAdapter(
            listOf(
                RadiusItemViewHolder.RadiusItemDelegate(
                    RadiusItemViewHolder::class.java,
                    RadiusItemFactory(onClickRadius),
                    RadiusItemDiffCallback,
                    RadiusItemContentDiffCallback
                )
            )
        )

    init {
        // A one-span horizontal grid lays the chips side by side in a single row. Change
        // animations are turned off, so a selection change redraws chips without the crossfade
        // animation.
        binding.radiusList.apply {
            layoutManager = GridLayoutManager(itemView.context, 1, RecyclerView.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = radiusAdapter
        }
        binding.radiusContainer.run {
            // Keeps the left and right padding from the layout and replaces only the top and
            // bottom values.
            setPadding(
                this.paddingLeft,
                itemView.resources.getDimensionPixelSize(topPadding),
                this.paddingRight,
                itemView.resources.getDimensionPixelSize(bottomPadding)
            )
        }
    }

    override fun bind(item: ListItem) {
        val s = item as FilterItem.RadiusGroupItem
        val radiusItems = s.radiuses
        radiusAdapter.submitList(radiusItems)

        // The empty list is still submitted above, so old chips are removed even when the
        // container is hidden.
        binding.noveltyContainer.visibility = if (radiusItems.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private class RadiusAdapter(delegates: List<TypedListViewHolderFactory<out ListItem>>) :
        TypedListAdapter(delegates)
}
