/*
 * Produces a flow of offer-counter values for a list. It combines the list's scroll events, the
 * adapter's data changes and an internal shared flow of integers, and hands all three to a
 * collector built around this counter. OfferCounterValues pairs the currently visible offer with
 * the total and compares by both fields. The factory interface lets callers obtain new counters.
 */
package app.listing.scroll;

import androidx.recyclerview.widget.RecyclerView;

import app.list.RecyclerViewExtKtKt;
import app.list.ScrollingViewExtKtKt;
import app.list.TypedListAdapter;
import app.list.ViewScrollEvent;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import source.Source;


public final class OfferCounter {
    public final int visibleCount;
    public final MutableSharedFlow<Integer> offerEvents;
    public final Source repository;

    public static final class OfferCounterValues {
        public final int currentVisibleOffer;
        public final int totalOffers;

        public OfferCounterValues(int currentVisibleOffer, int totalOffers) {
            this.currentVisibleOffer = currentVisibleOffer;
            this.totalOffers = totalOffers;
        }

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

        @Override
        public final int hashCode() {
            // 31-based hash. For currentVisibleOffer 3 and totalOffers 10 the result is 3*31+10 =
            // 103.
            return Integer.hashCode(this.totalOffers) +
                    (Integer.hashCode(this.currentVisibleOffer) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("OfferCounterValues(currentVisibleOffer=");
            sb.append(this.currentVisibleOffer);
            sb.append(", totalOffers=");
            sb.append(this.totalOffers);
            sb.append(")");
            return sb.toString();
        }
    }

    public interface OfferCounterFactory {
        OfferCounter create();
    }

    public OfferCounter(Source repository) {
        this.repository = repository;
        this.visibleCount = 2;
        // Replays one value and has one extra buffer slot. When both are full, emitters suspend
        // rather than drop, so new collectors always get the latest integer.
        this.offerEvents = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.SUSPEND);
    }

    public final Flow<OfferCounterValues> observeOffers(RecyclerView recyclerView, TypedListAdapter typedListAdapter) {
        Flow<ViewScrollEvent<RecyclerView>> scrollEvents = ScrollingViewExtKtKt.scrollEvents(recyclerView);
        Flow<TypedListAdapter> dataChanges = RecyclerViewExtKtKt.dataChanges(typedListAdapter);
        MutableSharedFlow<Integer> coordinates = this.offerEvents;
        // Each call builds a new collector around this counter, so every returned flow combines
        // its own three sources.
        OfferCountCollector offerCountCollector = new OfferCountCollector(this);
        return offerCountCollector.combine(scrollEvents, dataChanges, coordinates);
    }
}
