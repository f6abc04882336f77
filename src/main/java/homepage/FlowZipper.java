/*
 * Wraps an upstream Flow and picks a collector according to count, passing the extra limit object
 * to it. A count of 0 pairs MappedFlowCollector with limit as a ConfigHolder. Any other count
 * pairs PurchaseChangesCollector with limit as a ThankYouPageRepositoryImpl.
 */
package homepage;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import thankyoupage.data.PurchaseChangesCollector;
import thankyoupage.data.ThankYouPageRepositoryImpl;

public final class FlowZipper implements Flow {
    public final int count;
    public final Flow upstream;
    public final Object limit;

    public FlowZipper(Flow upstream, Object limit, int count) {
        this.count = count;
        this.upstream = upstream;
        this.limit = limit;
    }

    @Override
    public final Object collect(FlowCollector fc, Continuation continuation) {

        // The type of limit must match the branch: a ConfigHolder when count is 0, otherwise a
        // ThankYouPageRepositoryImpl. A mismatch throws ClassCastException when collection starts.
        switch (count) {

            case 0: {
                Object result = upstream.collect(
                        new MappedFlowCollector(fc, (ConfigHolder) limit),
                        continuation
                );
                // The suspension marker passes through unchanged; any finished result is replaced
                // by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : Unit.INSTANCE;
            }

            // Every nonzero count, including negative ones, takes this branch.
            default: {
                Object result = upstream.collect(
                        new PurchaseChangesCollector(fc, (ThankYouPageRepositoryImpl) limit),
                        continuation
                );
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : Unit.INSTANCE;
            }
        }
    }
}
