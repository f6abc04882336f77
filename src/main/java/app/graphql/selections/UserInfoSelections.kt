package app.graphql.selections

import app.graphql.model.CompiledField
import app.graphql.model.GraphqlTypes
import app.schema.StringType
import app.schema.UserInfoType

/** Selection sets of the user info query. */
object UserInfoSelections {
    val userDetailSelections = listOf(
        CompiledField("description", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("firstName", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("login", GraphqlTypes.nonNull(StringType.descriptor))
    )

    /**
     * "userInfo" is nullable, while every field inside it is non-null. The details are either
     * absent together or all present.
     */
    val userInfoSelections = listOf(
        CompiledField(name = "userInfo", type = UserInfoType.descriptor, selections = userDetailSelections)
    )
}
