package app.listing.scroll;

import androidx.recyclerview.widget.RecyclerView;

import app.flow.ChangeEventFlow;
import app.list.RecyclerViewExtKt;
import app.list.ScrollingViewExtKt;
import app.list.TypedListAdapter;
import app.list.ViewScrollEvent;

import chat.conversation.data.CombinedFlow;

import data.OfferRepository;

import flows.Coordinates;
import flows.Flow;
import flows.SharedFlows;
import flows.StateFlowAsFlow;

import text.HashUtils;

/**
 * Merges scroll events, adapter data changes and its own event flow into one state flow of counter
 * values.
 */
public final class OfferCounter {
    public final int visibleCount;
    public final Coordinates offerEvents;
    public final OfferRepository repository;

    public static final class OfferCounterValues {
        public final int currentVisibleOffer;
        public final int totalOffers;

        public OfferCounterValues(int currentVisibleOffer, int totalOffers) {
            this.currentVisibleOffer = currentVisibleOffer;
            this.totalOffers = totalOffers;
        }

        /**
         * Equal only when both counts match, which keeps equals consistent with hashCode.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OfferCounterValues)) {
                return false;
            }
            OfferCounterValues offerCounterValues = (OfferCounterValues) obj;
            if (this.currentVisibleOffer != offerCounterValues.currentVisibleOffer) {
                return false;
            }
            return this.totalOffers == offerCounterValues.totalOffers;
        }

        /**
         * 31 * currentVisibleOffer + totalOffers; for example, (2, 10) gives 62 + 10 = 72.
         */
        @Override
        public final int hashCode() {
            return Integer.hashCode(this.totalOffers) +
                    (Integer.hashCode(this.currentVisibleOffer) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("OfferCounterValues(currentVisibleOffer=");
            sb.append(this.currentVisibleOffer);
            sb.append(", totalOffers=");
            return HashUtils.appendWithSuffix(this.totalOffers, ")", sb);
        }
    }

    public interface OfferCounterFactory {
        OfferCounter create();
    }

    public OfferCounter(OfferRepository repository) {
        this.repository = repository;
        // Fixed at 2 for every instance.
        this.visibleCount = 2;
        // Created per instance, so each counter sees only the events emitted on its own flow.
        this.offerEvents = SharedFlows.create(1, 1, null, 4);
    }

    /**
     * Each call builds a new combined flow over the given view and adapter.
     */
    public final StateFlowAsFlow observeOffers(RecyclerView recyclerView, TypedListAdapter typedListAdapter) {
        Flow<ViewScrollEvent<RecyclerView>> scrollEvents = ScrollingViewExtKt.scrollEvents(recyclerView);
        ChangeEventFlow dataChanges = RecyclerViewExtKt.dataChanges(typedListAdapter);
        Coordinates coordinates = this.offerEvents;
        OfferCountCollector offerCountCollector = new OfferCountCollector(this, null);
        // All three sources go to one collector, so it sees scroll, data and explicit events
        // together.
        return new StateFlowAsFlow(new CombinedFlow(1, new Flow[]{scrollEvents, dataChanges, coordinates},
                offerCountCollector));
    }
}
