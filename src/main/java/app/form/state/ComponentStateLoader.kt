package app.form.state

import app.conditions.EuContactData
import app.core.flow.AbstractSerialCodec
import form.FormComponentHost

class ComponentStateLoader(private val formComponentHolder: FormComponentHost) :
	AbstractSerialCodec() {

	override suspend fun invoke(noCallIn: Unit): EuContactData =
		formComponentHolder
			.resolveComponent()
			.loadDraft()
			.contact
			.euContactInfo.run {
				// Reads the current draft on each call; zipCode is exposed as postCode.
				EuContactData(
					name = name,
					address = address,
					city = city,
					postCode = zipCode,
					phoneNumber = phoneNumber,
					email = email
				)
			}
}
