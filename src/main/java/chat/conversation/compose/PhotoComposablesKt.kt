package chat.conversation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.CustomDialog
import app.dialog.Divider
import chat.conversation.messages.PhotoUploadState
import chat.conversation.messages.PhotoUploadState.IdlePhotoUpload
import chat.conversation.messages.PhotoUploadState.Photo as UploadingPhoto
import coil.compose.AsyncImage
import dimens.TextButton
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import ui.palette.accent
import ui.theme.spacing as spacings

/** The outline and corners of the photo tiles. */
private object appShapes {
    /**
     * Read once, when this object is first used, from AppTheme.dimens; a later change to
     * AppTheme.dimens does not reach the tiles.
     */
    val borderWidth = AppTheme.dimens.borderWidth
    val cornerRadius = AppTheme.dimens.cornerRadius
}

/** The side of a photo tile in the strip. */
private object Dimens {
    /**
     * Used by both the add button and every photo tile, so all tiles in the strip have the same
     * side.
     */
    val photoTileSize = 72.dp
}

/** The dimming over a photo that failed to upload. */
private object AppColors {
    /**
     * Black at 40% opacity, drawn over a failed photo so the error icon stands out against any
     * image.
     */
    val scrim = Color.Black.copy(alpha = 0.4f)
}

/**
 * An empty tile with a primary-colored rounded outline; tapping it calls onClick. PhotoListItem
 * shows it for the IdlePhotoUpload state.
 */
@Composable
fun PhotoAddButton(onClick: () -> Unit) {
    CustomDialog(
        modifier = Modifier
            .size(Dimens.photoTileSize)
            .clickable { onClick() }
            .border(
                appShapes.borderWidth,
                MaterialTheme.colors.primary,
                RoundedCornerShape(appShapes.cornerRadius)
            ),
        content = {}
    )
}

/**
 * Two modes, chosen by item.progress. When progress is above 0, the tile shows the percentage and
 * a bar and ignores taps. When progress is 0 or below, it shows the image and forwards taps as
 * photoOptions(id, error). For example, progress 45 shows "45%" with the bar 0.45 full, while
 * progress 0 shows the picture.
 */
@Composable
fun PhotoItem(item: UploadingPhoto, photoOptions: (String, Boolean) -> Unit) {
    CustomDialog(
        // Tiles with upload progress are not clickable and get a border instead.
        modifier = Modifier
            .size(Dimens.photoTileSize)
            .clickable(enabled = item.progress <= 0) {
                // Sends the id and the error flag as the two arguments, so the caller can tell a
                // failed photo from a good one without holding its own copy of the state.
                photoOptions(item.id, item.error)
            }
            .border(
                if (item.progress > 0) appShapes.borderWidth else 0.dp,
                MaterialTheme.colors.accent,
                RoundedCornerShape(appShapes.cornerRadius)
            ),
        content = {
            if (item.progress > 0) {
                // Fills the tile so the percentage text can be centred in it.
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                ) {
                    Text(
                        text = "${item.progress}%",
                        modifier = Modifier.align(Alignment.Center),
                        style = MaterialTheme.typography.caption
                    )
                }
                Row {
                    // Progress is taken as a percentage and scaled to the 0..1 range the indicator
                    // expects: 45 becomes 0.45. A value over 100 gives a fraction above 1.
                    LinearProgressIndicator(
                        progress = item.progress / 100f,
                        modifier = Modifier.align(Alignment.Bottom)
                    )
                }
            } else {
                // Prefers the remote URL once it exists and falls back to the local one. If both
                // are null, error() throws an IllegalStateException during composition, so an
                // uploading photo with no progress must carry at least one URL.
                val url = item.remotePhotoUrl ?: item.localPhotoUrl
                    ?: error("Unknown photo url")
                // Crop fills the tile with the image whatever its aspect ratio, and the clip keeps
                // the rounded corners that the border uses.
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.clip(RoundedCornerShape(appShapes.cornerRadius)),
                    contentScale = ContentScale.Crop
                )
                // The scrim and error icon are emitted after the image only when the upload has
                // failed. The tile stays clickable, so the user can still open options for it.
                if (item.error) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(AppColors.scrim, RectangleShape),
                    ) {
                        Icon(
                            painter = painterResource(2131230963),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = MaterialTheme.colors.error
                        )
                    }
                }
            }
        }
    )
}

/**
 * Action sheet for one photo. The retry row appears only when canRetry is true. The remove row and
 * the closing button are always shown. Each action row calls its callback with photoId and then
 * close().
 */
@Composable
fun PhotoErrorCard(
    photoId: String,
    canRetry: Boolean,
    remove: (String) -> Unit,
    retry: (String) -> Unit,
    close: () -> Unit
) {
    Column {
        if (canRetry) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .clickable {
                        // The callback runs before close(), so the action is handed off before the
                        // sheet is dismissed. The same order is used for remove.
                        retry(photoId)
                        close()
                    }
                    .padding(spacings.extraLarge)
            ) {
                Text(
                    text = stringResource(2131951654),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.subtitle2
                )
            }
            // Separates the retry row from the remove row. When canRetry is false, there is no
            // retry row and no divider.
            MaterialDivider()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clickable {
                    remove(photoId)
                    close()
                }
                .padding(spacings.extraLarge)
        ) {
            Text(
                text = stringResource(2131951653),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.subtitle2
            )
        }
        Divider()
        // Dismisses the sheet without touching the photo.
        TextButton(
            text = stringResource(2131951650),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            onClick = close
        )
    }
}

/**
 * Sheet that asks where a new photo comes from. Each row calls its pick callback and then close().
 * The bottom button only closes the sheet.
 */
@Composable
fun PhotoSourcePicker(
    pickFromGallery: () -> Unit,
    pickFromCamera: () -> Unit,
    close: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clickable {
                    // Close runs right after the pick starts, so the sheet does not stay open
                    // behind the gallery or camera.
                    pickFromGallery()
                    close()
                }
                .padding(spacings.extraLarge)
        ) {
            Icon(
                painter = painterResource(2131230996),
                contentDescription = null,
                tint = MaterialTheme.colors.accent
            )
            Text(
                text = stringResource(2131951652),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = spacings.extraLarge),
                style = MaterialTheme.typography.subtitle2
            )
        }
        Divider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clickable {
                    pickFromCamera()
                    close()
                }
                .padding(spacings.extraLarge)
        ) {
            Icon(
                painter = painterResource(2131230995),
                contentDescription = null,
                tint = MaterialTheme.colors.accent
            )
            Text(
                text = stringResource(2131951651),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = spacings.extraLarge),
                style = MaterialTheme.typography.subtitle2
            )
        }
        Divider()
        // The label here is a fixed literal, unlike the other labels, which come from string
        // resources.
        MaterialTextButton(
            onClick = close,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            Text("Close")
        }
    }
}

/**
 * Shows a horizontal strip of every item, in list order, with an error banner under it. Only the
 * uploading photos decide whether the banner is shown. Idle entries do not count toward it.
 */
@Composable
fun PhotoList(
    items: List<PhotoUploadState>,
    photoOptions: (String, Boolean) -> Unit,
    addPhoto: () -> Unit
) {
    // Narrows the mixed state list to UploadingPhoto so the error check can read each item's error
    // flag.
    val uploadingItems = items
        .filterIsInstance<UploadingPhoto>()
    // The banner appears if at least one photo has failed. For example, three photos with one
    // failure show it, and an empty list does not, since any() is false on empty input.
    val hasAnyErrors = uploadingItems
        .isNotEmpty() && uploadingItems.any { it.error }
    CustomDialog(
        shape = RoundedCornerShape(
            topStart = appShapes.cornerRadius,
            topEnd = appShapes.cornerRadius
        ),
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                LazyRow(
                    contentPadding = PaddingValues(spacings.extraLarge),
                    horizontalArrangement = Arrangement.spacedBy(spacings.large),
                ) {
                    // Adds one lazy item per entry with no key, so each item is identified by its
                    // position. Inserting or removing an entry shifts the identity of the items
                    // after it.
                    items.forEach { photo ->
                        item {
                            PhotoListItem(
                                item = photo,
                                addPhoto = addPhoto,
                                photoOptions = photoOptions
                            )
                        }
                    }
                }
                // The banner states the failure once for the whole strip. Each tile also marks
                // itself with its own scrim.
                if (hasAnyErrors) {
                    Row(
                        modifier = Modifier
                            .padding(
                                spacings.extraLarge,
                                spacings.medium,
                                spacings.extraLarge,
                                spacings.extraLarge
                            )
                    ) {
                        Icon(
                            painter = painterResource(2131230963),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = spacings.medium),
                            tint = MaterialTheme.colors.error
                        )
                        Text(
                            text = stringResource(2131951749),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            }
        }
    )
}

/**
 * Picks a tile by state. The IdlePhotoUpload object becomes the add button, an UploadingPhoto
 * becomes a photo tile, and any other state emits nothing, taking no slot space beyond the LazyRow
 * item.
 */
@Composable
fun PhotoListItem(
    item: PhotoUploadState,
    addPhoto: () -> Unit,
    photoOptions: (String, Boolean) -> Unit
) {
    when (item) {
        IdlePhotoUpload -> PhotoAddButton(addPhoto)
        is UploadingPhoto -> PhotoItem(
            item = item,
            photoOptions = photoOptions
        )
        else -> {}
    }
}
