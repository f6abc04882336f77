/*
 * Sets the approval state of one consent for the current user. The user id is read first; only
 * when it is present is the token fetched. The repository then gets a "Bearer " header, the user
 * id, the consent id and the approved flag. A missing user id throws IllegalStateException before
 * any token or repository call, and ChangeConsentApprovalParams compares by value.
 */
package consents

import app.auth.RepositoryFetcher
import app.auth.ValueFetcher
import app.state3.AllegroToken
import app.core.flow.SuspendUseCase

public class ChangeConsentApprovalUseCase(userApi: ValueFetcher, userIdProvider: RepositoryFetcher, consentRepository: ConsentsRepository) : SuspendUseCase<ChangeConsentApprovalUseCase.ChangeConsentApprovalParams>() {
    public final val consentRepository: ConsentsRepository
    public final val userApi: ValueFetcher
    public final val userIdProvider: RepositoryFetcher

    init {
        this.userApi = userApi
        this.userIdProvider = userIdProvider
        this.consentRepository = consentRepository
    }

    public override suspend fun doWork(params: ChangeConsentApprovalParams) {
        // The result is cast to String?, so a non-null value of another type throws
        // ClassCastException.
        val userId: String? = this.userIdProvider.execute(Unit) as String?
        if (userId != null) {
            val token = this.userApi.execute(Unit) as AllegroToken
            // The header is the literal "Bearer " followed by the token's accessToken.
            this.consentRepository.changeConsentApproval("Bearer ${token.accessToken}", userId, params.consentId, params.approved)
            return Unit
        }
        val builder = StringBuilder()
        builder.append("Allegro user id not found")
        // Reached only when no user id was found, so the token and the repository are never
        // touched on this path.
        throw IllegalStateException(builder.toString())
    }

    public class ChangeConsentApprovalParams(consentId: String, approved: Boolean) {
        public final val approved: Boolean
        public final val consentId: String

        init {
            this.consentId = consentId
            this.approved = approved
        }

        public override fun equals(other: Any?): Boolean {
            return this === other || other is ChangeConsentApprovalParams && this.consentId == other.consentId && this.approved == other.approved
        }

        public override fun hashCode(): Int {
            // The hash is the consentId hash times 31, plus 1 if approved. Two params with the
            // same id but opposite approval therefore differ by exactly 1.
            return this.consentId.hashCode() * 31 + (if (this.approved) 1 else 0)
        }

        public override fun toString(): String {
            val builder = StringBuilder()
            builder.append("Params(consentId=")
            builder.append(this.consentId)
            builder.append(", approved=")
            builder.append(this.approved)
            builder.append(")")
            return builder.toString()
        }
    }
}
