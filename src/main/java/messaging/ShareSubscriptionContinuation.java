/*
 * Three-argument suspend function that takes a NetworkStatus and a Boolean flag and, with no
 * suspension, returns an m_2 built from the two.
 */
package messaging;

import ca.m_2;
import ca.o_2;
import ca.w_2;

import kotlin.coroutines.d_2;

import ia.e_2;
import ia.i_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import network2.NetworkStatus;

import pa.q_2;

/* compiled from: shareSubscription.kt */
@e_2(
    c = "pl.ixdavia.android.lokalnie.core.apollo.data.subscriptions.ShareSubscriptionKt$shareSubscription$1",
    f = "shareSubscription.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ShareSubscriptionContinuation extends i_2 implements q_2 {
    // Per-call captured arguments, filled by A on a new instance before invokeSuspend reads them.
    public boolean p$0;
    public NetworkStatus p$1;

    public ShareSubscriptionContinuation(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object A(Object obj, Object obj2, Object obj3) {
        boolean bool = ((Boolean)obj2).booleanValue();
        d_2 continuation = (d_2)obj3;
        NetworkStatus networkStatus = (NetworkStatus)obj;
        ShareSubscriptionContinuation shareSubscriptionContinuation = new ShareSubscriptionContinuation(3, continuation);
        shareSubscriptionContinuation.p$1 = networkStatus;
        shareSubscriptionContinuation.p$0 = bool;
        // Runs the body at once with w_2.a as input, so the m_2 is returned directly.
        return shareSubscriptionContinuation.invokeSuspend(w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        o_2.b(obj);
        // The status comes first and the flag second, so A(status, true, c) yields an m_2 of
        // status and true.
        return new m_2<>(this.p$1, this.p$0);
    }
}
