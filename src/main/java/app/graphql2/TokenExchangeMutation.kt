package app.graphql2

import app.graphql.adapters2.AccessTokenLoginAdapter
import app.schema.AccessTokenLoginResult
import app.schema.DateTimeType
import app.schema.MutationRootType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

/**
 * Exchanges the partner app's access token (with its expiry and refresh token) for a session of this app.
 */
data class TokenExchangeMutation(
  val token: String,
  val expirationTime: OffsetDateTime,
  val refreshToken: String
) : Mutation<TokenExchangeMutation.Data> {

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
  )
      .selections(selections = accessTokenLoginSelections)
      .build()

  override fun adapter(): ObjectAdapter<Data> = AccessTokenLoginAdapter.obj()

  override fun id(): String = "7d0f4c2f5a8c1e64b7c3f1b1d2a9e0c6a4b5d8e7f6c3b2a190817263544536271"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "TokenExchange"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, token)
    writer.name("expirationTime")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, expirationTime)
    writer.name("refreshToken")
    StringAdapter.toJson(writer, customScalarAdapters, refreshToken)
  }

  data class Data(
    val accessTokenLogin: AccessTokenLogin
  ) : Mutation.Data

  data class AccessTokenLogin(
    val __typename: String,
    /**
     * For [AccessToken]
     */
    val onAccessToken: OnAccessToken?,
    /**
     * For [AuthError]
     */
    val onAuthError: OnAuthError?
  ) {
    val typename: String get() = __typename
  }

  data class OnAccessToken(
    val userId: Any,
    val accessToken: String,
    val accessTokenExpiresAt: OffsetDateTime,
    val refreshToken: String
  )

  data class OnAuthError(
    val message: String
  )

  companion object {
    const val OPERATION_DOCUMENT: String =
        "mutation TokenExchange(${'$'}token: String!, ${'$'}expirationTime: DateTime!, ${'$'}refreshToken: String!) { accessTokenLogin(token: ${'$'}token, expirationTime: ${'$'}expirationTime, refreshToken: ${'$'}refreshToken) { __typename ... on AccessToken { userId accessToken accessTokenExpiresAt refreshToken } ... on AuthError { message } } }"

    private val accessTokenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("userId", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("accessToken", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("accessTokenExpiresAt", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("refreshToken", StringType.descriptor.notNull()).build()
    )

    private val authErrorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("message", StringType.descriptor.notNull()).build()
    )

    private val accessTokenLoginSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("accessTokenLogin", AccessTokenLoginResult.type.notNull())
            .arguments(listOf(
                CompiledArgument("token", CompiledVariable("token")),
                CompiledArgument("expirationTime", CompiledVariable("expirationTime")),
                CompiledArgument("refreshToken", CompiledVariable("refreshToken"))
            ))
            .selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("AccessToken", listOf("AccessToken")).selections(accessTokenFields).build(),
                CompiledFragment.Builder("AuthError", listOf("AuthError")).selections(authErrorFields).build()
            ))
            .build()
    )
  }
}
