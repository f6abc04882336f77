/*
 * Holds composable lambdas for a consents screen: a snackbar host that draws each message as a
 * padded snackbar with tinted text, and a close icon.
 */
package app.listing2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ConsentsComposables {

    /**
     * Passed as the host's snackbar slot below, so every message the host shows gets the 12dp
     * padding and the text color set here.
     */
    val scaffoldLambda: @Composable (SnackbarData) -> Unit = {
        Snackbar(modifier = Modifier.padding(12.dp)) {
            Text(
                text = it.a(),
                color = MaterialTheme.colors.lightSurface(),
            )
        }
    }

    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = scaffoldLambda,
        )
    }

    /**
     * The close icon has no content description, so accessibility services treat it as decorative.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ico_close), contentDescription = null)
    }
}
