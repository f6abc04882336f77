package homepage;

import Jb.f_2;
import Jb.g_2;

import ca.w_2;

import kotlin.coroutines.d_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import thankyoupage.data.PurchaseChangesCollector;
import thankyoupage.data.ThankYouPageRepositoryImpl;

public final class FlowZipper implements f_2 {
    public final int count;
    public final f_2 upstream;
    /**
     * The runtime type must match count: ConfigHolder for 0 and ThankYouPageRepositoryImpl
     * otherwise, or the cast below throws.
     */
    public final Object limit;

    public FlowZipper(f_2 upstream, Object limit, int count) {
        this.count = count;
        this.upstream = upstream;
        this.limit = limit;
    }

    @Override
    public final Object b(g_2 fc, d_2 continuation) {

        switch (count) {

            case 0: {
                Object result = upstream.b(
                        new MappedFlowCollector(fc, (ConfigHolder) limit),
                        continuation
                );
                // The suspension marker passes through unchanged; any finished result is replaced
                // by w_2.a.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : w_2.a;
            }

            default: {
                Object result = upstream.b(
                        new PurchaseChangesCollector(fc, (ThankYouPageRepositoryImpl) limit),
                        continuation
                );
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : w_2.a;
            }
        }
    }
}
