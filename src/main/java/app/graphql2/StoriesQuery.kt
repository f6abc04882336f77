/*
 * Defines the Stories query for Apollo Kotlin, which takes a story tag and an unread-only flag.
 * The two constructor properties feed serializeVariables, equals, hashCode and toString, so
 * queries with the same tag and flag compare equal. StoriesAdapter reads the response into Data.
 * Each Story in Data holds a __typename, one nullable model per story kind and an optional
 * call-to-action that wraps a CallToAction.
 */
package app.graphql2

import app.graphql.adapters2.StoriesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters3.CallToAction
import app.schema.QueryType
import app.graphql.selections.StoriesFields

class StoriesQuery(
  val storyTag: String,
  val unreadOnly: Boolean,
) : Query<StoriesQuery.Data> {
  /**
   * The selections come from StoriesFields and must match the stories field and its tag and
   * unreadOnly arguments in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = QueryType.type,
        )
        .selections(selections = StoriesFields.storiesFields)
        .build()

  override fun adapter(): Adapter<Data> = StoriesAdapter.obj()

  override fun id(): String = "de989695c35ab032aa623e4d0783d8cbf6480aad022b4e6a5417feb978eb34bc"

  override fun document(): String { 
  return OPERATION_DOCUMENT
  }
  /**
   * Writes two name/value pairs, storyTag first and then unreadOnly. The names match the $storyTag
   * and $unreadOnly variables, which are declared String! and Boolean!, like the non-null Kotlin
   * types.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("storyTag")
    StringAdapter.toJson(writer, customScalarAdapters, storyTag)
    writer.name("unreadOnly")
    BooleanAdapter.toJson(writer, customScalarAdapters, unreadOnly)
  }

  override fun name(): String = "Stories"

  override fun toString(): String = "StoriesQuery(storyTag=$storyTag, unreadOnly=$unreadOnly)"

  override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is StoriesQuery) return false
  return storyTag == other.storyTag &&
    unreadOnly == other.unreadOnly
  }

  override fun hashCode(): Int {
  var result = storyTag.hashCode()
  // The flag contributes 1 or 0
  result = 31 * result + (if (unreadOnly) 1 else 0)
  return result
  }

  data class Data(
    val stories: List<Story>,
  ) : Query.Data

  /**
   * Each nullable field matches one `... on` inline fragment. GraphQL applies such a fragment only
   * when the runtime type matches, so only the field for this story's __typename can carry data.
   */
  data class Story(
    val __typename: String,
    val fullScreenImageStory: FullScreenImageStory?,
    val textImageStory: TextImageStory?,
    val textStory: TextStory?,
  ) {
    override fun toString(): String = "Story(__typename=$__typename, onFullScreenImageStory=$fullScreenImageStory, onTextImageStory=$textImageStory, onTextStory=$textStory)"
  }

  data class FullScreenImageStory(
    val id: String,
    val imageUrl: String,
    val ctaLink: FullScreenCtaLink?,
  ) {
    override fun toString(): String = "OnFullScreenImageStory(id=$id, imageUrl=$imageUrl, ctaLink=$ctaLink)"
  }

  /**
   * All three CtaLink wrappers have the same shape and read the Cta fragment into CallToAction.
   * They are separate types because each story kind selects ctaLink on its own.
   */
  data class FullScreenCtaLink(
    val typename: String,
    val cta: CallToAction,
  ) {
    override fun toString(): String = "CtaLink(__typename=$typename, cta=$cta)"
  }

  data class TextImageStory(
    val id: String,
    val imageUrl: String,
    val text: String,
    val ctaLink: TextImageCtaLink?,
  ) {
    override fun toString(): String = "OnTextImageStory(id=$id, imageUrl=$imageUrl, text=$text, ctaLink=$ctaLink)"
  }

  data class TextImageCtaLink(
    val typename: String,
    val cta: CallToAction,
  ) {
    /**
     * The labels CtaLink1 and CtaLink2 keep the wrappers distinct in printed output.
     */
    override fun toString(): String = "CtaLink1(__typename=$typename, cta=$cta)"
  }

  data class TextStory(
    val id: String,
    val text: String,
    val ctaLink: TextCtaLink?,
  ) {
    override fun toString(): String = "OnTextStory(id=$id, text=$text, ctaLink=$ctaLink)"
  }

  data class TextCtaLink(
    val typename: String,
    val cta: CallToAction,
  ) {
    override fun toString(): String = "CtaLink2(__typename=$typename, cta=$cta)"
  }

  companion object {
    /**
     * Each ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string
     * template. The text ends with the Cta fragment that all three ctaLink selections spread.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Stories(${'$'}storyTag: String!, ${'$'}unreadOnly: Boolean!) { stories(tag: ${'$'}storyTag, unreadOnly: ${'$'}unreadOnly) { __typename ... on FullScreenImageStory { id imageUrl ctaLink { __typename ...Cta } } ... on TextImageStory { id imageUrl text ctaLink { __typename ...Cta } } ... on TextStory { id text ctaLink { __typename ...Cta } } } }  fragment Cta on CtaLink { title url }" 
  }

    // Adapters name this model OnFullScreenImageStory.
    typealias OnFullScreenImageStory = FullScreenImageStory
}
