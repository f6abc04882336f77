package app.graphql.selections

import app.schema.BooleanScalar
import app.schema.UserRodoConsents
import app.schema.AnalyticalConsents
import app.schema.StringType

/**
 * Lists are initialized in declaration order, so each must stay below the lists it references.
 */
internal object UserRodoSelections {
    internal val showBannerRodoFields: List<CompiledSelection> = listOf(CompiledField(name =
        "showBannerRodo", type = GraphqlTypes.nonNullType(BooleanScalar.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives))

    /**
     * Three non-null flags, reached through analytical in the RodoConsents branch.
     */
    internal val rodoConsentGroupFields: List<CompiledSelection> = listOf(CompiledField(name =
        "allegro", type = GraphqlTypes.nonNullType(BooleanScalar.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "gemius", type = GraphqlTypes.nonNullType(BooleanScalar.descriptor),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "googleAnalytics", type =
        GraphqlTypes.nonNullType(BooleanScalar.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives))

    internal val analyticalConsentFields: List<CompiledSelection> = listOf(CompiledField(name =
        "analytical", type = GraphqlTypes.nonNullType(AnalyticalConsents.descriptor), alias =
        null, arguments = NoDirectives, directives = NoDirectives, selections =
        rodoConsentGroupFields))

    /**
     * The result can be RodoBanner or RodoConsents, and the two fragments select disjoint fields.
     * __typename is therefore the only field present in both cases, and it is what tells them
     * apart.
     */
    internal val rodoConsentsFields: List<CompiledSelection> = listOf(CompiledField(name =
        "__typename", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledInlineFragment(typeCondition = "RodoBanner", possibleTypes =
        listOf("RodoBanner"), selections = showBannerRodoFields),
        CompiledInlineFragment(typeCondition = "RodoConsents", possibleTypes =
        listOf("RodoConsents"), selections = analyticalConsentFields))

    /**
     * userRodoConsents is nullable, so a response may carry no object and no __typename at all.
     */
    internal val userRodoConsentsFields: List<CompiledSelection> =
        listOf(CompiledField(name = "userRodoConsents", type = UserRodoConsents.descriptor, alias =
        null, arguments = NoDirectives, directives = NoDirectives, selections = rodoConsentsFields))
}
