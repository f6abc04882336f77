/*
 * Describes the selection for the nullable userRodoConsents field, whose result is told apart by
 * __typename. A RodoBanner carries only the showBannerRodo flag, and a RodoConsents carries an
 * analytical group of three required Boolean flags.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.BooleanScalar
import app.schema.UserRodoConsents
import app.schema.AnalyticalConsents
import app.schema.StringType

internal object UserRodoSelections {
    internal val showBannerRodoFields: List<CompiledSelection> = listOf(CompiledField.Builder("showBannerRodo", BooleanScalar.type.notNull()).build())

    internal val rodoConsentGroupFields: List<CompiledSelection> = listOf(CompiledField.Builder("allegro", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("gemius", BooleanScalar.type.notNull()).build(), CompiledField.Builder("googleAnalytics", BooleanScalar.type.notNull()).build())

    /**
     * analytical is a required object whose three flags come from rodoConsentGroupFields, which is
     * declared just above because properties initialize in order.
     */
    internal val analyticalConsentFields: List<CompiledSelection> = listOf(CompiledField.Builder("analytical", AnalyticalConsents.descriptor.notNull()).selections(rodoConsentGroupFields).build())

    /**
     * Each fragment names a single possible type, so at most one of the two applies to a given
     * response.
     */
    internal val rodoConsentsFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("RodoBanner", listOf("RodoBanner")).selections(showBannerRodoFields).build(),
        CompiledFragment.Builder("RodoConsents", listOf("RodoConsents")).selections(analyticalConsentFields).build())

    internal val userRodoConsentsFields: List<CompiledSelection> =
        listOf(CompiledField.Builder("userRodoConsents", UserRodoConsents.type).selections(rodoConsentsFields).build())
}
