/*
 * Selects two root fields side by side: currentUser for the business-user flag, and
 * userSmartStatus with the savings, the current subscription and the lanralix flags.
 */
package app.graphql.selections

import app.schema.BooleanScalar
import app.schema.DateTimeType
import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * Selections of SmartStatusQuery, as its document selects them.
 */
object UserSmartStatusFields {
    /**
     * currentUser, userSmartStatus and subscription are nullable, so each of them can be absent
     * while the other root field is filled, and the non-null fields inside apply only when their
     * parent is present. sellingLimit is non-null under subscription, but inside it total and
     * transactionsLeft may be null, while used is always present. lanralix is non-null and always
     * holds both allowed and enabled. savingsCents is an integer field.
     */
    val currentUserFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("currentUser", ObjectType.Builder("CurrentUser").build()).selections(listOf(
            CompiledField.Builder("isBusinessUser", BooleanScalar.type.notNull()).build()
        )).build(),
        CompiledField.Builder("userSmartStatus", ObjectType.Builder("UserSmartStatus").build()).selections(listOf(
            CompiledField.Builder("savingsCents", IntType.descriptor.notNull()).build(),
            CompiledField.Builder("subscription", ObjectType.Builder("Subscription").build()).selections(listOf(
                CompiledField.Builder("durationInMonths", IntType.descriptor.notNull()).build(),
                CompiledField.Builder("endTime", DateTimeType.type.notNull()).build(),
                CompiledField.Builder("sellingLimit", ObjectType.Builder("SellingLimit").build().notNull()).selections(listOf(
                    CompiledField.Builder("total", IntType.descriptor).build(),
                    CompiledField.Builder("used", IntType.descriptor.notNull()).build(),
                    CompiledField.Builder("transactionsLeft", IntType.descriptor).build()
                )).build(),
                CompiledField.Builder("status", StringType.descriptor.notNull()).build()
            )).build(),
            CompiledField.Builder("lanralix", ObjectType.Builder("Lanralix").build().notNull()).selections(listOf(
                CompiledField.Builder("allowed", BooleanScalar.type.notNull()).build(),
                CompiledField.Builder("enabled", BooleanScalar.type.notNull()).build()
            )).build()
        )).build()
    )
}
