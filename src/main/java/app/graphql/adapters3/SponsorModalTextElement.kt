/*
 * Holds one styled text piece of a sponsor modal: its text, color and size enums, and whether it
 * is bold.
 */
package app.graphql.adapters3

data class SponsorModalTextElement(
    val text: kotlin.String,
    val color: pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextColor,
    val size: pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextSize,
    val isBold: kotlin.Boolean
) : com.apollographql.apollo3.api.Fragment.Data
