/*
 * Boxes a nullable value and compares by that value. A null value hashes to 0.
 */
package app.core.result

class SomeValue<T> constructor(val value: T?) : L2.a_2<Any?, Any?> {
    override fun equals(other: Any?) = this === other || other is SomeValue<*> && this.value == other.value

    override fun hashCode() = this.value.hashCode()

    override fun toString() = "Some($value)"
}
