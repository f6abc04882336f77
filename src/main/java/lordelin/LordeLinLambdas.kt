/*
 * Holds one shared composable lambda that shows a string resource as text.
 */
package lordelin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object LordeLinLambdas {
    val textLambda: @Composable () -> Unit = {
        Text(text = stringResource(2131952421))
    }
}
