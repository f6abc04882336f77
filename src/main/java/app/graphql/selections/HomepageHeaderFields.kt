/*
 * Describes the homepage header response as one Apollo selection tree: a required header object
 * holding two optional strings.
 */
package app.graphql.selections

import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * Selections of HomepageHeaderQuery, as its document selects them.
 */
object HomepageHeaderFields {
    /**
     * firstName and occasionalGreeting both lack notNull, so either can be null while
     * homepageHeader itself cannot.
     */
    val homepageHeaderFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("homepageHeader", ObjectType.Builder("HomepageHeader").build().notNull()).selections(listOf(
            CompiledField.Builder("firstName", StringType.descriptor).build(),
            CompiledField.Builder("occasionalGreeting", StringType.descriptor).build()
        )).build()
    )
}
