package app.listing2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state4.Dimensions
import app.state4.Margins

/** Spacing and elevation the consents screen (ConsentsKt) names, on the app's Margins and Dimensions. */
internal object LokalnieTheme {
    val spacing = Spacing(Margins())
    val elevation = Elevation(Dimensions())

    class Spacing(margins: Margins) {
        val small = margins.small
        val medium = margins.medium
        val activityMargin = margins.large
    }

    class Elevation(dimensions: Dimensions) {
        val medium = dimensions.elevation
    }
}

/** Keeps a consent row at a readable width on wide screens. */
internal fun Modifier.lokalnieMaxWidthWrapContent(): Modifier = widthIn(max = 600.dp)

internal object InAppPermissionsHelper {
    /** Opens this app's page in the system settings, where notifications are turned on. */
    fun openAppSpecificSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
