/*
 * Reads the argument-free userInfo field, a nullable object whose description, first name and
 * login are all non-null strings, with the leaf list declared before the root as object
 * initialization order requires.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.StringType
import app.schema.UserInfoType

/** Selection sets of the user info query. */
object UserInfoSelections {
    val userDetailSelections = listOf(
        CompiledField.Builder("description", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("firstName", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("login", StringType.descriptor.notNull()).build()
    )

    val userInfoSelections = listOf(
        CompiledField.Builder("userInfo", UserInfoType.type).selections(userDetailSelections).build()
    )
}
