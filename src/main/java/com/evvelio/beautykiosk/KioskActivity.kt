/*
 * Runs the locked kiosk screen. onCreate loads a WebView with an address built from three parts:
 * RetrofitClient.baseUrl, the unit slug in EncryptedStorage and the intent's session token. It
 * also routes Back to showPinUnlockDialog. That dialog compares the joined digit boxes with the
 * stored "pin_code"; a match starts BusinessUnitSelectActivity and finishes this activity. Each
 * dialog keeps its own attempt count.
 */
package com.evvelio.beautykiosk

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evvelio.beautykiosk.api.RetrofitClient
import com.evvelio.beautykiosk.databinding.ActivityKioskBinding
import com.evvelio.beautykiosk.databinding.DialogPinUnlockBinding
import com.evvelio.beautykiosk.utils.EncryptedStorage

/**
 * Shows the selected unit's kiosk page full screen, opened with the "session_token" extra. Back
 * asks for the PIN; only the stored PIN leaves the kiosk.
 */
class KioskActivity : AppCompatActivity() {

    private lateinit var binding: ActivityKioskBinding
    private lateinit var storage: EncryptedStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKioskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        storage = EncryptedStorage(this)

        binding.webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient that does not override URL loading keeps links the page follows
        // inside this WebView instead of a browser.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failed page load hides the spinner and shows the toast; a failed image or
                // frame within the page is ignored.
                if (request.isForMainFrame) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@KioskActivity, R.string.error_webview, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Enabled from the start and bound to this activity's lifecycle, so Back never closes the
        // kiosk by itself.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showPinUnlockDialog()
        })

        val slug = storage.getString("selected_business_unit_slug")
        val sessionToken = intent.getStringExtra("session_token")
        binding.webView.loadUrl("${RetrofitClient.baseUrl}kiosk/$slug?token=$sessionToken")
    }

    /**
     * Each wrong PIN counts the attempts down; when none remain the dialog closes and the kiosk
     * stays.
     */
    private fun showPinUnlockDialog() {
        val dialogBinding = DialogPinUnlockBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.enter_pin)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        val boxes = arrayOf(dialogBinding.etPin1, dialogBinding.etPin2, dialogBinding.etPin3, dialogBinding.etPin4)
        // Starts at 3 for each new dialog: wrong PINs show 2, then 1 remaining, and the third
        // reaches 0 and closes the dialog.
        var attemptsLeft = MAX_PIN_ATTEMPTS

        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSubmit.setOnClickListener {
            // An empty box shortens the joined PIN, so a partly filled row cannot match a
            // four-digit stored PIN.
            val pin = LoginActivity.readPin(*boxes)
            // Without a stored PIN the right side is null, which the typed String never equals, so
            // nothing unlocks.
            if (pin == storage.getString("pin_code")) {
                dialog.dismiss()
                startActivity(Intent(this, BusinessUnitSelectActivity::class.java))
                finish()
                return@setOnClickListener
            }
            attemptsLeft--
            if (attemptsLeft == 0) {
                dialog.dismiss()
                return@setOnClickListener
            }
            dialogBinding.tvError.text = getString(R.string.pin_incorrect)
            dialogBinding.tvError.visibility = View.VISIBLE
            dialogBinding.tvAttempts.text = getString(R.string.pin_attempts_remaining, attemptsLeft)
            dialogBinding.tvAttempts.visibility = View.VISIBLE
            boxes.forEach { it.text = null }
        }
        dialog.show()
    }

    companion object {
        const val MAX_PIN_ATTEMPTS = 3
    }
}
