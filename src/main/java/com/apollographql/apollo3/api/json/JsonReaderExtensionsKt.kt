/*
 * Turns the JSON value at the reader's current position into plain Kotlin values, recursing for
 * objects and arrays. A whole subtree is consumed, so the reader ends just past the value.
 */
@file:JvmName("a_2")

package com.apollographql.apollo3.api.json

fun JsonReader.a(): Any? {
    val token = peek()
    return when (token){
        JsonReader.Token.BOOLEAN ->nextBoolean()

        JsonReader.Token.NULL -> {
            // The null token must still be consumed, or the reader would stay on it.
            nextNull()
            null
        }

        // Each numeric reader is tried in turn; a failure falls through to the next one.
        JsonReader.Token.NUMBER, JsonReader.Token.LONG -> {
            try{ A0()}catch(x: Exception){
                try{i1()}catch(x: Exception){
                    // d1 is outside any try, so if all four fail, its exception propagates.
                    try{X()}catch(x: Exception){d1()}
                }
            }
        }

        JsonReader.Token.STRING ->  nextString()
        JsonReader.Token.BEGIN_OBJECT -> {
            beginObject();
            val result = mutableMapOf<String,Any?>()
            while(hasNext()){
                // A repeated name overwrites the earlier entry, keeping only the last value.
                result[nextName()] = a()
            }

            endObject();
            result
        }
        JsonReader.Token.BEGIN_ARRAY ->{
            beginArray();
            val result = mutableListOf<Any?>()
            while(hasNext()){
                result.add(a())
            }
            endArray();
            result
        }
        else -> throw IllegalStateException("unknown token $token")
    }

}
