/*
 * Renders the promoted-offer sponsor card from a view model's state. sponsorViewModelScreen
 * collects the state flow and hands each snapshot to sponsorCard, together with the close and
 * retry callbacks. sponsorCard stacks a title row, the sponsor content, a progress indicator, an
 * error view and a close button. The content goes through promotedOfferSection into description
 * and body renderers, and every piece of text is styled by buildDescriptionText. Nothing is stored
 * here; every state emission recomposes the card from scratch.
 */
package sponsor.ui

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent.ContentBlock
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent.DescriptionsMetadataData
import colormodel.PromotedOfferSponsorViewModel
import colormodel.PromotedOfferSponsorViewState
import app.core.error.AppError
import app.orders.ui.WrapWithTheme
import app.dialog.Divider
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Button
import androidx.compose.ui.unit.dp
import app.ui.theme.secondaryText
import app.state4.StateAccess
import compose.errors.DefaultErrorContent
import compose.errors.ThemedErrorSnackbar

@Composable
internal fun sponsorContentList(body: List<ContentBlock>) {
    // promotedOfferSection calls this only when the body is non-empty, so the divider never
    // appears above an empty body.
    Divider(modifier = Modifier.padding(horizontal = StateAccess.resolve().e))
    // Blocks draw in list order, and any ContentBlock subtype other than AsList or AsText draws
    // nothing.
    body.forEach { element ->
        when (element) {
            is ContentBlock.AsList -> descriptionBlock(element)
            is ContentBlock.AsText -> contentText(element)
            else -> Unit
        }
    }
}

@Composable
internal fun descriptionBlock(
    element: ContentBlock.AsList,
) {
    // firstElement is nullable; when it is null, only the bulleted rest items appear. When
    // present, it draws without a bullet and with the same start inset as plain text blocks.
    element.firstElement?.let { firstItem ->
        Text(
            modifier = Modifier.padding(
                start = StateAccess.resolve().e,
                top = StateAccess.resolve().c,
                end = StateAccess.resolve().e,
            ), text = buildDescriptionText(firstItem)
        )
    }
    // Rest items use a different start inset from the lead line and are each prefixed with a
    // bullet.
    element.rest.forEach { restItem ->
        Text(
            modifier = Modifier.padding(
                start = StateAccess.resolve().f,
                top = StateAccess.resolve().c,
                end = StateAccess.resolve().e,
            ),
            text = buildAnnotatedString {
                // The bullet and the space carry no span style, so they take the Text defaults.
                // Only the appended item keeps the spans produced by buildDescriptionText.
                append("•")
                append(" ")
                append(buildDescriptionText(restItem))
            }
        )
    }
}

@Composable
internal fun contentText(
    element: ContentBlock.AsText,
) {
    // All segments of the block share one Text, so they flow inline as a single paragraph.
    Text(
        modifier = Modifier.padding(
            start = StateAccess.resolve().e,
            top = StateAccess.resolve().c,
            end = StateAccess.resolve().e,
        ),
        text = buildDescriptionText(element.elements),
    )
}

@Composable
internal fun promotedOfferSection(
    PromotedOfferSponsorContent: PromotedOfferSponsorContent,
) {
    // Each section is skipped when its list is empty, which also suppresses its divider. For
    // example, an empty description with a two-block body draws only the body divider and the two
    // blocks.
    if (PromotedOfferSponsorContent.description.isNotEmpty()) {
        descriptionsList(descriptions = PromotedOfferSponsorContent.description)
    }
    if (PromotedOfferSponsorContent.body.isNotEmpty()) {
        sponsorContentList(body = PromotedOfferSponsorContent.body)
    }
}

@Composable
internal fun descriptionsList(
    descriptions: List<DescriptionsMetadataData>,
) {
    Divider(modifier = Modifier.padding(horizontal = StateAccess.resolve().e))
    Text(
        modifier = Modifier.padding(StateAccess.resolve().e),
        text = buildDescriptionText(descriptions),
    )
}

@Composable
internal fun sponsorViewModelScreen(viewModel: PromotedOfferSponsorViewModel) {
    // collectAsState recomposes on every emitted state. The card receives only the value and two
    // method references, never the view model itself.
    val viewState = viewModel.state.collectAsState()
    WrapWithTheme {
        sponsorCard(viewState.value, viewModel::close, viewModel::retry)
    }
}

@Composable
internal fun sponsorCard(
    viewState: PromotedOfferSponsorViewState,
    close: () -> Unit,
    retry: () -> Unit
) {
    // Only the top corners are rounded, by 16dp; the bottom corners stay square.
    Column(
        modifier = Modifier.background(
            color = MaterialTheme.colors.surface,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
            )
        )
    ) {
        Row(
            modifier = Modifier.padding(start = StateAccess.resolve().e),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no content or a null title, the row holds only the close button.
            viewState.content?.title?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        top = StateAccess.resolve().e,
                        bottom = StateAccess.resolve().e,
                    ),
                    style = MaterialTheme.typography.h6,
                )
            }
            // The weighted spacer takes all free width, which pushes the close icon to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = close) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = MaterialTheme.colors.secondaryText,
                )
            }
        }
        // Content, progress and error are checked independently, so they can show together. For
        // example, progress true with an error set draws the spinner above the error view.
        viewState.content?.let {
            promotedOfferSection(it)
        }
        if (viewState.progress) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        viewState.error?.let { error ->
            if (error is AppError.NoNetworkError) {
                DefaultErrorContent(modifier = Modifier, action = retry)
            } else {
                ThemedErrorSnackbar(modifier = Modifier, action = retry)
            }
        }

        // This button is always shown and calls the same close callback as the header icon.
        Button(
            onClick = close,
            modifier = Modifier.padding(StateAccess.resolve().e),
        ) { Text(text = stringResource(R.string.first_add_offer)) }
    }
}

/**
 * Must run inside composition because it reads MaterialTheme colors and typography.
 */
@Composable
internal fun buildDescriptionText(descriptions: List<DescriptionsMetadataData>): AnnotatedString {
    // Each segment becomes one styled span appended with no separator, so any spacing between
    // segments has to be part of the segment text.
    return buildAnnotatedString {
        descriptions.forEach {
            withStyle(
                style = SpanStyle(
                    color = when (it.color) {
                        DescriptionsMetadataData.Color.BLACK -> MaterialTheme.colors.onSurface
                        DescriptionsMetadataData.Color.GREY -> MaterialTheme.colors.secondaryText
                    },
                    fontSize = when (it.size) {
                        DescriptionsMetadataData.Size.SMALL -> MaterialTheme.typography.caption.fontSize
                        DescriptionsMetadataData.Size.MEDIUM -> MaterialTheme.typography.body1.fontSize
                        DescriptionsMetadataData.Size.BIG -> MaterialTheme.typography.h6.fontSize
                    },
                    fontWeight = if (it.isBold) FontWeight.Bold else when (it.size) {
                        DescriptionsMetadataData.Size.SMALL -> MaterialTheme.typography.caption.fontWeight
                        DescriptionsMetadataData.Size.MEDIUM -> MaterialTheme.typography.body1.fontWeight
                        DescriptionsMetadataData.Size.BIG -> MaterialTheme.typography.h6.fontWeight
                    },
                    fontStyle = when (it.size) {
                        DescriptionsMetadataData.Size.SMALL -> MaterialTheme.typography.caption.fontStyle
                        DescriptionsMetadataData.Size.MEDIUM -> MaterialTheme.typography.body1.fontStyle
                        DescriptionsMetadataData.Size.BIG -> MaterialTheme.typography.h6.fontStyle
                    },
                    fontFamily = when (it.size) {
                        DescriptionsMetadataData.Size.SMALL -> MaterialTheme.typography.caption.fontFamily
                        DescriptionsMetadataData.Size.MEDIUM -> MaterialTheme.typography.body1.fontFamily
                        DescriptionsMetadataData.Size.BIG -> MaterialTheme.typography.h6.fontFamily
                    }
                )
            ) {
                append(it.text)
            }

        }
    }
}
