/*
 * Renders the my-offers summary section: when the item holds offers, it shows them in a nested
 * list, each wrapped as OfferViewAction.Offer and drawn by MyOfferViewHolder; otherwise it shows
 * the empty title and a start-selling prompt. MyOffersDelegate creates the holder with three click
 * callbacks, which go to the nested offer rows, the start-selling button and the all-offers
 * button.
 */
package selling.myoffers

import pl.ixdavia.android.lokalnie.R
import alloffers.toolbar.OfferViewAction
import android.view.View.GONE
import android.view.View.VISIBLE
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.stats.Offer
import app.ui.binding2.MyOffersBinding
import orders.list.SummaryListItem

class MyOffersViewHolder constructor(
        binding: MyOffersBinding,
        private val onClickMyOffer: (Offer) -> Unit,
        private val onClickStartSelling: () -> Unit,
        private val onClickAllOffers: () -> Unit
) : BindingViewHolder<MyOffersBinding>(binding) {

    /**
     * Created once per holder with a single delegate, so every nested row is a MyOfferViewHolder
     * that reports clicks through onClickMyOffer.
     */
    private val adapter = MyOffersAdapter(
            listOf(MyOfferViewHolder.MyOfferDelegate(onClickMyOffer))
    )

    override fun bind(item: ListItem) {
        item as SummaryListItem.MyOffersItem
        // Destructures the first component of myOffers into the list of offers.
        item.myOffers.let { (myOffers) ->
            if (myOffers.isNotEmpty()) {
                binding.title.text = itemView.context.getString(R.string.summary_my_offers_title)
                val recyclerView = binding.myOffersRecyclerView
                recyclerView.visibility = VISIBLE
                binding.startSellingContainer.visibility = GONE
                // Called on every non-empty bind, unlike MyOfferViewHolder, which sets up its
                // nested list once at construction.
                recyclerView.setupRecyclerView(adapter, 1)
                adapter.submitList(
                        myOffers.map(OfferViewAction::Offer)
                )
            } else {
                // Both branches set the title and the visibility of both containers, so a recycled
                // holder never keeps the other state's views.
                binding.title.text = itemView.context.getString(R.string.summary_my_offers_title_empty)
                binding.myOffersRecyclerView.visibility = GONE
                binding.startSellingContainer.visibility = VISIBLE
                binding.startSellingButton.setOnClickListener { onClickStartSelling() }
            }
        }
        // Bound in both branches, so all offers stays reachable even when the list is empty.
        binding.allOffersButton.setOnClickListener { onClickAllOffers() }
    }

    class MyOffersAdapter(
            viewHolderFactories: List<TypedListViewHolderFactory<*>>
    ) : TypedListAdapter(viewHolderFactories)

    class MyOffersDelegate constructor(
            private val onClickMyOffer: (Offer) -> Unit,
            private val onClickStartSelling: () -> Unit,
            private val onClickAllOffers: () -> Unit
    ) : TypedListViewHolderFactory<SummaryListItem.MyOffersItem>(
            MyOffersViewHolder::class.java,
            { inflater, parent ->
                MyOffersViewHolder(
                        MyOffersBinding.inflate(inflater, parent, false),
                        onClickMyOffer,
                        onClickStartSelling,
                        onClickAllOffers
                )
            }
    )

}
