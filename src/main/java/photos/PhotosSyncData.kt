/*
 * Pairs the server photo settings with the photos held in a draft.
 */
package photos

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Photos as PhotosFromDraft

data class PhotosSyncData(
    val fromServer: PhotosResponse,
    val fromDraft: PhotosFromDraft
)
