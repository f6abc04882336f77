/*
 * Describes the stories query as a tree: a non-null list of non-null Story values. Each value is
 * resolved by __typename to one of three story shapes, and each shape can carry an optional
 * call-to-action link that is resolved the same way. The tree is built once, when the object is
 * first used, and shared afterwards.
 */
package app.graphql.selections

import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of StoriesQuery, as its document selects them.
 */
object StoriesFields {
    /**
     * Both arguments come from variables, but the tag argument reads $storyTag, so the operation
     * must declare that name rather than $tag. The outer type reads as [Story!]!, so the list and
     * its items are non-null. __typename is selected first so that a reader can pick the fragment
     * whose possible types contain it, and a Story of any other type gets nothing beyond
     * __typename. All three fragments share id and ctaLink. FullScreenImageStory has imageUrl but
     * no text, TextImageStory has both, and TextStory has text but no imageUrl. Inside ctaLink
     * only a CtaLink member yields fields, and its title and url may each be null.
     */
    val storiesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("stories", ObjectType.Builder("Story").build().notNull().list().notNull()).arguments(listOf(CompiledArgument("tag", CompiledVariable("storyTag")), CompiledArgument("unreadOnly", CompiledVariable("unreadOnly")))).selections(listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("FullScreenImageStory", listOf("FullScreenImageStory")).selections(listOf(
                CompiledField.Builder("id", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("ctaLink", ObjectType.Builder("FullScreenCtaLink").build()).selections(listOf(
                    CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                    CompiledFragment.Builder("CtaLink", listOf("CtaLink")).selections(listOf(
                        CompiledField.Builder("title", StringType.descriptor).build(),
                        CompiledField.Builder("url", StringType.descriptor).build()
                    )).build()
                )).build()
            )).build(),
            CompiledFragment.Builder("TextImageStory", listOf("TextImageStory")).selections(listOf(
                CompiledField.Builder("id", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("ctaLink", ObjectType.Builder("FullScreenCtaLink").build()).selections(listOf(
                    CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                    CompiledFragment.Builder("CtaLink", listOf("CtaLink")).selections(listOf(
                        CompiledField.Builder("title", StringType.descriptor).build(),
                        CompiledField.Builder("url", StringType.descriptor).build()
                    )).build()
                )).build()
            )).build(),
            CompiledFragment.Builder("TextStory", listOf("TextStory")).selections(listOf(
                CompiledField.Builder("id", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("ctaLink", ObjectType.Builder("FullScreenCtaLink").build()).selections(listOf(
                    CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                    CompiledFragment.Builder("CtaLink", listOf("CtaLink")).selections(listOf(
                        CompiledField.Builder("title", StringType.descriptor).build(),
                        CompiledField.Builder("url", StringType.descriptor).build()
                    )).build()
                )).build()
            )).build()
        )).build()
    )
}
