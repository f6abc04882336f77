/*
 * Renders the parameters alert banner. ParametersScreen collects the view model's state and,
 * inside the app theme, passes its banner text to ParameterText, which is redrawn on each state
 * change.
 */
package app.parameters2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dialog.ContentColor
import app.form.parameters.ParametersViewModel
import app.orders.ui.WrapWithTheme
import app.state4.StateAccess as Spacing

@Composable
fun ParametersScreen(parametersViewModel: ParametersViewModel) {
    val value by parametersViewModel.state.collectAsState()
    WrapWithTheme {
        ParameterText(value.parameterSectionAlertBannerText)
    }

}

@Composable
fun ParameterText(text: String?) {
    // A null text emits nothing at all, so no padding or empty box is left on screen.
    if (text != null) {

        val v = Spacing.resolve()
        val modifier = Modifier.padding(
            start = v.medium,
            end = v.medium,
            top = v.medium
        )
        app.dialog.AlertDialog(modifier, ContentColor.Default, null, message = text)
    }
}
