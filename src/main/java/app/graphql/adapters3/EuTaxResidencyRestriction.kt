/*
 * Holds a restriction notice's title, description, link text and link URL, all non-null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class EuTaxResidencyRestriction(
    val title: String,
    val description: String,
    val linkTitle: String,
    val linkUrl: String
): Fragment.Data
