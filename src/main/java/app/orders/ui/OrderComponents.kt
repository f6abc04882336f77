/*
 * Draws the orders list screen in Compose and sends the user's actions back to a view model.
 * OrderScreen collects the view model's state flow and hands the current state and callback
 * lambdas to OrderContent, which holds no business state of its own. Each list entry goes through
 * OrderStateSection: loading entries show a spinner, and order entries go to OrderDetails, which
 * uses showTransactionStatus and OrderItemRow for its lines. A non-null error in the state is sent
 * to showActionContent, which shows either a snackbar or a full error screen. Clicks,
 * pull-to-refresh, back and error-screen retries all end up as view model calls.
 */
package app.orders.ui

import pl.ixdavia.android.lokalnie.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.core.error.AppError
import app.core.flow.rememberFlowWithLifecycle
import app.orders.error.OrdersError
import orders.list.OrderSingleItem
import orders.presentation.OrderListItem
import orders.presentation.OrdersComposeViewState
import app.theme.AppTheme
import app.ui.buttons.AppTextButton
import app.ui.components.AppCard
import app.ui.components.AppDivider
import app.ui.error.ConnectionErrorScreen
import app.ui.error.GenericErrorScreen
import app.ui.error.InfoSnackbar
import app.ui.error.WarningSnackbar
import app.ui.text.CurrencyFormatter
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.map
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderTransactionStatus

@Composable
fun OrderScreen(
    viewModel: OrdersComposeViewModel,
    navController: NavController
) {
    // Collect state from viewModel
    val ordersState = viewModel.ordersState
    // Until the flow's first emission, the screen is drawn from OrdersComposeViewState.Initial.
    val state by rememberFlowWithLifecycle(ordersState).collectAsState(OrdersComposeViewState.Initial)
    // The refreshing flag comes from the same state flow and starts as false, so the pull
    // indicator is hidden before the first emission.
    val isRefreshing by ordersState.map { it.isRefreshing }.collectAsState(false)

    // Pass state variables to the content function
    OrderContent(
        viewState = state,
        refreshing = isRefreshing,
        onRetry = { navController.popBackStack() },
        onOrderClick = { orderId -> viewModel.onOrderClick(orderId) },
        onClose = { viewModel.onCloseClick() },
        onRefreshClick = { viewModel.onRefresh() },
        onUndoClick = {viewModel.onUndo()}
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrderContent(
    viewState: OrdersComposeViewState,
    refreshing: Boolean,
    onRetry: () -> Unit,
    onOrderClick: (String) -> Unit,
    onClose: () -> Unit,
    onRefreshClick: () -> Unit,
    onUndoClick: () -> Unit
) {

    OrdersTheme {
        // The scaffold state is remembered so its snackbar host lives across recompositions. The
        // error handling below shows its snackbars in this same host.
        val scaffoldState = rememberScaffoldState()

        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { SnackbarHost(hostState = it) }
        ) { paddingValues ->
            BackHandler(onBack = onRetry)

            // Releasing a pull gesture past the threshold calls onRefreshClick. The refreshing
            // flag from the state keeps the indicator spinning until that flag turns false.
            val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefreshClick)

            // pullRefresh sits on the Box around the list, so scroll overflow from the LazyColumn
            // reaches the refresh gesture.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // No keys are given, so list entries are identified by their position.
                    items(viewState.items) { item ->
                        OrderStateSection(
                            item = item,
                            onClick = onOrderClick
                        )
                    }
                }

                // The indicator is declared after the list inside the Box, so it draws on top of
                // the list, centered at the top.
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }

            // Error UI is composed after the list and only when the state has an error. On retry
            // it refreshes, and on close it undoes.
            viewState.error?.let { error ->
                showActionContent(
                    error = error,
                    snackbarHostState = scaffoldState.snackbarHostState,
                    onRetry = onRefreshClick,
                    onClose = onUndoClick
                )
            }
        }
    }
}

/**
 * LoadingItem and LoadingMoreItem are compared with ==, while orders are matched by type. Any
 * other kind of entry renders nothing.
 */
@Composable
fun LazyItemScope.OrderStateSection(
    item: OrderListItem,
    onClick: (String) -> Unit,
    ) {

    when {
        item == OrderListItem.LoadingItem ->  {
            showCenteredBox()
        }
        item == OrderListItem.LoadingMoreItem -> {
            showLoadingIndicator()
        }
        item is OrderListItem.Order -> {
            OrderDetails(item, onClick)
        }
        else -> {
        }
    }
}

/**
 * A card-sized spinner row, used for the loading-more entry so the items above stay visible.
 */
@Composable
fun showLoadingIndicator() {
    AppCard(
        modifier = Modifier.padding(bottom = AppTheme.spacing.medium)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.large),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * fillParentMaxSize makes the column as large as the LazyColumn's viewport, which centers the
 * spinner on screen. That call is why this is a LazyItemScope extension.
 */
@Composable
fun LazyItemScope.showCenteredBox() {
    Column(
        modifier = Modifier.fillParentMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The card shows, top to bottom: the status line, the subtitle, one row per product, the payment
 * status text, a divider and a details button.
 */
@Composable
fun OrderDetails(
    item: OrderListItem.Order,
    onClick: (String) -> Unit
) {
    AppCard(
        modifier = Modifier.padding(bottom = AppTheme.spacing.medium)
    ) {
        Column(
            modifier = Modifier.padding(
                start = AppTheme.spacing.large,
                top = AppTheme.spacing.large,
                end = AppTheme.spacing.large,
                bottom = AppTheme.spacing.medium
            )
        ) {
            showTransactionStatus(item)

            Text(
                text = item.subtitle,
                modifier = Modifier.padding(top = AppTheme.spacing.small),
                style = MaterialTheme.typography.caption
            )

            // A plain loop, not a lazy list, so all product rows of one order are composed
            // together with its card.
            for (orderItem in item.items) {
                OrderItemRow(orderItem)
            }

            Text(
                text = item.paymentStatus.text,
                modifier = Modifier.padding(top = AppTheme.spacing.large),
                style = MaterialTheme.typography.subtitle1
            )

            AppDivider(modifier = Modifier.padding(top = AppTheme.spacing.large))

            AppTextButton(
                text = stringResource(R.string.order_details_button),
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                onClick = { onClick(item.orderId) }
            )
        }
    }
}

/**
 * Info and Warning errors become snackbars in the scaffold's host. A connection error shows a
 * retry screen that calls onRetry. Any other error shows the generic screen, whose button calls
 * onClose.
 */
@Composable
fun showActionContent(
    error: AppError,
    snackbarHostState: SnackbarHostState,
    onRetry: () -> Unit,
    onClose: () -> Unit
) {
    when (error) {
        is OrdersError.Snackbar.Info -> InfoSnackbar(error, snackbarHostState)
        is OrdersError.Snackbar.Warning -> WarningSnackbar(error, snackbarHostState)
        is OrdersError.Screen.Connection -> ConnectionErrorScreen(
            onRetryClick = remember(onRetry) { { onRetry() } }
        )
        else -> GenericErrorScreen(
            onRetryClick = remember(onClose) { { onClose() } }
        )
    }
}

/**
 * title and message fill the format arguments of the annotated status string, in that order.
 */
@Composable
fun showStatusMessage(title: String, message: String) {
    Text(
        text = stringResource(R.string.order_status_annotated, title, message),
        style = MaterialTheme.typography.h6
    )
}

/**
 * Only the status text gets the color. The buyer sentence after it keeps the default text color.
 */
@Composable
fun showPaymentStatus(text: String, buyerName: String) {
    val context = LocalContext.current
    val paymentStatusKind = OrderPaymentStatus.PaymentStatusKind.CANCELED
    // ContextCompat.getColor resolves the color resource to an ARGB int, and Color wraps that int
    // for Compose.
    val statusColor = Color(
        ContextCompat.getColor(
            context,
            when (paymentStatusKind) {
                OrderPaymentStatus.PaymentStatusKind.PENDING -> R.color.red
                OrderPaymentStatus.PaymentStatusKind.FINISHED -> R.color.green
                OrderPaymentStatus.PaymentStatusKind.CANCELED -> R.color.warning
            }
        )
    )

    val annotatedText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = statusColor)) {
            append(text)
        }
        // The space keeps the colored status from running into the buyer sentence.
        append(" ")
        append(stringResource(R.string.order_payment_status_annotated, buyerName))
    }

    Text(
        text = annotatedText,
        style = MaterialTheme.typography.h6
    )
}

/**
 * The image is cropped to fill a square of the dimension resource's size with rounded corners.
 * Title, quantity and price are stacked in a column to its right.
 */
@Composable
fun OrderItemRow(item: OrderSingleItem) {
    Row(
        modifier = Modifier.padding(top = AppTheme.spacing.medium)
    ) {
        AsyncImage(
            model = item.data.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.order_item_image_size))
                .clip(RoundedCornerShape(AppTheme.corners.medium)),
            contentScale = ContentScale.Crop
        )

        Column {
            Text(
                text = item.data.title,
                modifier = Modifier.padding(start = AppTheme.spacing.medium),
                style = MaterialTheme.typography.body2
            )

            Text(
                text = LocalContext.current.resources.getQuantityString(R.plurals.order_item_quantity, item.data.quantity, item.data.quantity),
                modifier = Modifier.padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.small),
                style = MaterialTheme.typography.caption
            )

            Text(
                text = CurrencyFormatter.format(
                    item.data.price,
                    CurrencyFormatter.Format.Localized(LocalContext.current)
                ).toString(),
                modifier = Modifier.padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.small),
                style = MaterialTheme.typography.h6
            )
        }
    }
}

@Composable
fun showTransactionStatus(order: OrderListItem.Order) {
    val context = LocalContext.current
    // This when is used as a value and has no else, so it must cover every transaction status. A
    // new enum value fails to compile until it is mapped here.
    val status = when (order.transactionStatus) {
        OrderTransactionStatus.WON_AT_AUCTION -> context.resources.getString(R.string.order_status_won_at_auction)
        OrderTransactionStatus.BOUGHT -> context.resources.getString(R.string.order_status_bought)
        OrderTransactionStatus.CANCELED -> context.resources.getString(R.string.order_status_canceled)
    }

    // The buyer name is the second argument for both the payment line and the status message.
    val buyerName = order.buyerName

    when {
        // Orders whose payment is canceled get the colored payment line. All others get the plain
        // formatted status message.
        order.paymentStatus.kind == OrderPaymentStatus.PaymentStatusKind.CANCELED -> {
            showPaymentStatus(status, buyerName)
        }

        else -> showStatusMessage(status, buyerName)
    }
}
