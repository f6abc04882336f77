/*
 * Shows a report dialog for a set of message ids and wires it to LordeLinViewModel. ReportScreen
 * collects the view model's state, builds one LordeLinActions bundle and listens for effects;
 * ReportContent then renders purely from that state and sends every user event back through the
 * bundle. Only the typed report body is kept locally in the composition, not in the view model,
 * and it reaches the view model only through the submit action. The smaller composables below are
 * stateless rows that take values and callbacks.
 */
package report.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.Box as DialogBox
import app.dialog.CustomDialog
import app.dialog.Divider
import app.effects.collectEffects
import androidx.compose.material.TextField
import app.ui.theme.secondaryText
import compose.errors.DefaultErrorContent
import compose.errors.ThemedErrorSnackbar
import dimens.button
import dimens.textButton
import lordelin.LordeLinActions
import lordelin.LordeLinSubmitAction
import lordelin.ReportBodyTextChangeHandler
import pl.ixdavia.android.lokalnie.R
import app.state4.StateAccess
import app.core.error.AppError
import report.conversation.LordeLinViewModel
import report.conversation.LordeLinViewState
import report.conversation.LordeLinEffect
import reports.ReportReason
import reports.ReportReasons

/**
 * Because viewModel has a default and comes first, callers that rely on the injected view model
 * must pass messagesIds and close by name.
 */
@Composable
fun ReportScreen(
    viewModel: LordeLinViewModel = hiltViewModel(), // Inject the ViewModel
    messagesIds: List<String>,
    close: () -> Unit,
) {

    val state by viewModel.state.collectAsState()

    // Keyed only on viewModel, so onLordeLin keeps the messagesIds list from the
    // composition that first built it. A new list passed with the same view model is not picked
    // up.
    val actions = remember(viewModel) {
        LordeLinActions(
            onLordeLin = { viewModel.onLordeLin(messagesIds, it) },
            onConsentCheckedChange = viewModel::onConsentCheckedChange,
            onReportReasonsSelected = viewModel::selectReason,
            onClose = viewModel::close,
            onRetry = viewModel::retry,
        )
    }

    // Closes the screen once the view model reports that it was dismissed
    val effects = viewModel.collectEffects()
    // The block runs with each effect as its receiver, so this is the effect itself; every effect
    // other than Dismissed is ignored here.
    effects {
        if (this == LordeLinEffect.Dismissed) close()
    }

    ReportContent(state = state, actions = actions)
}

@Composable
fun ReportContent(
    state: LordeLinViewState,
    actions: LordeLinActions,
) {

    val sizes = StateAccess.resolve()
    // The header, error, progress and form sections are checked independently, so an error and the
    // progress box can show at the same time as the form.
    CustomDialog(modifier = Modifier.fillMaxWidth(), content = {

        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

            ReportFooter(onClick = actions.onClose)

            // Reading error once into a local means the null check and the type check below see
            // the same value.
            val error = state.error
            if (error != null) {
                // Both branches retry through the same action; only a NoNetworkError gets
                // DefaultErrorContent, and every other error type falls to the snackbar.
                when (error) {
                    is AppError.NoNetworkError -> {
                        DefaultErrorContent(modifier = Modifier, action = actions.onRetry)
                    }
                    else -> {
                        ThemedErrorSnackbar(modifier = Modifier, action = actions.onRetry)
                    }
                }
            }

            if (state.progress) {
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    DialogBox()
                }
            }

            // While reportReasons is null, the reason list, body field, consent row and submit
            // button are not composed at all.
            state.reportReasons?.let { reasons ->

                ReasonList(
                    reasons = reasons,
                    selected = state.selectedReportReason,
                    onReasonSelected = actions.onReportReasonsSelected
                )

                Divider(modifier = Modifier.padding(start = sizes.spacingMedium, top = sizes.spacingSmall, end = sizes.spacingMedium, bottom = sizes.spacingMedium))

                // The body text lives only inside this let block, so it is lost if reportReasons
                // turns null and back, and on any configuration change, because plain remember is
                // used.
                val text = remember { mutableStateOf(TextFieldValue()) }
                // Keying the change handler on text gives the field the same handler instance
                // across recompositions.
                TextField(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = sizes.spacingMedium).height(100.dp),
                    value = text.value,
                    onValueChange = remember(text) { ReportBodyTextChangeHandler(text) },
                    singleLine = false,
                    maxLines = 3,
                    placeholder = { Text(text = stringResource(id = R.string.report_body_hint)) }
                )

                // The counter shows the current length against a fixed 9000; for example, 42 typed
                // characters show "42/9000". Nothing on this line limits the input.
                Text(
                    text = "${text.value.text.length}/9000",
                    modifier = Modifier.padding(end = sizes.spacingMedium).align(Alignment.End),
                    color = MaterialTheme.colors.secondaryText,
                    style = MaterialTheme.typography.caption
                )

                Divider(modifier = Modifier.padding(sizes.spacingMedium))

                ToggleRow(
                    consented = state.isConsentChecked,
                    onToggle = actions.onConsentCheckedChange
                )

                // Submit is enabled only when a reason is selected and consent is checked; an
                // empty body does not block it. Its spinner follows submitProgress, which is
                // separate from the general progress flag.
                ConsentRow(
                    enabled = state.selectedReportReason != null && state.isConsentChecked,
                    loading = state.submitProgress,
                    onSubmit = remember(actions, text) { LordeLinSubmitAction(actions, text) },
                    onDismiss = actions.onClose
                )
            }
        }
    })
}

/**
 * Emits the submit button and then the close text button straight into the caller's column, with
 * no layout container of its own.
 */
@Composable
fun ConsentRow(
    enabled: Boolean,
    loading: Boolean,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) {

    val sizes = StateAccess.resolve()
    button(
        text = stringResource(R.string.report_submit),
        modifier = Modifier.padding(start = sizes.spacingMedium, top = sizes.spacingMedium, end = sizes.spacingMedium),
        enabled = enabled,
        loading = loading,
        onClick = onSubmit
    )

    textButton(
        text = stringResource(id = R.string.close_screen),
        modifier = Modifier.fillMaxWidth().padding(start = sizes.spacingMedium, top = sizes.spacingSmall, end = sizes.spacingMedium, bottom = sizes.spacingSmall),
        action = onDismiss
    )
}

/**
 * Both the row click and the checkbox call onToggle with no value. The checkbox then shows
 * whatever isConsentChecked holds in the next state, and its own Boolean argument is discarded.
 */
@Composable
fun ToggleRow(
    consented: Boolean,
    onToggle: () -> Unit
) {

    val sizes = StateAccess.resolve()
    Row(
        modifier = Modifier.padding(start = sizes.spacingSmall, end = sizes.spacingMedium).selectable(selected = false, onClick = { onToggle() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = consented, onCheckedChange = { onToggle() })
        Text(
            text = stringResource(id = R.string.report_consent_text),
            modifier = Modifier.padding(start = sizes.spacingSmall),
            color = MaterialTheme.colors.secondaryText,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Lays out the title on the left and the close icon on the right, then a divider beneath them; the
 * icon calls the same close action as the text button.
 */
@Composable
fun ReportFooter(onClick: () -> Unit) {

    val sizes = StateAccess.resolve()
    Row(modifier = Modifier.padding(start = sizes.spacingMedium, end = sizes.spacingSmall), verticalAlignment = Alignment.CenterVertically) {

        Text(
            text = stringResource(id = R.string.report_report_button),
            modifier = Modifier.padding(top = sizes.spacingMedium, bottom = sizes.spacingMedium),
            style = MaterialTheme.typography.h6
        )
        // The weighted spacer takes up all the width left in the row, which pushes the close icon
        // to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onClick, content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) })
    }

    Divider(modifier = Modifier.padding(start = sizes.spacingMedium, end = sizes.spacingMedium, bottom = sizes.spacingSmall))
}

/**
 * Renders one row per reason, in list order. A reason is marked when it equals selected, so the
 * match uses ReportReason's equality. Tapping the row or its radio button reports that reason,
 * even when it is already selected.
 */
@Composable
fun ReasonList(
    reasons: ReportReasons,
    selected: ReportReason?,
    onReasonSelected: (ReportReason) -> Unit
) {

    val sizes = StateAccess.resolve()
    reasons.reasons.forEach { currentReason ->
        Row(
            modifier = Modifier.padding(start = sizes.spacingSmall, end = sizes.spacingMedium).fillMaxWidth().selectable(selected = false, onClick = { onReasonSelected(currentReason) }),
            verticalAlignment = Alignment.CenterVertically
        ) {

            RadioButton(
                selected = (selected == currentReason),
                onClick = { onReasonSelected(currentReason) },
            )

            Text(
                text = currentReason.title,
                modifier = Modifier.padding(start = sizes.spacingSmall),
                style = MaterialTheme.typography.body2
            )
        }
    }
}
