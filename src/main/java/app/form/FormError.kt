/*
 * Models one error per listing-form field as a closed set of data classes under FormatterBase.
 * Each subclass holds an optional message and returns it from describe, and the shared format
 * turns that result into text. Parameters and DeliveryMethods also carry a map of errors, which
 * neither describe nor format reads, so callers must read that map directly.
 */
package app.form

import app.core.error.FormatterBase

sealed class FormError: FormatterBase() {
    // Names the conditions-of-sale step gives these errors.
    typealias Type2 = Type
    typealias Location2 = Location
    /**
     * Each subclass must supply describe, and it may return null when no message was given.
     */
    abstract override fun describe(): String?

    override fun format(): String = describe().orEmpty()

    data class MainPhoto(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Photos(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Name(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Category(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Description(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Condition(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    /**
     * The errors map has no default, so it must always be passed, even when a message is given.
     */
    data class Parameters(
        val message:String? = null,
        val errors: Map<String,String>
    ): FormError(){
        override fun describe(): String? = message
    }
    data class Location(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class PhoneNumber(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Email(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Price(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class Quantity(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    /**
     * Equality and hashing, from the data class, cover both the message and the errors map.
     */
    data class DeliveryMethods(
        val message:String? = null,
        val errors: Map<String,String>
    ): FormError(){
        override fun describe(): String? = message
    }
    data class Type(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }

    data class Promotion(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }
    data class PublicationPackage(val message:String? = null): FormError(){
        override fun describe(): String? = message
    }

}
