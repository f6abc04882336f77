/*
 * Renders the energy-efficiency part of a parameters form: a title, a read-only class selector
 * built from the parameters state, its validation error, and a document row driven by the
 * documents state. showScreen collects the state of both view models and passes plain values and
 * callbacks down to ParametersContent. ParametersContent holds no state of its own and only
 * forwards taps back through those callbacks. Selection, upload and removal all go through the
 * view models, so the composables here never change state themselves.
 */
package app.parameters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.R
import app.documents.DocumentsViewState
import app.form.parameters.ParametersViewModel
import app.documents.presentation.DocumentsViewModel
import app.pages.ParametersViewState
import app.ui.colors.fieldBackground
import app.ui.colors.selectedFieldBackground
import app.ui.colors.textSecondary
import app.theme.AppTheme as AppDimens
import app.ui.palette.selectedContainer
import androidx.compose.material.TextField
import app.orders.ui.WrapWithTheme

@Composable
fun showScreen(
    parametersViewModel: ParametersViewModel,
    documentsViewModel: DocumentsViewModel,
) {
    // Both states are collected lifecycle-aware, so collection pauses when the screen drops below
    // the started state, and any emission from either view model causes a recomposition.
    val parametersViewState by parametersViewModel.state.collectAsStateWithLifecycle()
    val documentsViewState by documentsViewModel.state.collectAsStateWithLifecycle()

    WrapWithTheme {
        // Selecting a class goes through dispatch with the parameters view model's own scope. The
        // block reads the current state and opens the extended parameter by id only when an
        // energy-efficiency class parameter exists, so a null parameter makes the tap do nothing.
        ParametersContent(
            parametersViewState = parametersViewState,
            documentsViewState = documentsViewState,
            onSelectEnergyEfficiencyClass = { parametersViewModel.dispatch(parametersViewModel.viewModelScope) { state -> state.energyEfficiencyClassParameter?.let { parametersViewModel.openExtendedParameterJob(it.id) } } },
            onUploadEnergyEfficiencyInfoCard = { documentsViewModel.pickEnergyEfficiencyDocument() },
            onRemoveEnergyEfficiencyInfoCard = { documentsViewModel.removeEnergyEfficiencyDocument() },
        )
    }
}

@Composable
fun ParametersContent(
    parametersViewState: ParametersViewState,
    documentsViewState: DocumentsViewState,
    onSelectEnergyEfficiencyClass: () -> Unit,
    onUploadEnergyEfficiencyInfoCard: () -> Unit,
    onRemoveEnergyEfficiencyInfoCard: () -> Unit,
) = Column {
    Text(
        text = stringResource(id = R.string.energy_efficiency_title),
        modifier = Modifier.padding(AppDimens.spacing.large),
        style = MaterialTheme.typography.h6
    )
    // The selector and its error appear only when the state maps to non-null metadata; otherwise
    // the section shows just the title and the documents part.
    parametersViewState.toEnergyEfficiencyMetadata()?.let { metadata ->
        Box {
            // With no selection yet, the field shows the please-choose prompt. showDivider is true
            // exactly when a value is selected, and it switches both background colours below.
            val textToDisplay = metadata.selectedData ?: stringResource(R.string.choice_please)
            val showDivider = metadata.selectedData != null
            // The field is display-only. Its value is rebuilt from metadata on every composition
            // and onValueChange discards edits, so the text always mirrors state and never what
            // was typed.
            TextField(
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacing.large)
                    .background(
                        color = if (showDivider) MaterialTheme.colors.selectedContainer else MaterialTheme.colors.surface,
                        shape = RectangleShape
                    )
                    .fillMaxWidth(),
                value = TextFieldValue(textToDisplay),
                onValueChange = {},
                textStyle = MaterialTheme.typography.body2,
                label = {
                    Text(
                        text = buildAnnotatedString {
                            append(metadata.name)
                            // Required parameters get a marker after the name, so the label reads
                            // as the name, a space, then the required string; optional ones show
                            // the bare name.
                            if (metadata.required) {
                                append(" ")
                                append(stringResource(R.string.energy_efficiency_required))
                            }
                        },
                        color = MaterialTheme.colors.textSecondary,
                        style = MaterialTheme.typography.caption
                    )
                },
                trailingIcon = ParametersScreenComposables.errorIconContent,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = if (showDivider) {
                        MaterialTheme.colors.selectedFieldBackground
                    } else {
                        MaterialTheme.colors.fieldBackground
                    }
                ),
            )
            // Invisible overlay that makes the whole field clickable
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .alpha(0f)
                    .clickable(onClick = onSelectEnergyEfficiencyClass)
            )
        }
        // The validation error is drawn below the Box rather than inside it, so the click overlay
        // does not cover it.
        metadata.validationError?.let { ErrorText(text = it) }
    }
    DocumentsSection(
        documentsViewState = documentsViewState,
        onUpload = onUploadEnergyEfficiencyInfoCard,
        onRemove = onRemoveEnergyEfficiencyInfoCard
    )
    Spacer(modifier = Modifier.height(AppDimens.spacing.large))
}

@Composable
fun DocumentsSection(
    documentsViewState: DocumentsViewState,
    onUpload: () -> Unit,
    onRemove: () -> Unit,
) {
    // The label and the add prompt share one annotated string with separate colours, so they lay
    // out as a single line of text.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
            append(stringResource(R.string.energy_efficiency_documents_label))
        }
        append(" ")
        withStyle(SpanStyle(color = MaterialTheme.colors.textSecondary)) {
            append(stringResource(R.string.energy_efficiency_documents_add))
        }
    }
    // onClick ignores the tapped character offset, so a tap anywhere on either part of the text
    // starts an upload.
    ClickableText(
        text = text,
        modifier = Modifier.padding(
            start = AppDimens.spacing.large,
            top = AppDimens.spacing.large,
            end = AppDimens.spacing.large
        ),
        style = MaterialTheme.typography.caption,
        onClick = { onUpload() }
    )
    // The uploaded-document row is shown only while the documents state reports an
    // energy-efficiency document as included.
    if (documentsViewState.isEnergyEfficiencyDocumentIncluded) {
        Row(
            modifier = Modifier.padding(start = AppDimens.spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_document),
                contentDescription = null,
                tint = MaterialTheme.colors.textSecondary
            )
            // weight(1f) gives this label all the width left after the icon and the trailing
            // control, which pushes the control to the end of the row.
            Text(
                text = stringResource(R.string.energy_efficiency_documents_uploaded),
                modifier = Modifier
                    .padding(start = AppDimens.spacing.small)
                    .weight(1f)
            )
            // While energyEfficiencyProgress is true, a spinner replaces the remove button, so
            // removal cannot be started during that phase.
            if (documentsViewState.energyEfficiencyProgress) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .padding(end = AppDimens.spacing.medium)
                )
            } else {
                IconButton(
                    onClick = onRemove,
                    content = ParametersScreenComposables.parametersIconContent
                )
            }
            Spacer(modifier = Modifier.width(AppDimens.spacing.s))
        }
    }
}

/**
 * Caption-style error line in the theme's error colour, inset by the same large horizontal spacing
 * as the field above so the two line up.
 */
@Composable
fun ErrorText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(
            start = AppDimens.spacing.large,
            top = AppDimens.spacing.small,
            end = AppDimens.spacing.large
        ),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption
    )
}
