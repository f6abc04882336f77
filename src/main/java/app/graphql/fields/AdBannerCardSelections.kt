/*
 * Describes, as Apollo compiled selections, the fields read for an ad banner card: button and link
 * nest an AdBannerAction fragment, images nests a per-image list, and the rest are scalars. Kotlin
 * initializes object properties top to bottom, and fields reads the nested lists while it is
 * built, so those lists must stay declared above it.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.list

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.AdBannerAction
import app.schema.AdBannerImage
import app.schema.StringType

object AdBannerCardSelections {
  /**
   * __typename is selected beside the fragment so the concrete type in the response can be matched
   * against the fragment's only possible type, AdBannerAction.
   */
  val actionSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(LinkFields.linkSelections).build()
  )

  val imageSelections = listOf(
      CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("title", StringType.descriptor).build()
  )

  /**
   * Same content as actionSelections; link uses this list and button uses the other.
   */
  val linkSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(LinkFields.linkSelections).build()
  )

  val fields = listOf(
      CompiledField.Builder("button", AdBannerAction.type).selections(actionSelections).build(),
      CompiledField.Builder("iconUrl", StringType.descriptor).build(),
      CompiledField.Builder("images", notNullList(AdBannerImage.descriptor)).selections(imageSelections).build(),
      CompiledField.Builder("link", AdBannerAction.type).selections(linkSelections).build(),
      CompiledField.Builder("subtitle", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("title", StringType.descriptor.notNull()).build()
  )
}

// A non-null list of non-null elements of the type.
private fun notNullList(type: CompiledType) = type.notNull().list().notNull()
