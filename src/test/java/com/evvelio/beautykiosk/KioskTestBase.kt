package com.evvelio.beautykiosk

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelio.beautykiosk.api.RetrofitClient
import com.evvelio.beautykiosk.models.LoginRequest
import com.evvelio.beautykiosk.utils.EncryptedStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStandIn

/** Runs each test against a fresh API stand-in that RetrofitClient points at. */
abstract class KioskTestBase {
    protected lateinit var api: ApiStandIn
    protected val storage by lazy { EncryptedStorage(RuntimeEnvironment.getApplication()) }

    @Before
    fun startApi() {
        api = ApiStandIn()
        RetrofitClient.setBaseUrl(api.baseUrl)
    }

    @After
    fun stopApi() = api.close()

    /** Coroutines resume on the paused main looper once a real HTTP answer has come: idle it until [done]. */
    protected fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Signs in through the app's own client and stores what LoginActivity and its PIN dialog store. */
    protected fun signIn(username: String, password: String, pin: String? = "1357"): String {
        val token = runBlocking { RetrofitClient.getClient().login(LoginRequest(username, password)) }.body()!!.access_token
        storage.saveString("access_token", token)
        pin?.let { storage.saveString("pin_code", it) }
        return token
    }

    /** Opens the business unit list and waits until its rows show. */
    protected fun openUnitList(): Pair<BusinessUnitSelectActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(BusinessUnitSelectActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvBusinessUnits)!!
        waitUntil { list.childCount > 0 }
        return activity to list
    }

    protected fun RecyclerView.rowNamed(name: String) = (0 until childCount).map(::getChildAt)
        .first { it.findViewById<TextView>(R.id.tvBusinessUnitName)!!.text.toString() == name }

    /** Types one digit into each of the dialog's boxes. */
    protected fun Dialog.typeDigits(digits: String, vararg boxes: Int) =
        boxes.forEachIndexed { i, id -> findViewById<EditText>(id)!!.setText(digits.substring(i, i + 1)) }

    protected fun startedActivity(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className
}
