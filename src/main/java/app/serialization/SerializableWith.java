/*
 * Runtime-retained annotation for types that names the KSerializer class to use; when with is
 * omitted it defaults to KSerializer.class itself.
 */
package app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlinx.serialization.KSerializer;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {

  Class<? extends KSerializer> with() default KSerializer.class;
}
