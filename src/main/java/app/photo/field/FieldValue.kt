/*
 * Field contents as four variants, each exposing a display string; KeyValue also carries a key.
 */
package app.photo.field

abstract class FieldValue {

    abstract val value: String

    data class Placeholder(override val value: String) : FieldValue()
    data class Value(override val value: String) : FieldValue()
    data class Error(override val value: String) : FieldValue()
    data class KeyValue(val key: String, override val value: String) : FieldValue()
}
