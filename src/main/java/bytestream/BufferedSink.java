/*
 * Declares a buffered byte sink that extends both Sink and WritableByteChannel and exposes its
 * Buffer. Every write method returns a BufferedSink, so calls can be chained; emit,
 * emitCompleteSegments and flush are separate steps from writing.
 */
package bytestream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink write(byte[] source) throws IOException;

    /**
     * offset and byteCount select a slice of source rather than the whole array.
     */
    BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;

    long writeAll(Source source) throws IOException;

    BufferedSink emit() throws IOException;

    BufferedSink emitCompleteSegments() throws IOException;

    OutputStream outputStream();

    @Override
    void flush() throws IOException;

    BufferedSink writeByteString(ByteString byteString) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    /**
     * The index range comes before the string here, unlike the usual argument order.
     */
    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string) throws IOException;

    BufferedSink writeByte(int b) throws IOException;

    BufferedSink writeShort(int s) throws IOException;

    BufferedSink writeInt(int i) throws IOException;

    BufferedSink writeDecimalLong(long v) throws IOException;

    BufferedSink writeHexadecimalLong(long v) throws IOException;
}
