package app.promotions.ui

import app.descriptions.DescriptionsMetadata
import pl.ixdavia.android.lokalnie.form.common.domain.model.DescriptionsMetadataData

/** A description line of the server data as the section composables draw it. */
fun DescriptionsMetadata.CREATOR.from(data: DescriptionsMetadataData) =
    DescriptionsMetadata(data.isBold, data.link, data.text, data.size, data.color)
