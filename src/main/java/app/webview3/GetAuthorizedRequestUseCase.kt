/*
 * Works out the URL and headers a web view should load, adding a bearer token only for hosts of
 * the current environment. doWork lets non-network URLs through, reads the environment, then picks
 * a branch by host. The web host gets the session token as is. The second host is sent to an edge
 * verification URL with a fetched token. Any other case gives the original URL with no headers.
 */
package app.webview3

import android.net.Uri
import android.webkit.URLUtil
import app.auth.SessionTokenFetcher
import app.auth.ValueFetcher
import app.core.flow.AbstractSerialCodec
import app.core.flow.executeAsEither
import app.core.result.Result
import app.state3.AllegroToken
import environment.GetEnvironmentTypeWorker
import webview.AuthorizedRequest

class GetAuthorizedRequestUseCase(
    private val tokenStore: SessionTokenFetcher,
    private val edgeAuthProvider: ValueFetcher,
    private val dispatcher: GetEnvironmentTypeWorker
) : AbstractSerialCodec<GetAuthorizedRequestUseCase.Params, AuthorizedRequest>() {

    override suspend fun doWork(params: Params): AuthorizedRequest {
        // isNetworkUrl accepts only http and https, so other schemes skip host parsing and never
        // get headers.
        if (!URLUtil.isNetworkUrl(params.url)) {
            return AuthorizedRequest(
                url = params.url,
                headers = emptyMap()
            )
        }
        val url = Uri.parse(params.url)
        val environment = dispatcher.doWork(Unit)
        // If either environment URL has no host, requireNotNull throws IllegalArgumentException.
        val webHost = requireNotNull(Uri.parse(environment.webUrl).host)
        val allegroHost = requireNotNull(Uri.parse(environment.allegroUrl).host)
        val currentHost = url.host
        checkNotNull(currentHost) { "Host is null: ${params.url}" }
        return when {
            // The web host is checked first, so a host that matches both environment hosts goes to
            // this branch.
            currentHost.hostMatches(webHost) -> {
                getLokalnieAuthorizedRequest(params)
            }
            currentHost.hostMatches(allegroHost) -> {
                getEdgeAuthorizedRequest(params, environment.edgeUrl)
            }
            else -> {
                AuthorizedRequest(
                    url = params.url,
                    headers = emptyMap()
                )
            }
        }
    }

    private suspend fun getEdgeAuthorizedRequest(
        params: Params,
        edgeUrl: String
    ): AuthorizedRequest {
        // A redirect gets no token fetch and keeps its URL.
        if (params.isRedirect) {
            return AuthorizedRequest(
                url = params.url,
                headers = emptyMap()
            )
        }
        return when (val result = edgeAuthProvider.executeAsEither()) {
            is Result.Success -> {
                AuthorizedRequest(
                    url = "$edgeUrl/authentication/oauth-token/web/verification?origin_url=${Uri.encode(params.url)}",
                    headers = mapOf("Authorization" to "Bearer ${(result.value as AllegroToken).accessToken}")
                )
            }
            is Result.Failure -> {
                AuthorizedRequest(
                    url = params.url,
                    headers = emptyMap()
                )
            }
        }
    }

    private suspend fun getLokalnieAuthorizedRequest(params: Params): AuthorizedRequest {
        // If the store returns null, the request keeps its URL and gets no headers instead of
        // failing.
        return tokenStore.execute(null)
            ?.let {
                AuthorizedRequest(
                    url = params.url,
                    headers = mapOf("Authorization" to "Bearer $it")
                )
            } ?: AuthorizedRequest(
            url = params.url,
            headers = emptyMap()
        )
    }

    // Matches the host itself or any of its subdomains.
    private fun String.hostMatches(otherHost: String): Boolean {
        // For example, "m.shop.test" matches "shop.test", but "myshop.test" does not, because the
        // leading dot is required.
        return this == otherHost || this.endsWith(".$otherHost")
    }

    /**
     * isRedirect is read only in the second-host branch.
     */
    data class Params(
        val url: String,
        val isRedirect: Boolean
    )
}
