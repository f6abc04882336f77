/*
 * Defines the parameterless HomepageAdBanner query for Apollo Kotlin and the models its response
 * is read into. OPERATION_DOCUMENT, rootField() and adapter() describe the same request and must
 * change together. HomepageTordeLixAdapter reads the response into Data. Data holds a list of
 * AdBanner entries, each with a __typename and one nullable wrapper per banner kind around a
 * fragment model from app.graphql.adapters3.
 */
package app.graphql2

import app.graphql.adapters2.HomepageTordeLixAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters3.AdBannerBar
import app.graphql.adapters3.AdBannerCard
import app.graphql.adapters3.AdBannerCarousel
import app.graphql.adapters3.AdBannerHero
import app.graphql.adapters3.AdBannerStepper
import app.schema.QueryType
import app.graphql.selections.HomepageTordeLixFields

class HomepageAdBannerQuery : Query<HomepageAdBannerQuery.Data> {
  /**
   * The selections come from HomepageTordeLixFields and are not parsed from OPERATION_DOCUMENT, so
   * a field added to the document also needs adding there and in the adapter.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = QueryType.type,
        )
        .selections(selections = HomepageTordeLixFields.homepageTordeLixQuery)
        .build()

  override fun adapter(): Adapter<Data> = HomepageTordeLixAdapter.obj()

  override fun id(): String = "22976ad9f2a0c0146525f8b61dbc664ac7421a39cecde3971c9382860a49d849"

  override fun document(): String { 
  return OPERATION_DOCUMENT
  }
  /**
   * Empty because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun name(): String = "HomepageAdBanner"

  /**
   * The query has no properties, so any two instances of this exact class compare equal. hashCode
   * uses only the class, so equal instances share a hash.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The list type is non-null, but it can be empty when no banners come back.
   */
  data class Data(
    val homepageTordeLix: List<AdBanner>,
  ) : Query.Data

  /**
   * Each nullable field pairs with one `... on` inline fragment in the document. GraphQL applies
   * such a fragment only when the object's runtime type matches its condition, so only the wrapper
   * for this entry's __typename can carry data.
   */
  data class AdBanner(
    val __typename: String,
    val stepperBanner: StepperBanner?,
    val carouselBanner: CarouselBanner?,
    val heroBanner: HeroBanner?,
    val barBanner: BarBanner?,
    val cardBanner: CardBanner?,
  ) {
    /**
     * The labels use the inline-fragment names, such as onAdBannerStepper, and not the Kotlin
     * property names.
     */
    override fun toString(): String = "HomepageAdBanner(__typename=$__typename, onAdBannerStepper=$stepperBanner, onAdBannerCarousel=$carouselBanner, onAdBannerHero=$heroBanner, onAdBannerBar=$barBanner, onAdBannerCard=$cardBanner)"
  }

  /**
   * Pairs the __typename selected inside the inline fragment with the AdBannerStepper model. The
   * other four wrappers share this shape.
   */
  data class StepperBanner(
    val typename: String,
    val stepper: AdBannerStepper,
  ) {
    override fun toString(): String = "OnAdBannerStepper(__typename=$typename, adBannerStepper=$stepper)"
  }

  data class CarouselBanner(
    val typename: String,
    val carousel: AdBannerCarousel,
  ) {
    override fun toString(): String = "OnAdBannerCarousel(__typename=$typename, adBannerCarousel=$carousel)"
  }

  data class HeroBanner(
    val typename: String,
    val hero: AdBannerHero,
  ) {
    override fun toString(): String = "OnAdBannerHero(__typename=$typename, adBannerHero=$hero)"
  }

  data class BarBanner(
    val typename: String,
    val bar: AdBannerBar,
  ) {
    override fun toString(): String = "OnAdBannerBar(__typename=$typename, adBannerBar=$bar)"
  }

  data class CardBanner(
    val typename: String,
    val card: AdBannerCard,
  ) {
    override fun toString(): String = "OnAdBannerCard(__typename=$typename, adBannerCard=$card)"
  }

  companion object {
    /**
     * The getter returns the same literal on each read. AdBannerAction and BackgroundColor are
     * spread only inside other fragments, yet they must still be defined in this text, like every
     * fragment named by a spread.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HomepageAdBanner { homepageTordeLix { __typename ... on AdBannerStepper { __typename ...AdBannerStepper } ... on AdBannerCarousel { __typename ...AdBannerCarousel } ... on AdBannerHero { __typename ...AdBannerHero } ... on AdBannerBar { __typename ...AdBannerBar } ... on AdBannerCard { __typename ...AdBannerCard } } }  fragment AdBannerAction on AdBannerAction { title iconUrl url }  fragment AdBannerStepper on AdBannerStepper { button { __typename ...AdBannerAction } iconUrl images { imageUrl title } link { __typename ...AdBannerAction } subtitle title }  fragment AdBannerCarousel on AdBannerCarousel { title items { title imageUrl url badge { color title } } }  fragment AdBannerHero on AdBannerHero { imageUrl url }  fragment BackgroundColor on Color { r g b }  fragment AdBannerBar on AdBannerBar { imageUrl url color { __typename ...BackgroundColor } }  fragment AdBannerCard on AdBannerCard { button { __typename ...AdBannerAction } description link { __typename ...AdBannerAction } title titleIcon { height width url } titleColor { __typename ...BackgroundColor } backgroundColor { __typename ...BackgroundColor } borderColor { __typename ...BackgroundColor } }" 
  }

    // Adapters name this model AdBannerUnion.
    typealias AdBannerUnion = AdBanner
}
