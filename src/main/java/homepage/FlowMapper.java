/*
 * Wraps an upstream Flow and picks a collector according to limit. A limit of 0 routes emissions
 * through a FilteredFlowCollector, and any other value routes them through a
 * PaymentChangesCollector. Either collector wraps the downstream collector.
 */
package homepage;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import thankyoupage.data.PaymentChangesCollector;

public final class FlowMapper implements Flow {

    public final int limit;
    public final Flow upstream;

    public FlowMapper(Flow upstream, int limit) {
        this.limit = limit;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector fc, Continuation continuation) {

        // The limit field acts only as a mode selector. It is compared with 0 and is not passed to
        // either collector.
        switch (limit) {

            case 0: {
                Object result = upstream.collect(
                        new FilteredFlowCollector(fc),
                        continuation
                );
                // A suspension marker is returned unchanged so the caller resumes later; otherwise
                // Unit replaces the upstream result.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : Unit.INSTANCE;
            }

            // Negative values land here as well, so every nonzero limit uses the payment-changes
            // collector.
            default: {
                Object result = upstream.collect(
                        new PaymentChangesCollector(fc),
                        continuation
                );
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : Unit.INSTANCE;
            }
        }
    }
}
