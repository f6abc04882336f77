/*
 * Holds serializer lookup tables keyed by class and answers lookups from them. getSerializer goes
 * through a per-class factory. The polymorphic lookups try a fixed table first and fall back to a
 * function registered per base class. dumpTo replays the tables into a SerializersModuleCollector.
 */
package app.shared.di

import app.serialization.Deserializer
import app.serialization.Serializer2
import app.serialization.modules.SerializersModuleCollector
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class SerializersModuleImpl {
    val factories: Map<KClass<*>, SerializerFactory> = emptyMap()
    val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>> = emptyMap()
    val polymorphicDeserializers: Map<KClass<*>, (Any?) -> Serializer2<out Any>?> = emptyMap()
    val contextualSerializers: Map<KClass<*>, Map<String, KSerializer<*>>> = emptyMap()
    val contextualDeserializers: Map<KClass<*>, (String?) -> Deserializer<*>?> = emptyMap()

    fun dumpTo(collector: SerializersModuleCollector) {
        for ((clazz, factory) in factories) {
            // Only the two factory kinds declared in SerializerFactory are reported; any other
            // factory is skipped.
            when (factory) {
                is SerializerFactory.NullSerializerFactory -> collector.registerNull(clazz)
                is SerializerFactory.ThrowingSerializerFactory -> {
                    collector.registerThrowing(clazz, null)
                }
                else -> Unit
            }
        }

        for ((baseClass, registeredInBase) in polymorphicSerializers) {
            for ((actualClass, actualSerializer) in registeredInBase) {
                collector.polymorphic(baseClass, actualClass, actualSerializer)
            }
        }
        for ((baseClass, deserializer) in polymorphicDeserializers) {
            collector.polymorphicDeserializer(baseClass, deserializer)
        }
        for ((baseClass, deserializer) in contextualDeserializers) {
            collector.contextualDeserializer(baseClass, deserializer)
        }
    }

    fun <T : Any> getSerializer(type: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? {
        // An unknown class or a factory returning null yields null, while a
        // ThrowingSerializerFactory makes this call throw.
        return factories[type]?.createSerializer(typeArgumentsSerializers) as? KSerializer<T>
    }

    fun getPolymorphicDeserializer(serializedClassName: String?, baseClass: KClass<*>): Deserializer<*>? {
        // An exact name match in the contextual table wins; otherwise the fallback function
        // receives the name, null included.
        contextualSerializers[baseClass]?.get(serializedClassName)?.let { return it }
        return contextualDeserializers[baseClass]?.invoke(serializedClassName)
    }

    fun <T : Any> getPolymorphicSerializer(baseClass: KClass<in T>, value: T): Serializer2<T>? {
        if (!baseClass.java.isInstance(value)) {
            return null
        }
        val actualClass = value::class
        // The lookup key is the value's runtime class, so a subclass of a registered class finds
        // no entry.
        val serializer = polymorphicSerializers[baseClass]?.get(actualClass)
        if (serializer is Serializer2<*>) {
            @Suppress("UNCHECKED_CAST")
            return serializer as Serializer2<T>
        }
        // The fallback function receives the value itself, and a result that is not a Serializer2
        // becomes null.
        return polymorphicDeserializers[baseClass]?.invoke(value) as? Serializer2<T>
    }
}
