/*
 * Whole More-screen state: a login flag, a nullable user name, a description, two host base URLs,
 * the sections, and a nullable subscription status.
 */
package pl.ixdavia.android.lokalnie.more.domain.model

import androidx.annotation.Keep
import pl.ixdavia.android.lokalnie.core.smart.domain.model.SmartSubscriptionStatus

@Keep
data class MoreData(

        val authorized: Boolean,
        val name: String?,
        val description: String,
        val lokalnieHostUrl: String,
        val allegroHostUrl: String,
        val sections: List<Section>,
        val smartSubscriptionStatus: SmartSubscriptionStatus?
)
