/*
 * Sends a refresh token and receives either new credentials or an auth error. serializeVariables
 * writes the token as the only variable. The response field resolves to one of two shapes picked
 * by inline fragments, and RefreshToken exposes both of them as nullable properties beside
 * __typename. The type aliases give the data and the two branches the names that the adapters use.
 */
package app.graphql2

import app.graphql.adapters2.RefreshTokenAdapter
import app.graphql.selections.RefreshTokenSelections
import app.schema.MutationRootType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

data class RefreshTokenMutation(
  val refreshToken: String
) : Mutation<RefreshTokenMutation.RefreshTokenData> {

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
  )
      .selections(selections = RefreshTokenSelections.refreshTokenQuery)
      .build()

  override fun adapter(): ObjectAdapter<RefreshTokenData> = RefreshTokenAdapter.obj()

  override fun id(): String = "9bc4231610dd8b50a9a6ad5938c568ae25d5b7ca0418ec7bb463844576136cfc"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "RefreshToken"

  /**
   * Writes the token under the name the document declares, $refreshToken, as a String!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("refreshToken")
    StringAdapter.toJson(writer, customScalarAdapters, refreshToken)
  }

  // The adapter names the operation's data Data.
  typealias Data = RefreshTokenData

  // The fragment adapters name the two branches OnAccessToken and OnAuthError.
  typealias OnAccessToken = AccessToken

  typealias OnAuthError = AuthError

  data class RefreshTokenData(
    val refreshToken: RefreshToken
  ) : Mutation.Data {
    override fun toString(): String = "Data(refreshToken=$refreshToken)"
  }

  /**
   * Besides the access token and its expiry time, this branch returns a refreshToken; its toString
   * is labelled OnAccessToken to match the alias name.
   */
  data class AccessToken(
    val accessToken: String,
    val accessTokenExpiresAt: OffsetDateTime,
    val refreshToken: String
  ) {
    override fun toString(): String =
        "OnAccessToken(accessToken=$accessToken, accessTokenExpiresAt=$accessTokenExpiresAt, refreshToken=$refreshToken)"
  }

  /**
   * toString uses the OnAuthError label, the same name the fragment adapters use.
   */
  data class AuthError(
    val message: String
  ) {
    override fun toString(): String = "OnAuthError(message=$message)"
  }

  /**
   * Both branch fields are nullable; __typename names the concrete type returned, so a caller can
   * check it or test which branch is non-null.
   */
  data class RefreshToken(
    val __typename: String,
    /**
     * For [AccessToken]
     */
    val onAccessToken: AccessToken?,
    /**
     * For [AuthError]
     */
    val onAuthError: AuthError?
  )

  companion object {
    /**
     * The inline fragments select different fields depending on whether the server returns
     * AccessToken or AuthError, and __typename is requested so the two results can be told apart.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation RefreshToken(${'$'}refreshToken: String!) { refreshToken(refreshToken: ${'$'}refreshToken) { __typename ... on AccessToken { accessToken accessTokenExpiresAt refreshToken } ... on AuthError { message } } }"
  }
}
