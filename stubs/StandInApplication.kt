package stubs

import android.app.Application

/**
 * Robolectric's application for the tests and the start (robolectric.properties): it registers
 * the AndroidKeyStore stand-in before any screen runs, as the device would have it.
 */
class StandInApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AndroidKeyStoreStandIn.register()
    }
}
