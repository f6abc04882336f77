/*
 * Turns an Approve or Reject action into a repository call: Approve calls enableLanralix, Reject
 * calls disableLanralix, and the repository's LanralixResult is returned unchanged. LanralixParams
 * compares by its action.
 */
package lanralix

import app.lanralix.LanralixRepository
import app.core.flow.AbstractSerialCodec
import app.selnono.LanralixResult

public class LanralixActionUseCase(lanralixRepository: LanralixRepository) : AbstractSerialCodec<LanralixActionUseCase.LanralixParams, LanralixResult>() {
    public final val lanralixRepository: LanralixRepository

    init {
        this.lanralixRepository = lanralixRepository
    }

    public override suspend fun execute(params: LanralixParams): LanralixResult {
        if (params.action == LanralixAction.Approve) {
            return this.lanralixRepository.enableLanralix()
        } else {
            // Approve and Reject are the only subclasses, so once the action is not Approve it
            // must be Reject. The throw can only fire for a subclass added later.
            if (params.action != LanralixAction.Reject) throw NoWhenBranchMatchedException()
            return this.lanralixRepository.disableLanralix()
        }
    }

    public class LanralixParams(action: LanralixAction) {
        public final val action: LanralixAction

        init {
            this.action = action
        }

        public override fun equals(other: Any?): Boolean {
            return this === other || other is LanralixParams && this.action == other.action
        }

        public override fun hashCode(): Int {
            // The hash is the action's own hashCode, so equal actions give equal params hashes.
            return this.action.hashCode()
        }

        public override fun toString(): String {
            val builder = StringBuilder()
            builder.append("Params(action=")
            builder.append(this.action)
            builder.append(")")
            return builder.toString()
        }
    }

    /**
     * Both actions are singleton objects, so == on an action matches exactly one instance of each.
     */
    public sealed class LanralixAction {
        public object Approve : LanralixAction()

        public object Reject : LanralixAction()
    }
}
