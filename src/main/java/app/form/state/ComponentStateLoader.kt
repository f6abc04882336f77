/*
 * Loads the current draft from the form component and copies its contact's EU contact fields into
 * a new EuContactData, leaving the draft itself unchanged.
 */
package app.form.state

import app.conditions.EuContactData
import app.core.flow.AbstractSerialCodec
import form.FormComponentHost

class ComponentStateLoader(private val formComponentHolder: FormComponentHost) :
	AbstractSerialCodec<Unit, EuContactData>() {

	override suspend fun doWork(noCallIn: Unit): EuContactData =
		formComponentHolder
			.resolveComponent()
			.loadDraft()
			.contact
			.euContactInfo.run {
				// Reads the current draft on each call.
				EuContactData(
					name = name,
					address = address,
					city = city,
					zipCode = zipCode,
					phoneNumber = phoneNumber,
					email = email
				)
			}
}
