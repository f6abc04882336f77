/*
 * Wraps a Moshi adapter so that JSON null maps to Java null in both directions, and forwards every
 * non-null value to the delegate adapter.
 */
package app.json.adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import jsonio.JsonValueWriter;

public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T fromJson(JsonReader reader) throws IOException {
        // A null token never reaches the delegate: x0 is called on the reader and null is returned
        // directly.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.x0();
            return null;
        }
        return this.delegate.fromJson(reader);
    }

    @Override
    public final void toJson(JsonValueWriter writer, T value) throws IOException {
        // Null values go to writeNull, so the delegate only ever sees non-null values and does not
        // have to handle null itself.
        if (value == null) {
            writer.writeNull();
        } else {
            this.delegate.toJson(writer, value);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
