/*
 * Interceptor that rebuilds every request, giving the builder the name x-offer-form-version and
 * the fixed value 1.2.0, then forwards it down the chain.
 */
package network.interceptor;

import http.D_2;
import http.u_2;
import http.y_2;

import java.io.IOException;

public final class OfferFormVersionInterceptor implements u_2 {
    @Override
    public final D_2 intercept(u_2.a_2 chain) throws IOException {
        jc.f_2 realChain = (jc.f_2) chain;
        y_2.a_2 builder = realChain.e.b();
        builder.d("x-offer-form-version", "1.2.0");
        return realChain.a(builder.b());
    }
}
