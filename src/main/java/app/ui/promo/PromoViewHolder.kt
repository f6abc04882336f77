/*
 * Binds a StepperItem banner into a PromoBinding layout: title, subtitle, an optional icon, a
 * button and a link built from Actions, and one step view per step. Button and link clicks pass
 * the action URL and the item title to onClickAdBannerUrl. PromoAdapterDelegate creates the
 * holders with that callback and makes them full span.
 */
package app.ui.promo

import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import home.banner.Action
import banners.ui.BannerItem.StepperItem
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import holders.PromoBinding
import stepbinding.StepBinding

class PromoViewHolder(
    binding: PromoBinding,
    val onClickAdBannerUrl: (String, String) -> Unit
) : BindingViewHolder<PromoBinding>(binding) {

    override fun bind(item: ListItem) {
        // Any other ListItem type throws ClassCastException here.
        item as StepperItem
        with(binding) {
            title.text = item.title
            subtitle.text = item.subtitle

            icon.isVisible = !item.iconUrl.isNullOrEmpty()
            icon.load(item.iconUrl)

            bindLink(button, item.button, item.title)
            bindLink(link, item.link, item.title)
            linkIcon.isVisible = item.link?.iconUrl != null
            linkIcon.load(item.link?.iconUrl)

            // hide every step view; the ones that get a step are shown again below
            containerSteps.children.forEach { it.isVisible = false }
            if (item.steps.isNotEmpty()) {
                item.steps.forEachIndexed { i, step ->
                    val itemContainerStepImage = containerSteps.getChildAt(i) ?: return@forEachIndexed
                    StepBinding.bind(itemContainerStepImage).apply {
                        root.isVisible = true
                        val stepImage = image as ShapeableImageView
                        stepImage.load(step.imageUrl)
                        // fewer steps get wider images
                        stepImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            dimensionRatio = when (item.steps.size) {
                                1 -> "16:5"
                                2 -> "2:1"
                                else -> "4:3"
                            }
                        }
                        text.text = step.title
                    }
                }
            }
            // With no steps, the whole container is removed from layout rather than left as empty
            // space.
            containerSteps.isGone = item.steps.isEmpty()
        }
    }

    /**
     * Hides the view when link is null. Otherwise it shows the title and attaches a listener only
     * when a URL exists, clearing the old listener so a recycled view cannot open a previous
     * item's URL.
     */
    fun bindLink(view: Button, link: Action?, title: String) {
        with(view) {
            isVisible = link != null
            text = link?.title
            if (link?.url != null) setOnClickListener {
                // url is read again at click time, and a null value then makes the click do
                // nothing.
                onClickAdBannerUrl(link.url ?: return@setOnClickListener, title)
            }
            else setOnClickListener(null)
        }
    }

    /**
     * Each holder it creates gets the same click callback.
     */
    class PromoAdapterDelegate(val onClickAdBannerUrl: (String, String) -> Unit) :
        TypedListViewHolderFactory<StepperItem>(
            PromoViewHolder::class.java,
            { inflater, parent ->
                val binding = PromoBinding.inflate(inflater, parent, false)
                (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { it.isFullSpan = true }
                PromoViewHolder(binding, onClickAdBannerUrl)
            }
        )
}
