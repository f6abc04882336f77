/*
 * Wraps a request body so that writing it reports how much has been sent, scaled from 0 to
 * maxProgress. writeTo sends the wrapped body's output through a counting stream. That stream
 * calls the listener after every write with the rounded share of contentLength.
 */
package app.photos.crop

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import java.io.OutputStream
import kotlin.math.roundToInt

class ProgressRequestBody(private val requestBody: RequestBody, private val progressListener: (Int) -> Unit) : RequestBody() {
    // Writing the whole body reports progress up to this value
    private val maxProgress = 70

    private class CountingOutputStream(
        private val stream: OutputStream,
        private val totalBytes: Long,
        private val listener: (Int) -> Unit,
        private val percentMultiplier: Int,
    ) : OutputStream() {
        private var bytesWritten = 0L
        override fun write(b: Int) {
            stream.write(b)
            reportBytes(1)
        }

        override fun write(bytes: ByteArray) {
            stream.write(bytes)
            reportBytes(bytes.size)
        }

        override fun write(bytes: ByteArray, off: Int, len: Int) {
            stream.write(bytes, off, len)
            reportBytes(len)
        }

        private fun reportBytes(bytes: Int) {
            // An unknown length (-1) or an empty body reports no progress, which also avoids
            // dividing by zero.
            if (totalBytes <= 0L) {
                return
            }
            bytesWritten += bytes
            // For 1000 total bytes with 250 written: 250 / 1000 * 70 = 17.5, rounded to 18.
            val progress = (bytesWritten.toDouble() / totalBytes * percentMultiplier).roundToInt()
            listener.invoke(progress)
        }
    }

    override fun contentLength(): Long = requestBody.contentLength()
    override fun contentType(): MediaType? = requestBody.contentType()
    override fun writeTo(sink: BufferedSink) {
        // A new counter is made on each call, so if the body is written again the count restarts
        // at 0.
        val countingSink = CountingOutputStream(sink.outputStream(), requestBody.contentLength(), progressListener, maxProgress).sink()
        val buffer = countingSink.buffer()
        requestBody.writeTo(buffer)
        // Bytes still held in the okio buffer reach the counting stream and the sink only on
        // flush.
        buffer.flush()
    }
}
