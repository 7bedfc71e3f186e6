/*
 * Tests LoginActivity by typing into its fields and clicking under Robolectric, against ApiStandIn
 * over HTTP. The login answer is handled in a coroutine, so helpers wait on the main looper for
 * the PIN dialog or the error text. They then check storage, the started activity and ApiStandIn's
 * recorded requests.
 */
package com.evvelio.beautykiosk

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : KioskTestBase() {

    private fun submitLogin(username: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etUsername)!!.setText(username)
        activity.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        // The click only starts the login coroutine; callers wait for its outcome.
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        return activity
    }

    private fun pinDialogAfterLogin(): Pair<LoginActivity, Dialog> {
        val activity = submitLogin("anna", "rose-petal")
        // The setup dialog opens only once the answer has been handled and no PIN is stored.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return activity to ShadowDialog.getLatestDialog()
    }

    private fun Dialog.enterPins(pin: String, confirm: String) {
        typeDigits(pin, R.id.etPin1, R.id.etPin2, R.id.etPin3, R.id.etPin4)
        typeDigits(confirm, R.id.etConfirmPin1, R.id.etConfirmPin2, R.id.etConfirmPin3, R.id.etConfirmPin4)
        findViewById<View>(R.id.btnSubmit)!!.performClick()
    }

    @Test
    fun `a good pair stores the token and opens the PIN setup`() {
        pinDialogAfterLogin()
        assertNotNull(storage.getString("access_token"))
        // The PIN is stored only after the dialog is submitted.
        assertNull(storage.getString("pin_code"))
    }

    @Test
    fun `signing in writes neither the password nor the token to the log`() {
        val logged = StringBuilder()
        // Collects the message of every record published to the root java.util.logging logger
        // while signing in.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.appendLine(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("").addHandler(handler)
        try {
            pinDialogAfterLogin()
        } finally {
            // Removed in finally so the handler does not collect for later tests even if sign-in
            // fails.
            Logger.getLogger("").removeHandler(handler)
        }
        // Seeing the POST line proves the log did record the request, so the absent password and
        // token are meaningful.
        assertTrue(logged.contains("POST"))
        assertFalse(logged.contains("rose-petal"))
        assertFalse(logged.contains(storage.getString("access_token")!!))
    }

    @Test
    fun `a matching PIN is stored and the business unit list opens`() {
        val (activity, dialog) = pinDialogAfterLogin()
        dialog.enterPins("2468", "2468")
        assertEquals("2468", storage.getString("pin_code"))
        assertEquals(BusinessUnitSelectActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a mismatched PIN stores nothing and keeps the dialog`() {
        val (activity, dialog) = pinDialogAfterLogin()
        // Only the last digit differs.
        dialog.enterPins("2468", "2469")
        val error = dialog.findViewById<TextView>(R.id.tvError)!!
        assertEquals(activity.getString(R.string.pin_mismatch), error.text.toString())
        assertTrue(dialog.isShowing)
        assertNull(storage.getString("pin_code"))
        assertNull(startedActivity(activity))
    }

    @Test
    fun `a wrong password shows error_login and stores nothing`() {
        val activity = submitLogin("anna", "wrong")
        val error = activity.findViewById<TextView>(R.id.tvError)!!
        // The 401 answer is handled asynchronously, so the error must be waited for.
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.error_login), error.text.toString())
        assertNull(storage.getString("access_token"))
    }

    @Test
    fun `an empty field is refused with no network call`() {
        val activity = submitLogin("anna", "")
        // Idles the main looper once, so anything the click posted runs before the checks.
        waitUntil { true }
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.tvError)!!.visibility)
        // No recorded request shows attemptLogin returned before the network call.
        assertTrue(api.requests.isEmpty())
    }
}
