/*
 * Checks the FormError set extensions: no errors give Valid, any errors become a Failure holding
 * the same set, and extractMetadata returns a DeliveryMethods error's per-method messages.
 */
package form.draft

import app.form.FormError
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationUtilsTest {

    @Test
    fun errorsTurnIntoFailureAndDeliveryErrorsGiveThePerMethodMessages() {
        assertEquals(ValidationResult.Valid, emptySet<FormError>().toValidationResult())

        val errors = setOf(
            FormError.Price("Price too high"),
            FormError.DeliveryMethods("Check delivery", mapOf("parcel" to "Too expensive")),
        )
        assertEquals(ValidationResult.Failure(errors), errors.toValidationResult())
        assertEquals(mapOf("parcel" to "Too expensive"), errors.extractMetadata())
        // A set without a DeliveryMethods error yields an empty map.
        assertEquals(emptyMap<String, String>(), setOf(FormError.Price("x")).extractMetadata())
    }
}
