/*
 * Base serialization error. Because it extends IllegalArgumentException, code catching that type
 * also catches these errors.
 */
package app.serialization;

public class SerializationException extends IllegalArgumentException {

  public SerializationException(String message) {
    super(message);
  }

  public SerializationException(String message, Throwable cause) {
    super(message, cause);
  }
}
