package pl.ixdavia.android.lokalnie.form.common.domain.model

/**
 * Formatting data for a fragment of a description.
 *
 * @param isBold whether [text] is bold.
 * @param link an optional link attached to [text].
 * @param text the text of the fragment.
 * @property size an optional size of [text].
 * @param color an optional color of [text].
 */
public data class DescriptionsMetadataData(
    public val isBold: Boolean,
    public val link: String?,
    public val text: String,
    public val size: DescriptionsMetadataData.Size?,
    public val color: Int?,
) {
    /**
     * Represents the sizes of the text.
     */
    public enum class Size { LARGE, MEDIUM }
}
