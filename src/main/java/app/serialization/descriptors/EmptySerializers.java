/*
 * One shared zero-length serializer array that callers needing none can reuse.
 */
package app.serialization.descriptors;

import kotlinx.serialization.KSerializer;

public final class EmptySerializers {
  public static final KSerializer<?>[] emptySerializers = new KSerializer[0];
}
