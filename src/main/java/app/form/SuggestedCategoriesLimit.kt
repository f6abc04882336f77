package app.form

/**
 * A count limit from the form metadata (suggested categories returned, name length): a value, no
 * limit, or not known (the default before metadata arrives).
 */
sealed class SuggestedCategoriesLimit {

    /**
     * Not known; taking a limited part of a list with it is an error.
     */
    object SuggestedCategoriesLimitDefault : SuggestedCategoriesLimit()

    object NoLimit : SuggestedCategoriesLimit()

    open class Limited(val count: Int) : SuggestedCategoriesLimit()

    /**
     * The limit as the metadata sends it; value is the count.
     */
    class SuggestedCategoriesLimitValue(val value: Int) : Limited(value)

    companion object {
        val Default: SuggestedCategoriesLimit = SuggestedCategoriesLimitDefault
    }
}
