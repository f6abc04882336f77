/*
 * Reads the errors array of a GraphQL response from a streaming JSON reader into Apollo Error
 * objects. One pass walks the array. For each error object it collects the message, locations,
 * path and extensions, and puts any other key into an ordered map of non-standard fields. A JSON
 * null in place of the array gives an empty list.
 */
package app.graphql

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonReader.Token
import com.apollographql.apollo3.api.json.readAny

@OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)
object GraphQlErrorParser {

    /**
     * Expects the reader to be positioned at the errors value. When it returns, that value has
     * been fully consumed, including its closing bracket.
     */
    fun parseErrors(reader: JsonReader): List<Error> {

        if (reader.peek() == Token.NULL) {
            reader.nextNull()
            return emptyList()
        }
        reader.beginArray() // [

        val errors = mutableListOf<Error>()
        while (reader.hasNext()) {
            reader.beginObject() // {

            // These defaults let an Error be built even when keys are absent: an empty message,
            // and null for every optional part.
            var message = ""
            var locations: MutableList<Error.Location>? = null
            var path: MutableList<Any>? = null
            var extensions: Map<String, Any?>? = null
            var otherFields: LinkedHashMap<String, Any?>? = null

            while (reader.hasNext()) {
                when (val name = reader.nextName()) {
                    "message" -> message = reader.nextString() ?: ""
                    "locations" -> { // [
                        // A null locations value stays null instead of becoming an empty list, so
                        // callers can tell the two cases apart.
                        if (reader.peek() == Token.NULL) {
                            reader.nextNull()
                            locations = null
                        } else {
                            locations = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) { // {
                                reader.beginObject()
                                // Minus one marks a line or column that the location object leaves
                                // out; unknown keys inside the object are skipped.
                                var line = -1
                                var column = -1
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        "line" -> line = reader.nextInt()
                                        "column" -> column = reader.nextInt()
                                        else -> reader.skipValue()
                                    }
                                }
                                reader.endObject()
                                locations.add(Error.Location(line, column))
                            } // }
                            reader.endArray() // ]
                        }
                    }
                    "path" -> {
                        if (reader.peek() == Token.NULL) {
                            reader.nextNull()
                            path = null
                        } else {
                            path = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                when (reader.peek()) {
                                    // Path segments keep their JSON kind: in ["items", 3, "name"]
                                    // the 3 becomes the Int 3, and the other two stay strings.
                                    Token.NUMBER, Token.LONG -> {
                                        path.add(reader.nextInt())
                                    }
                                    else -> {
                                        // Everything else is represented as a string
                                        path.add(reader.nextString()!!)
                                    }
                                }
                            }
                            reader.endArray() // ]
                        }
                    }
                    "extensions" -> extensions = reader.readAny() as? Map<String, Any?>
                    else -> {
                        // The map is created lazily, so an error with only standard keys passes
                        // null as its non-standard fields; extra keys keep their insertion order.
                        if (otherFields == null) {
                            otherFields = LinkedHashMap()
                        }
                        otherFields[name] = reader.readAny()
                    }
                }
            }
            reader.endObject() // }
            errors.add(
                element = Error(
                    message = message,
                    locations = locations,
                    nonStandardFields = otherFields,
                    path = path,
                    extensions = extensions
                )
            )
        }
        // Closes the outer array after the last error object; each object was already closed
        // before its Error was added.
        reader.endArray() // ]
        return errors
    }
}
