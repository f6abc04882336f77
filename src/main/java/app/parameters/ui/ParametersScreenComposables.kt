/*
 * Holds reusable icon slots as composable lambda values, so the parameters screen can pass them
 * directly as trailingIcon and IconButton content.
 */
package app.parameters.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R
import app.ui.colors.textSecondary

object ParametersScreenComposables {

    /**
     * Info icon tinted with the secondary text colour.
     */
    val errorIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            tint = MaterialTheme.colors.textSecondary
        )
    }

    /**
     * Remove icon tinted onSurface, unlike the secondary-tinted info icon.
     */
    val parametersIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_remove),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }
}
