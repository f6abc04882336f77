/*
 * Renders the consents settings screen in Compose: a list of consent switches, a
 * notification-permission bottom sheet and a confirmation dialog for revoking a consent.
 * ConsentsScreen reads state and one-off effects from ConsentsViewModel and passes each user
 * action back to a view-model method through callbacks. ConsentsContent is stateless apart from
 * its sheet and scaffold state, and it draws whatever ConsentsViewState describes. Switches never
 * change themselves; a checked value only changes on screen when a new state arrives. Effects go
 * through a separate flow, and EffectsHandler collects it for side effects such as opening system
 * settings.
 */
package app.listing2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.dialog.ConfirmDialog as LokalnieConfirmDialog
import app.dialog.LokalnieDialogButton as DialogButton
import app.dialog.LokalnieModalBottomSheetLayout
import app.orders.ui.WrapWithTheme
import app.util.rememberFlowWithLifecycle
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Switch
import consents2.ConsentItem
import consents2.ConsentsEffectBase
import consents2.ConsentsViewState
import palette.headerBackground
import palette.secondaryText as contentSecondary
import pl.ixdavia.android.lokalnie.R

/**
 * Entry point that connects the view model to the stateless content and maps each UI callback to
 * one view-model call.
 */
@Composable
fun ConsentsScreen(
    viewModel: ConsentsViewModel,
    navController: NavController
) {
    // Until the flow emits, the screen draws a default ConsentsViewState().
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(ConsentsViewState())
    // effectsFlow() runs on every recomposition, but EffectsHandler keeps collecting the flow it
    // received on first composition, because its LaunchedEffect is keyed on Unit.
    val effects = viewModel.effectsFlow()
    EffectsHandler(effects)
    // Declining the revocation warning calls markConsentAccepted, so the consent is kept.
    // Confirming it calls onRevocationConsentConfirmed.
    ConsentsContent(
        state = state,
        onNavBack = { navController.popBackStack() },
        onRetry = { viewModel.getUserConsents() },
        onNotificationPermissionPopupShown = { viewModel.dismissNotificationPermissionPopup() },
        onNotificationPermissionOpenSettings = { viewModel.emitNoEffect() },
        onConsentItemClicked = { ruleId -> viewModel.toggleConsentExpanded(ruleId) },
        onConsentItemChecked = { consentItem, checked ->
            viewModel.onConsentChange(consentItem, checked)
        },
        onConsentApprovalErrorShown = { viewModel.clearChangeConsentApprovalError() },
        onRevocationConsentAccepted = { ruleId -> viewModel.onRevocationConsentConfirmed(consentId = ruleId) },
        onRevocationConsentDismissed = { ruleId -> viewModel.markConsentAccepted(consentId = ruleId) },
    )
}

/**
 * Stateless body of the screen. Callers control it only through state and the callbacks, which
 * makes it usable with any ConsentsViewState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsentsContent(
    state: ConsentsViewState,
    onNavBack: () -> Unit,
    onRetry: () -> Unit,
    onNotificationPermissionPopupShown: () -> Unit,
    onNotificationPermissionOpenSettings: () -> Unit,
    onConsentItemClicked: (ruleId: String) -> Unit,
    onConsentItemChecked: (consentItem: ConsentItem, checked: Boolean) -> Unit,
    onConsentApprovalErrorShown: () -> Unit,
    onRevocationConsentAccepted: (ruleId: String) -> Unit,
    onRevocationConsentDismissed: (ruleId: String) -> Unit,
) = WrapWithTheme {
    // Resources are read here so the body can resolve snackbar text outside a composable scope.
    val resources = LocalContext.current.resources
    val scaffoldState = rememberScaffoldState()
    // The sheet always starts hidden. It is opened only by the popup flag below and closed by the
    // user or by the close callback.
    val notificationPermissionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    val coroutineScope = rememberCoroutineScope()
    // While the flag stays true, the effect stays composed with the same key and calls show() only
    // once. When the flag clears, the effect leaves composition and any show() still running is
    // cancelled.
    if (state.showNotificationPermissionPopup) {
        LaunchedEffect(notificationPermissionSheetState) {
            notificationPermissionSheetState.show()
        }
    }
    // Reports the popup as shown once the sheet leaves the hidden state
    if (notificationPermissionSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // Keyed on Unit, so it fires once each time the sheet moves from hidden to shown, not on
        // every recomposition while it is visible. ConsentsScreen uses this to clear the popup
        // flag.
        DisposableEffect(Unit) {
            onNotificationPermissionPopupShown()
            onDispose { }
        }
    }
    // The dialog stays composed while dismissApprovalWarningPopup is non-null. Both buttons report
    // the same consentId, so the callbacks decide whether the revocation goes ahead.
    state.dismissApprovalWarningPopup?.let { dismissApprovalWarningPopup ->
        ConsentErrorDialog(
            title = dismissApprovalWarningPopup.title,
            description = dismissApprovalWarningPopup.description,
            onAcceptClicked = { onRevocationConsentAccepted.invoke(dismissApprovalWarningPopup.consentId) },
            onDismissClicked = { onRevocationConsentDismissed.invoke(dismissApprovalWarningPopup.consentId) }
        )
    }
    // The sheet layout wraps the whole scaffold, so the sheet is drawn above the top bar and the
    // list.
    LokalnieModalBottomSheetLayout(
        sheetState = notificationPermissionSheetState,
        sheetContent = {
            NotificationPermissionSheet(
                onCloseClicked = { coroutineScope.launch { notificationPermissionSheetState.hide() } },
                onOpenSettingsClicked = onNotificationPermissionOpenSettings,
            )
        },
    ) {
        // The scaffold owns the snackbar host. The body receives scaffoldState so it can show the
        // approval-error snackbar there.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { ConsentsErrorMessage(0, onNavBack)() },
            backgroundColor = Color.Transparent,
            snackbarHost = { hostState -> SnackbarHost(hostState = hostState) },
        ) { paddingValues ->
            // The body as the screen's compiled lambda draws it: progress, else the error, else the list, and the
            // approval-error snackbar over them.
            ConsentsContent(state, onRetry, 0, onConsentItemClicked, onConsentItemChecked, scaffoldState, resources, onConsentApprovalErrorShown)(paddingValues)
        }
    }
}

/**
 * Items have no explicit key, so rows are matched to items by their position in the list.
 */
@Composable
fun ConsentsList(
    items: List<ConsentItem>,
    onConsentClicked: (ruleId: String) -> Unit,
    onConsentChecked: (consentItem: ConsentItem, checked: Boolean) -> Unit,
) {
    // Vertical content padding adds space above the first card and below the last one without
    // changing the spacing between cards.
    LazyColumn(
        contentPadding = PaddingValues(vertical = LokalnieTheme.spacing.medium),
    ) {
        items(items) { consentItem ->
            ConsentItemCard(
                consent = consentItem,
                onLinkClicked = onConsentClicked,
                onConsentChecked = onConsentChecked,
            )
        }
    }
}

/**
 * One consent row: an icon, a title with an optional expandable description, and a switch.
 */
@Composable
fun ConsentItemCard(
    consent: ConsentItem,
    onLinkClicked: (ruleId: String) -> Unit,
    onConsentChecked: (consentItem: ConsentItem, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .lokalnieMaxWidthWrapContent()
            .padding(
                horizontal = LokalnieTheme.spacing.activityMargin,
                vertical = LokalnieTheme.spacing.medium
            )
            .padding(padding),
    ) {
        Icon(
            painter = painterResource(consent.iconId),
            contentDescription = null,
            tint = MaterialTheme.colors.contentSecondary,
        )
        // A null or blank description gives a plain title that cannot expand. Only a real
        // description makes the row clickable for expanding.
        if (!consent.description.isNullOrBlank()) {
            ConsentItemRow(
                text = consent.title,
                expanded = consent.expanded,
                onClick = { onLinkClicked.invoke(consent.id) },
                description = consent.description,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = LokalnieTheme.spacing.medium),
            )
        } else {
            Text(
                text = consent.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = LokalnieTheme.spacing.medium),
                style = MaterialTheme.typography.body2,
            )
        }
        // The switch shows consent.checked and reports the requested value upward. Until new state
        // arrives it keeps its old position. When modifiable is false, it is shown but does not
        // respond.
        Switch(
            checked = consent.checked,
            onCheckedChange = { checked ->
                onConsentChecked.invoke(consent, checked)
            },
            enabled = consent.modifiable,
        )
    }
}

/**
 * Full-size centred spinner, meant to fill the content area while consents are loading.
 */
@Composable
fun LoadingIndicator() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Two-button confirmation. A dismiss request, such as tapping outside or pressing back, is handled
 * like the cancel button, so it counts as declining.
 */
@Composable
fun ConsentErrorDialog(
    title: String,
    description: String,
    onAcceptClicked: () -> Unit,
    onDismissClicked: () -> Unit
) {
    LokalnieConfirmDialog(
        title = title,
        message = description,
        confirmButton = DialogButton(stringResource(2131952302), onAcceptClicked),
        cancelButton = DialogButton(stringResource(2131952301), onDismissClicked),
        onDismissRequest = onDismissClicked
    )
}

/**
 * Only ShowNotificationPermissionNeedPopup causes an action here: it opens the app's settings
 * page. The other effect types match branches that do nothing.
 */
@Composable
fun EffectsHandler(
    effects: Flow<ConsentsEffectBase>,
) {
    val context: Context = LocalContext.current
    // Collection runs in the effect's coroutine and is cancelled when this composable leaves
    // composition, so effects sent after that are not handled here.
    LaunchedEffect(Unit) {
        effects.collect { effect ->
            when (effect) {
                is ConsentsEffectBase.ShowRevocationErrorDialog -> Unit

                is ConsentsEffectBase.ShowNotificationPermissionNeedPopup -> {
                    // The context comes from LocalContext, captured when the handler was first
                    // composed.
                    InAppPermissionsHelper.openAppSpecificSettings(context)
                }

                is ConsentsEffectBase.ShowThemeUpdateError -> Unit

                is ConsentsEffectBase.ShowInternalErrorUI -> Unit
            }
        }
    }
}

/**
 * The title and description form one clickable column, so tapping the expanded description also
 * toggles the row.
 */
@Composable
fun ConsentItemRow(
    text: String,
    expanded: Boolean,
    onClick: () -> Unit,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .lokalnieMaxWidthWrapContent()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = LokalnieTheme.spacing.small),
                style = MaterialTheme.typography.body2,
            )
            Icon(
                painter = painterResource(if (expanded) 2131230956 else 2131230954),
                contentDescription = null,
                tint = MaterialTheme.colors.contentSecondary,
            )
        }
        // The description is composed only when expanded. A collapsed row takes no space for it.
        if (expanded) {
            Text(
                text = description,
                color = MaterialTheme.colors.contentSecondary,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * Content of the notification-permission sheet. The close icon and the back button both call
 * onCloseClicked, and only the settings button calls onOpenSettingsClicked.
 */
@Composable
fun NotificationPermissionSheet(
    onCloseClicked: () -> Unit,
    onOpenSettingsClicked: () -> Unit,
) {
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.headerBackground),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(2131231017),
                contentDescription = null,
            )
            // Aligned to the top end of the box, so it sits over the image and not below it.
            IconButton(
                onClick = onCloseClicked,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(56.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Surface(
            elevation = LokalnieTheme.elevation.medium
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                TextButton(
                    onClick = onOpenSettingsClicked
                ) {
                    Text(
                        text = stringResource(R.string.consents_footer_settings_cta),
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
                TextButton(
                    onClick = onCloseClicked
                ) {
                    Text(
                        text = stringResource(R.string.consents_footer_back_cta),
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }
        }
    }
}
