/*
 * Tests BusinessUnitSelectActivity under Robolectric against the HTTP server that KioskTestBase
 * starts as ApiStandIn. Each test seeds EncryptedStorage through signIn and opens the screen. It
 * then checks the shown rows, what storage holds, the sessions and requests ApiStandIn recorded,
 * and which activity was started next. Accounts and units come from stubs/accounts.json, so the
 * names and ids here depend on that file.
 */
package com.evvelio.beautykiosk

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evvelio.beautykiosk.api.RetrofitClient
import com.evvelio.beautykiosk.models.StartKioskSessionRequest
import kotlinx.coroutines.runBlocking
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
class BusinessUnitSelectActivityTest : KioskTestBase() {

    @Test
    fun `lists own and partner units, with the partner chip by booking right`() {
        signIn("anna", "rose-petal")
        val (activity, list) = openUnitList()
        // Each expected row is mapped to its chip text, or to null when the chip is hidden.
        val chips = listOf("Rose Salon Centre", "Rose Salon Harbour", "Lily Nails", "Lily Lashes").map { name ->
            val chip = list.rowNamed(name).findViewById<TextView>(R.id.chipPartnerType)!!
            if (chip.visibility == View.VISIBLE) chip.text.toString() else null
        }
        val full = activity.getString(R.string.partner_full_booking)
        // Own units show no chip; the two partner units show the full-booking and the QR-only
        // label.
        assertEquals(listOf(null, null, full, activity.getString(R.string.partner_qr_only)), chips)
    }

    @Test
    fun `a user with no units sees the empty state`() {
        signIn("ben", "blue-comb")
        // Built directly rather than with openUnitList, whose wait for a first row would time out
        // here.
        val activity = Robolectric.buildActivity(BusinessUnitSelectActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.tvEmpty)!!
        waitUntil { empty.visibility == View.VISIBLE }
    }

    @Test
    fun `an unknown token goes back to sign-in`() {
        // ApiStandIn never issued this token, so the unit list call gets a 401.
        storage.saveString("access_token", "expired-token")
        val activity = Robolectric.buildActivity(BusinessUnitSelectActivity::class.java).setup().get()
        waitUntil { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, startedActivity(activity))
    }

    @Test
    fun `a tap closes the unit's open session and opens the kiosk with a new one`() {
        val token = signIn("anna", "rose-petal", pin = "1357")
        // An open session for unit 3 is made first, so the tap must close it before ApiStandIn
        // lets a new one start for that unit.
        val old = runBlocking { RetrofitClient.getClient(token).startKioskSession(StartKioskSessionRequest("1357", 3)) }
        val (activity, list) = openUnitList()
        list.rowNamed("Rose Salon Centre").performClick()
        waitUntil { activity.isFinishing }

        // Sessions are recorded in creation order: the earlier one, then the one the tap started.
        val (closed, started) = api.sessions
        assertFalse(closed.open)
        assertEquals(old.body()!!.session_token, closed.token)
        assertTrue(started.open)
        assertEquals(3, started.unit["id"].asInt)
        assertEquals("1357", started.pin)
        // Stored for KioskActivity, which builds its page address from it.
        assertEquals("bu-3", storage.getString("selected_business_unit_slug"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(KioskActivity::class.java.name, intent.component?.className)
        assertEquals(started.token, intent.getStringExtra("session_token"))
    }

    @Test
    fun `with no PIN stored a tap sends nothing and goes to sign-in`() {
        signIn("anna", "rose-petal", pin = null)
        val (activity, list) = openUnitList()
        // Drops the requests made while the list loaded, so only those caused by the tap are
        // checked.
        api.requests.clear()
        list.rowNamed("Lily Nails").performClick()
        waitUntil { activity.isFinishing }
        assertTrue(api.requests.isEmpty())
        assertEquals(LoginActivity::class.java.name, startedActivity(activity))
    }

    @Test
    fun `logout confirmed with OK wipes storage and opens sign-in`() {
        signIn("anna", "rose-petal")
        storage.saveString("selected_business_unit_slug", "bu-3")
        val (activity, _) = openUnitList()
        activity.findViewById<View>(R.id.btnLogout)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        // Logout must clear every key, including the PIN.
        listOf("access_token", "pin_code", "selected_business_unit_slug").forEach { assertNull(storage.getString(it)) }
        assertEquals(LoginActivity::class.java.name, startedActivity(activity))
    }
}
