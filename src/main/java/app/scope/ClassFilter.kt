/*
 * Decides whether a descriptor is accepted for a class: one filter accepts everything, the other
 * rejects anything annotated with DeprecatedAnnotation.
 */
package app.scope

internal interface ClassFilter {
    fun accepts(classDescriptor: ClassDescriptor, descriptor: Annotated): Boolean

    object AcceptAll : ClassFilter {
        override fun accepts(classDescriptor: ClassDescriptor, descriptor: Annotated) = true
    }

    object RejectAnnotated : ClassFilter {
        override fun accepts(classDescriptor: ClassDescriptor, descriptor: Annotated) =
            !descriptor.annotations.hasAnnotation(DeprecatedAnnotation)
    }
}
