package stubs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelio.beautykiosk.api.RetrofitClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's host here, in place of a device: under Robolectric it starts the API stand-in on a
 * free port, points RetrofitClient at it, and launches the activity that the manifest names as
 * the launcher, as a device's launcher would, then prints what the screen shows.
 * Run: mvn -q test -Dtest=KioskHost
 */
@RunWith(RobolectricTestRunner::class)
class KioskHost {
    @Test
    fun start() {
        ApiStandIn().use { api ->
            RetrofitClient.setBaseUrl(api.baseUrl)
            val app = RuntimeEnvironment.getApplication()
            val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            println("${type.simpleName} started, API stand-in at ${api.baseUrl}")
            printTexts(activity.window.decorView)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println("  [${view.text.ifEmpty { view.hint ?: "" }}]")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
