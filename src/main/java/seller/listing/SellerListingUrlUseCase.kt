/*
 * Builds the web address of a seller's listing page. It reads the environment's web URL and takes
 * the login either from the reference or, for Absent, from the current user profile. It then
 * appends two path segments. A missing login makes checkNotNull throw IllegalStateException.
 */
package seller.listing

import app.core.flow.AbstractSerialCodec
import app.userprofile2.UserProfileUseCase
import environment.GetEnvironmentTypeWorker
import okhttp3.HttpUrl.Companion.toHttpUrl
import user.profile.UserProfile

class SellerListingUrlUseCase(
    private val sellerGateway: GetEnvironmentTypeWorker,
    private val sessionRepository: UserProfileUseCase
) : AbstractSerialCodec<SellerListingUrlUseCase.SellerReference, String>() {

    /**
     * Exposes doWork as a plain suspend call.
     */
    suspend fun invoke(input: SellerReference): String = doWork(input)

    override suspend fun doWork(input: SellerReference): String {
        val environment = sellerGateway.doWork(Unit)
        val environmentUrl = environment.webUrl
        val sellerLogin = when (input) {
            is SellerReference.WithSellerLogin -> input.sellerLogin

            SellerReference.Absent -> {
                (sessionRepository.doWork(Unit) as UserProfile?)?.login
            }
        }
        checkNotNull(sellerLogin) { "seller login cannot be null" }

        // toHttpUrl throws IllegalArgumentException for a web URL that is not valid http or https.
        // addPathSegment percent-encodes the login, so a slash in it stays inside one segment.
        val sellerListingWebPageUrl = environmentUrl.toHttpUrl().newBuilder().apply {
            addPathSegment("uzytkownik")
            addPathSegment(sellerLogin)
        }.toString()

        return sellerListingWebPageUrl
    }

    sealed class SellerReference {
        data class WithSellerLogin(val sellerLogin: String) : SellerReference()

        object Absent : SellerReference()
    }
}
