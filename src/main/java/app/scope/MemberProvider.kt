/*
 * Supplies a class descriptor's functions by name, its constructors, nested classifiers and object
 * properties; the empty provider answers every one of these queries with an empty list.
 */
package app.scope

interface MemberProvider {
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>
    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<ClassifierDescriptor>
    fun getObjectProperties(classDescriptor: ClassDescriptor): Collection<PropertyDescriptor>

    /**
     * Ignores both the name and the class it is given; every call returns an empty collection and
     * never null.
     */
    object EmptyMemberProvider : MemberProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> =
            emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> =
            emptyList()

        override fun getNestedClasses(classDescriptor: ClassDescriptor) =
            emptyList<ClassifierDescriptor>()

        override fun getObjectProperties(classDescriptor: ClassDescriptor) =
            emptyList<PropertyDescriptor>()
    }
}
