/*
 * Final serialization error subtype whose only constructor requires a cause.
 */
package app.serialization;

public final class SerializationFailure extends SerializationException {

  public SerializationFailure(String message, Throwable cause) {
    super(message, cause);
  }
}
