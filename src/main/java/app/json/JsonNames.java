/*
 * Runtime annotation holding names; its empty @Target allows it only nested inside other
 * annotations.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface JsonNames {
    String[] names();
}
