/*
 * Builds a new ApolloClient from the settings of an existing one. Each setting is copied from the
 * source's k value into a fresh ApolloClient.Builder. The only thing changed is the HTTP client,
 * which is swapped for the one passed in.
 */
package app.network.apollo

import W3.ApolloClient
import http.OkHttpClient
import m4.a_2
import provider.Provider

class ApolloClientCopier : Provider<ApolloClient> {

    companion object {
        @JvmStatic
        fun copyWithHttpClient(apolloClient: ApolloClient, okHttpClient: OkHttpClient): ApolloClient {
            val source = apolloClient.k
            val builder = ApolloClient.Builder()

            // The builder's map and list are cleared before they are filled, so they end up
            // holding only the source's entries and none of the builder's starting ones.
            val adapters = source.c.a()
            builder.c.a.clear()
            builder.c.a.putAll(adapters.d)

            builder.d.clear()
            source.e.toCollection(builder.d)
            builder.g = source.g
            builder.h = source.h
            builder.r = source.r
            builder.s = source.s
            builder.t = source.t
            builder.u = source.u
            builder.v = source.v
            builder.w = source.w

            // Nullable settings are copied only when the source has them set; a null source value
            // leaves the builder's own value in place.
            source.a?.apply { builder.a = this }
            source.i?.apply { builder.i = this }
            source.j?.apply { builder.j = this }
            source.n?.apply { builder.n = this }
            source.f.forEach {
                builder.f.add(it)
            }
            source.b?.apply { builder.b = this }
            source.k?.apply { builder.k = this }
            source.q?.apply { builder.q = this }
            source.o?.apply { builder.o = this }
            source.p?.apply { builder.p = this }
            source.l?.apply { builder.l = this }
            source.m?.apply { builder.m = this }

            // the copy sends its HTTP requests through the given client
            builder.j = a_2(okHttpClient)
            // builder.j was set from source.j earlier in this method; the assignment just above
            // replaces that value, so it must stay after all the copy steps.
            return builder.b()
        }
    }
}
