/*
 * Runs hand-built consents JSON through a Moshi adapter for UserConsentsResponse. A helper wraps a
 * channels fragment, and an optional description fragment, into a body holding one consent. A
 * missing description must come back null, and channel flags are reached by their Channel key. An
 * unknown channel name, or a missing required flag, must make the whole body throw.
 */
package pl.ixdavia.android.lokalnie.core.consents

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.consents.data.model.Channel
import pl.ixdavia.android.lokalnie.core.consents.data.model.UserConsentsResponse

/** The consents screen reads GET /user/consents through these generated adapters. */
@RunWith(RobolectricTestRunner::class)
class ConsentsParsingTest {

    private val adapter = Moshi.Builder().build().adapter(UserConsentsResponse::class.java)

    /**
     * description is spliced in raw before dismissApprovalWarning, so a non-empty value must end
     * with its own comma; the default leaves the field out.
     */
    private fun consent(channels: String, description: String = "") = """
        {"consents":[{"id":"c1","label":"Newsletter",$description
          "dismissApprovalWarning":{"title":"Sure?","text":"You will miss offers"},
          "channels":{$channels}}]}
    """.trimIndent()

    @Test
    fun `a consent without description parses with its channel settings`() {
        val response = adapter.fromJson(
            consent(""""EMAIL":{"checked":true,"modifiable":false,"display":true}""")
        )!!
        val consent = response.consents.single()
        assertNull(consent.description)
        val email = consent.channels.getValue(Channel.EMAIL)
        assertTrue(email.checked && email.display && !email.modifiable)
    }

    @Test
    fun `an unknown channel or a missing flag fails the whole response`() {
        assertThrows(JsonDataException::class.java) {
            // "FAX" names no Channel constant, so the map key fails to parse.
            adapter.fromJson(consent(""""FAX":{"checked":true,"modifiable":true,"display":true}"""))
        }
        val error = assertThrows(JsonDataException::class.java) {
            adapter.fromJson(consent(""""PHONE":{"checked":true,"display":true}"""))
        }
        // The message names the missing field, here modifiable.
        assertTrue(error.message!!.contains("modifiable"))
    }
}
