/*
 * Turns the button click into attemptLogin, which checks the fields, then calls the login endpoint
 * in a lifecycleScope coroutine. It maps the answer to a stored token or one of three error texts.
 * A success branches on the stored PIN: to the setup dialog, whose valid submit then navigates, or
 * straight to the unit list. showLoading disables the button for the call, and the finally block
 * turns it back on whatever happened. readPin is also used by KioskActivity's unlock dialog.
 */
package com.evvelio.beautykiosk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evvelio.beautykiosk.api.RetrofitClient
import com.evvelio.beautykiosk.databinding.ActivityLoginBinding
import com.evvelio.beautykiosk.databinding.DialogPinSetupBinding
import com.evvelio.beautykiosk.models.LoginRequest
import com.evvelio.beautykiosk.utils.EncryptedStorage
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Signs staff in and stores "access_token". Without a stored "pin_code" the PIN setup dialog
 * comes next; then the business unit list opens and this screen finishes.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var storage: EncryptedStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        storage = EncryptedStorage(this)

        binding.btnLogin.setOnClickListener { attemptLogin() }
    }

    private fun attemptLogin() {
        // Only the username is trimmed, so spaces around a password are sent as typed.
        val username = binding.etUsername.text?.toString()?.trim().orEmpty()
        val password = binding.etPassword.text?.toString().orEmpty()
        // Empty fields are refused here, before any network call.
        if (username.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.error_login))
            return
        }

        showError(null)
        showLoading(true)
        // lifecycleScope runs on the main thread, so the view updates inside need no thread
        // switch, and the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.getClient().login(LoginRequest(username, password))
                val body = response.body()
                // A 2xx answer with no body does not count as a success and falls through to
                // error_generic.
                if (response.isSuccessful && body != null) {
                    storage.saveString("access_token", body.access_token)
                    if (storage.getString("pin_code") == null) {
                        showPinSetupDialog()
                    } else {
                        navigateToBusinessUnits()
                    }
                } else if (response.code() == 401) {
                    showError(getString(R.string.error_login))
                } else {
                    showError(getString(R.string.error_generic))
                }
            } catch (e: IOException) {
                showError(getString(R.string.error_network))
            } catch (e: Exception) {
                showError(getString(R.string.error_generic))
            } finally {
                showLoading(false)
            }
        }
    }

    /**
     * Both rows must hold the same four digits. Cancel closes the dialog and the user stays here.
     */
    private fun showPinSetupDialog() {
        val dialogBinding = DialogPinSetupBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.setup_pin)
            .setMessage(R.string.setup_pin_desc)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        // The access token stored by attemptLogin stays saved.
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSubmit.setOnClickListener {
            val pin = readPin(dialogBinding.etPin1, dialogBinding.etPin2, dialogBinding.etPin3, dialogBinding.etPin4)
            val confirm = readPin(
                dialogBinding.etConfirmPin1, dialogBinding.etConfirmPin2,
                dialogBinding.etConfirmPin3, dialogBinding.etConfirmPin4
            )
            // For example "2468" and "2468" pass; three filled boxes give "246" and fail on
            // length, and "2468" against "2469" fails on the match.
            if (pin.length == PIN_LENGTH && pin.all { it.isDigit() } && pin == confirm) {
                storage.saveString("pin_code", pin)
                dialog.dismiss()
                navigateToBusinessUnits()
            } else {
                // The same text covers a short or non-digit PIN; the boxes keep what was typed.
                dialogBinding.tvError.text = getString(R.string.pin_mismatch)
                dialogBinding.tvError.visibility = View.VISIBLE
            }
        }
        dialog.show()
    }

    private fun navigateToBusinessUnits() {
        startActivity(Intent(this, BusinessUnitSelectActivity::class.java))
        // Finishing keeps sign-in off the back stack behind the unit list.
        finish()
    }

    private fun showError(message: String?) {
        binding.tvError.text = message
        binding.tvError.visibility = if (message == null) View.GONE else View.VISIBLE
    }

    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // A disabled button stops a second login from starting while one is running.
        binding.btnLogin.isEnabled = !show
    }

    companion object {
        const val PIN_LENGTH = 4

        /** Joins the digit boxes of a PIN row. */
        fun readPin(vararg boxes: EditText): String = boxes.joinToString("") { it.text?.toString().orEmpty() }
    }
}
