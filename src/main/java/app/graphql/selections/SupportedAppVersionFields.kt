/*
 * Selects one non-null string field whose platform argument is fixed inside the selection.
 */
package app.graphql.selections

import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

/**
 * Selections of SupportedApplicationVersionQuery, as its document selects them.
 */
object SupportedAppVersionFields {
    /**
     * platform is the literal ANDROID rather than a variable, so the operation needs no variables
     * and the request is the same every time.
     */
    val supportedMobileApplicationVersionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("supportedMobileApplicationVersion", StringType.descriptor.notNull()).arguments(listOf(CompiledArgument("platform", "ANDROID"))).build()
    )
}
