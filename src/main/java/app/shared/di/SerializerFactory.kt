package app.shared.di

import kotlinx.serialization.KSerializer

/**
 * Produces a serializer for a class from the serializers of its type arguments; a null result
 * means none is available.
 */
abstract class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class NullSerializerFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? = null

        // All NullSerializerFactory instances compare equal because they carry no state.
        override fun equals(other: Any?): Boolean = other is NullSerializerFactory

        // There is no state to hash, so all instances share one hash code.
        override fun hashCode(): Int = 0
    }

    class ThrowingSerializerFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            // Always fails with a NullPointerException.
            val ctx: SerializersModuleImpl? = null
            ctx!!
            return null
        }
    }
}
