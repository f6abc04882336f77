/*
 * Declares a buffered byte source that extends both Source and ReadableByteChannel and exposes its
 * Buffer through both buffer() and getBuffer(). Its methods fall into availability checks, typed
 * reads of bytes, numbers and text, searches and comparisons, skipping, and peek and InputStream
 * views over the same data.
 */
package bytestream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
  Buffer buffer();

  Buffer getBuffer();

  boolean exhausted() throws IOException;

  /**
   * require returns nothing while request returns a boolean; both take a byte count as a long.
   */
  void require(long byteCount) throws IOException;

  boolean request(long byteCount) throws IOException;

  byte readByte() throws IOException;

  ByteString readByteString() throws IOException;

  ByteString readByteString(long byteCount) throws IOException;

  int select(Options options) throws IOException;

  byte[] readByteArray() throws IOException;

  void readFully(byte[] sink) throws IOException;

  void readFully(Buffer sink, long byteCount) throws IOException;

  long readLong() throws IOException;

  long readAll(BufferedSink sink) throws IOException;

  String readUtf8(long byteCount) throws IOException;

  int readUtf8CodePoint() throws IOException;

  String readUtf8Line() throws IOException;

  String readString(Charset charset) throws IOException;

  short readShort() throws IOException;

  int readInt() throws IOException;

  long readDecimalLong() throws IOException;

  long readHexadecimalUnsignedLong() throws IOException;

  void skip(long byteCount) throws IOException;

  long indexOf(ByteString bytes) throws IOException;

  long indexOfAny(ByteString bytes) throws IOException;

  /**
   * offset is a long, so positions past the int range can be compared.
   */
  boolean rangeEquals(long offset, ByteString bytes) throws IOException;

  PeekSource peek();

  InputStream inputStream();
}
