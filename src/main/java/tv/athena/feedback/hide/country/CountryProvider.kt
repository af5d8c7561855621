package tv.athena.feedback.hide.country

import java.util.Locale
import tv.athena.util.RuntimeInfo

/**
 * The country a feedback comes from: the SIM's country, else the locale's.
 */
object CountryProvider {
    @JvmStatic
    fun getCountry(): String {
        val tm = RuntimeInfo.sAppContext.getSystemService(android.content.Context.TELEPHONY_SERVICE)
            as? android.telephony.TelephonyManager
        val sim = tm?.simCountryIso
        return if (!sim.isNullOrEmpty()) sim.uppercase(Locale.ROOT) else Locale.getDefault().country
    }
}
