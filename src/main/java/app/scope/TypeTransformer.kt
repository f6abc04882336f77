/*
 * Lets a caller rewrite a computed type; the identity version returns it unchanged.
 */
package app.scope

interface TypeTransformer {

    fun transform(owner: Any, computedType: KotlinType): KotlinType

    object IdentityTypeTransformer : TypeTransformer {
        override fun transform(owner: Any, computedType: KotlinType): KotlinType = computedType
    }
}
