/*
 * Reports an unrecognised field index, with a message built by TextCurlHelper.appendInt from the
 * index and a fixed prefix.
 */
package app.serialization;

import app.text.TextCurlHelper;

public final class UnknownFieldException extends SerializationException {

  public UnknownFieldException(int index) {
    super(TextCurlHelper.appendInt(index, "An unknown field for index "));
  }
}
