package homepage;

import Jb.f_2;
import Jb.g_2;

import ca.w_2;

import kotlin.coroutines.d_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import thankyoupage.data.PaymentChangesCollector;

public final class FlowMapper implements f_2 {

    public final int limit;
    public final f_2 upstream;

    public FlowMapper(f_2 upstream, int limit) {
        this.limit = limit;
        this.upstream = upstream;
    }

    @Override
    public final Object b(g_2 fc, d_2 continuation) {

        // The value only selects the collector: 0 uses FilteredFlowCollector and any other value
        // uses PaymentChangesCollector; nothing is capped.
        switch (limit) {

            case 0: {
                Object result = upstream.b(
                        new FilteredFlowCollector(fc),
                        continuation
                );
                // A suspension marker is returned unchanged so the caller resumes later; otherwise
                // w_2.a replaces the upstream result.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : w_2.a;
            }

            default: {
                Object result = upstream.b(
                        new PaymentChangesCollector(fc),
                        continuation
                );
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : w_2.a;
            }
        }
    }
}
