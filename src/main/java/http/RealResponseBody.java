/*
 * Response body whose accessors return, unchanged, the content type, length and source passed to
 * the constructor; no check ties the stored length to what the source actually holds.
 */
package http;

import bytestream.BufferedSource;

public final class RealResponseBody extends ResponseBody {
  public final MediaTypeParser contentType;
  public final long contentLength;
  public final BufferedSource source;

  public RealResponseBody(MediaTypeParser contentType, long contentLength, BufferedSource source) {
    this.contentType = contentType;
    this.contentLength = contentLength;
    this.source = source;
  }

  @Override
  public MediaTypeParser contentType() {
    return contentType;
  }

  @Override
  public long contentLength() {
    return contentLength;
  }

  @Override
  public BufferedSource source() {
    return source;
  }
}
