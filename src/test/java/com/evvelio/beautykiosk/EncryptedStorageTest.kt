/*
 * Saves through one EncryptedStorage and reads through fresh ones over the same file, checking
 * that the written XML holds neither the value nor the key name and that clear empties it.
 */
package com.evvelio.beautykiosk

import android.app.QueuedWork
import com.evvelio.beautykiosk.utils.EncryptedStorage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptedStorageTest {
    @Test
    fun `what one storage saves another reads back, encrypted on disk, until clear`() {
        val app = RuntimeEnvironment.getApplication()
        EncryptedStorage(app).saveString("access_token", "plain token 8642")
        assertEquals("plain token 8642", EncryptedStorage(app).getString("access_token"))

        // apply() writes in the background; this waits for the write so the file exists when read.
        QueuedWork.waitToFinish()
        val onDisk = File(app.dataDir, "shared_prefs/beauty_kiosk_secure_prefs.xml").readText()
        assertFalse(onDisk.contains("plain token"))
        assertFalse(onDisk.contains("access_token"))

        EncryptedStorage(app).clear()
        assertNull(EncryptedStorage(app).getString("access_token"))
    }
}
