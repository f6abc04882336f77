// Device stand-in: the phone's geocoder (android.location.Geocoder; Robolectric's names no place). A point is named
// after the nearest town of a small gazetteer of Polish towns: its name, county and voivodeship, in Poland.
package stub.device

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * Reverse geocoding names the listed town nearest by squared degree difference, however far the
 * point.
 */
@Implements(Geocoder::class)
class PhoneGeocoder {

    private class Town(val name: String, val voivodeship: String, val postalCode: String, val latitude: Double, val longitude: Double)

    private val towns = listOf(
        Town("Warszawa", "mazowieckie", "00-001", 52.2297, 21.0122),
        Town("Kraków", "małopolskie", "30-001", 50.0647, 19.9450),
        Town("Łódź", "łódzkie", "90-001", 51.7592, 19.4560),
        Town("Wrocław", "dolnośląskie", "50-001", 51.1079, 17.0385),
        Town("Poznań", "wielkopolskie", "60-001", 52.4064, 16.9252),
        Town("Gdańsk", "pomorskie", "80-001", 54.3520, 18.6466),
        Town("Lublin", "lubelskie", "20-001", 51.2465, 22.5684),
        Town("Białystok", "podlaskie", "15-001", 53.1325, 23.1688),
    )

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        /**
         * Out-of-range coordinates still get a town here; Android's Geocoder throws
         * IllegalArgumentException.
         */
        val town = towns.minBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
        return listOf(Address(Locale("pl", "PL")).apply {
            this.latitude = latitude
            this.longitude = longitude
            locality = town.name
            subAdminArea = town.name
            adminArea = town.voivodeship
            postalCode = town.postalCode
            countryName = "Polska"
            countryCode = "PL"
        }).take(maxResults)
    }
}
