/*
 * Tests KioskActivity started with the very intent BusinessUnitSelectActivity produced after a
 * tap, so the WebView address and session token come from a real session opened on ApiStandIn. The
 * PIN tests drive the unlock dialog through its digit boxes and Submit button.
 */
package com.evvelio.beautykiosk

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KioskActivityTest : KioskTestBase() {

    /** Taps the unit in the list and starts the kiosk with the intent the list started. */
    private fun openKiosk(unitName: String): KioskActivity {
        signIn("anna", "rose-petal", pin = "1357")
        val (list, rows) = openUnitList()
        rows.rowNamed(unitName).performClick()
        waitUntil { list.isFinishing }
        return Robolectric.buildActivity(KioskActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun KioskActivity.submitPin(pin: String) {
        // The newest dialog is the unlock dialog that Back opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.typeDigits(pin, R.id.etPin1, R.id.etPin2, R.id.etPin3, R.id.etPin4)
        dialog.findViewById<View>(R.id.btnSubmit)!!.performClick()
    }

    @Test
    fun `shows the tapped unit's kiosk page with its session token`() {
        val kiosk = openKiosk("Lily Nails")
        // single() also fails if the tap started more than one session.
        val session = api.sessions.single()
        val url = shadowOf(kiosk.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("${api.baseUrl}kiosk/bu-7?token=${session.token}", url)
        // Fetching the address proves the token opens the page; ApiStandIn answers 403 when the
        // token does not belong to an open session of that slug.
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains("Lily Nails"))
    }

    @Test
    fun `the stored PIN leaves the kiosk for the unit list`() {
        val kiosk = openKiosk("Rose Salon Centre")
        // Goes through the back dispatcher, so the activity's callback opens the dialog.
        kiosk.onBackPressed()
        kiosk.submitPin("1357")
        assertTrue(kiosk.isFinishing)
        assertEquals(BusinessUnitSelectActivity::class.java.name, startedActivity(kiosk))
    }

    @Test
    fun `a wrong PIN keeps the kiosk and counts the attempts down to zero`() {
        val kiosk = openKiosk("Rose Salon Centre")
        kiosk.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        // With three attempts this is 2 downTo 1: two wrong tries, whose attempt texts should read
        // 2 and then 1.
        val remaining = (KioskActivity.MAX_PIN_ATTEMPTS - 1 downTo 1).map {
            kiosk.submitPin("0000")
            assertEquals(kiosk.getString(R.string.pin_incorrect), dialog.findViewById<TextView>(R.id.tvError)!!.text.toString())
            dialog.findViewById<TextView>(R.id.tvAttempts)!!.text.toString()
        }
        assertEquals((KioskActivity.MAX_PIN_ATTEMPTS - 1 downTo 1).map { kiosk.getString(R.string.pin_attempts_remaining, it) }, remaining)
        // The last try reaches zero: the dialog closes, the kiosk stays, and nothing is started.
        kiosk.submitPin("0000")
        assertFalse(dialog.isShowing)
        assertFalse(kiosk.isFinishing)
        assertNull(startedActivity(kiosk))
    }
}
