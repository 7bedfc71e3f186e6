/*
 * Lets a signed-in user pick a business unit and opens a kiosk session for it. On creation the
 * activity loads the user's units with the stored access token and lists them. Tapping a unit
 * fetches the active sessions, force-closes any open session for that unit, then starts a new
 * session with the stored PIN and hands the returned token to KioskActivity. Both network flows
 * run in lifecycleScope coroutines and show the progress bar while they work. A missing token, or
 * a 401 while loading units, sends the user back to LoginActivity, and logout clears the encrypted
 * store before the same redirect.
 */
package com.evvelio.beautykiosk

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvelio.beautykiosk.adapters.BusinessUnitAdapter
import com.evvelio.beautykiosk.api.RetrofitClient
import com.evvelio.beautykiosk.databinding.ActivityBusinessUnitSelectBinding
import com.evvelio.beautykiosk.models.BusinessUnit
import com.evvelio.beautykiosk.models.ForceCloseSessionRequest
import com.evvelio.beautykiosk.models.StartKioskSessionRequest
import com.evvelio.beautykiosk.utils.EncryptedStorage
import kotlinx.coroutines.launch

/**
 * Holds no credentials in fields; each network call reads the token (and PIN) fresh from storage,
 * so a logout or a cleared store takes effect on the next call.
 */
class BusinessUnitSelectActivity : AppCompatActivity() {
    
    /**
     * Assigned in onCreate before any other method touches views; being lateinit, any earlier
     * access throws.
     */
    private lateinit var binding: ActivityBusinessUnitSelectBinding
    /**
     * Source of "access_token" and "pin_code" and the place the chosen unit's slug is written; it
     * must exist before loadBusinessUnits runs.
     */
    private lateinit var storage: EncryptedStorage
    /**
     * Created in setupViews; its click callback is the only way onBusinessUnitSelected is reached.
     */
    private lateinit var adapter: BusinessUnitAdapter
    /**
     * Refilled on each successful or failed HTTP response: it is cleared first, so units from an
     * earlier load never linger.
     */
    private val businessUnits = mutableListOf<BusinessUnit>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessUnitSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Must be created before loadBusinessUnits, which reads the token from it at once.
        storage = EncryptedStorage(this)
        
        // Order matters: the adapter must exist before loadBusinessUnits submits the list to it.
        setupViews()
        loadBusinessUnits()
    }
    
    private fun setupViews() {
        adapter = BusinessUnitAdapter { businessUnit ->
            onBusinessUnitSelected(businessUnit)
        }
        
        binding.rvBusinessUnits.apply {
            layoutManager = LinearLayoutManager(this@BusinessUnitSelectActivity)
            // Qualified with the activity because inside apply the bare name adapter would resolve
            // to the RecyclerView's own adapter property.
            adapter = this@BusinessUnitSelectActivity.adapter
        }
        
        binding.btnLogout.setOnClickListener {
            showLogoutConfirmation()
        }
    }
    
    /**
     * Ends in one of four outcomes: a filled list, the empty state, a redirect to login, or a
     * toast after an exception.
     */
    private fun loadBusinessUnits() {
        showLoading(true)
        
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the response is
        // not applied to dead views.
        lifecycleScope.launch {
            try {
                val token = storage.getString("access_token")
                // No stored token means the user is not signed in, so no request is made at all.
                if (token != null) {
                    val apiService = RetrofitClient.getClient(token)
                    
                    val response = apiService.getMyBusinessUnits()
                    
                    businessUnits.clear()
                    
                    if (response.isSuccessful && response.body() != null) {
                         // Response is a List<BusinessUnit>; every unit is marked as selected
                         val units = response.body()!!
                             .map { it.copy(isSelected = true) }
                         businessUnits.addAll(units)
                        
                        // A successful but empty list, such as [], shows the empty text rather
                        // than a blank list.
                        if (businessUnits.isEmpty()) {
                            showEmptyState()
                        } else {
                            showBusinessUnits()
                            adapter.submitList(businessUnits)
                        }
                    } else {
                        // Only 401 has its own text; for example a 500 yields "Failed to load
                        // business units: HTTP 500".
                        val errorMsg = when (response.code()) {
                            401 -> "Session expired. Please login again."
                            else -> "Failed to load business units: HTTP ${response.code()}"
                        }
                        
                        Toast.makeText(this@BusinessUnitSelectActivity, errorMsg, Toast.LENGTH_LONG).show()
                        
                        // A 401 means the stored token is no longer accepted, so the screen is
                        // left; any other code keeps the user here with the empty state.
                        if (response.code() == 401) {
                            navigateToLogin()
                        } else {
                            showEmptyState()
                        }
                    }
                } else {
                    navigateToLogin()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    this@BusinessUnitSelectActivity,
                    getString(R.string.error_loading_data) + ": ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                // Runs on every exit path, including the branches that navigate to login.
                showLoading(false)
            }
        }
    }
    
    /**
     * Works in two stages, both with the same client: remove any open session for this unit, then
     * request a new one with the stored PIN.
     */
    private fun onBusinessUnitSelected(businessUnit: BusinessUnit) {
        // Start kiosk session for selected business unit
        showLoading(true)
        
        lifecycleScope.launch {
            try {
                val token = storage.getString("access_token")
                val pin = storage.getString("pin_code")
                
                // Both values are required; if either is missing the user goes back to login
                // instead of making any request.
                if (token != null && pin != null) {
                    val apiService = RetrofitClient.getClient(token)
                    
                    // First: check for an active session of this business unit and close it
                    Log.d("BusinessUnitSelect", "Checking for active sessions...")
                    // This lookup is best effort: a failed response only logs a warning and the
                    // flow still goes on to start a new session.
                    val activeSessionsResponse = apiService.getActiveSessions()
                    
                    if (activeSessionsResponse.isSuccessful && activeSessionsResponse.body() != null) {
                        val activeSessions = activeSessionsResponse.body()!!.sessions
                        Log.d("BusinessUnitSelect", "Found ${activeSessions.size} active session(s)")
                        
                        // Find active session for this business unit
                        val sessionForThisUnit = activeSessions.find { it.business_unit_id == businessUnit.id }
                        
                        if (sessionForThisUnit != null) {
                            Log.d("BusinessUnitSelect", "⚠ Found existing session ${sessionForThisUnit.id} for business unit ${businessUnit.id}")
                            Log.d("BusinessUnitSelect", "Force closing existing session...")
                            
                            // A failed close, by status or exception, stops the selection, so no
                            // new session is requested while the old one may still be open.
                            try {
                                val closeResponse = apiService.forceCloseSession(ForceCloseSessionRequest(session_id = sessionForThisUnit.id))
                                
                                if (closeResponse.isSuccessful) {
                                    Log.d("BusinessUnitSelect", "✓ Successfully closed session ${sessionForThisUnit.id}")
                                } else {
                                    Log.e("BusinessUnitSelect", "✗ Failed to close session: HTTP ${closeResponse.code()}")
                                    Toast.makeText(
                                        this@BusinessUnitSelectActivity,
                                        "Failed to close existing session: ${closeResponse.code()}",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    showLoading(false)
                                    // Leaves only the coroutine; the finally block at the end
                                    // still runs.
                                    return@launch
                                }
                            } catch (e: Exception) {
                                Log.e("BusinessUnitSelect", "✗ Exception closing session: ${e.message}", e)
                                Toast.makeText(
                                    this@BusinessUnitSelectActivity,
                                    "Error closing session: ${e.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                                showLoading(false)
                                return@launch
                            }
                        } else {
                            Log.d("BusinessUnitSelect", "✓ No existing session for this business unit")
                        }
                    } else {
                        Log.w("BusinessUnitSelect", "Could not fetch active sessions: ${activeSessionsResponse.code()}")
                    }
                    
                    // Then: create new session
                    Log.d("BusinessUnitSelect", "Creating new kiosk session...")
                    // Reached when no matching session existed, the close succeeded, or the
                    // session list could not be fetched.
                    val response = apiService.startKioskSession(
                        StartKioskSessionRequest(pin = pin, business_unit_id = businessUnit.id)
                    )
                    
                    Log.d("BusinessUnitSelect", "Start session response code: ${response.code()}")
                    Log.d("BusinessUnitSelect", "Start session response body: ${response.body()}")
                    // The error body can only be read once, so it is kept for the error message below
                    var errorBody: String? = null
                    if (!response.isSuccessful) {
                        errorBody = response.errorBody()?.string()
                        Log.d("BusinessUnitSelect", "Start session error body: $errorBody")
                    }
                    
                    if (response.isSuccessful && response.body() != null) {
                        // Navigate to kiosk with new session token
                        val kioskResponse = response.body()!!
                        // A null token becomes an empty string, which the next check rejects, so
                        // KioskActivity is never started without a token.
                        val sessionToken = kioskResponse.session_token ?: ""
                        if (sessionToken.isNullOrBlank()) {
                            Log.e("BusinessUnitSelect", "✗ Session token is empty!")
                            Toast.makeText(this@BusinessUnitSelectActivity, "Error: Session token is empty", Toast.LENGTH_LONG).show()
                            
                            return@launch
                        }
                        Log.d("BusinessUnitSelect", "✓ Session created successfully!")
                        Log.d("BusinessUnitSelect", "Token length: ${sessionToken.length}")
                        Log.d("BusinessUnitSelect", "Business unit ID: ${businessUnit.id}")
                        // Only the slug is persisted; the session token itself travels to
                        // KioskActivity solely as the intent extra.
                        storage.saveString("selected_business_unit_slug", businessUnit.slug)
                        val intent = Intent(this@BusinessUnitSelectActivity, KioskActivity::class.java).apply {
                            putExtra("session_token", sessionToken)
                        }
                        Log.d("BusinessUnitSelect", "Intent extra added: session_token")
                        Log.d("BusinessUnitSelect", "Starting KioskActivity with token...")
                        startActivity(intent)
                        // Finishing removes this screen from the back stack, so pressing back in
                        // the kiosk does not return here.
                        finish()
                    } else {
                        // Combines the status with the saved error body; for example a 403 with
                        // body X gives "Permission denied: X", and a 500 gives the generic text
                        // with the body on a second line.
                        val errorMessage = when (response.code()) {
                            400 -> "Active kiosk session already exists: $errorBody"
                            403 -> "Permission denied: $errorBody"
                            404 -> "Business unit not found: $errorBody"
                            else -> "Failed to start kiosk session: HTTP ${response.code()}\n$errorBody"
                        }
                        
                        Log.e("BusinessUnitSelect", "✗ Failed to start session: $errorMessage")
                        Toast.makeText(
                            this@BusinessUnitSelectActivity,
                            errorMessage,
                            Toast.LENGTH_LONG
                        ).show()
                        showLoading(false)
                    }
                } else {
                    navigateToLogin()
                }
            } catch (e: Exception) {
                // Also covers exceptions from the session lookup itself, since only the close call
                // has its own inner catch.
                e.printStackTrace()
                Toast.makeText(
                    this@BusinessUnitSelectActivity,
                    "Error starting kiosk: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                showLoading(false)
            }
        }
    }
    
    private fun showLogoutConfirmation() {
        // The negative button has a null listener, so it only dismisses the dialog and nothing is
        // cleared.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.logout))
            .setMessage("Are you sure you want to logout?")
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                performLogout()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }
    
    private fun performLogout() {
        // Wipes the encrypted store before leaving, so the login screen starts without the old
        // token or PIN.
        storage.clear()
        navigateToLogin()
    }
    
    /**
     * Finishing this activity keeps back navigation from returning here after the user is sent to
     * login.
     */
    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }
    
    /**
     * The progress bar and the list are exclusive: the list is hidden while loading and made
     * visible again when loading ends.
     */
    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.rvBusinessUnits.visibility = if (show) View.GONE else View.VISIBLE
    }
    
    /**
     * Used for an empty result and for non-401 load failures; it hides the list and shows the
     * empty text.
     */
    private fun showEmptyState() {
        binding.tvEmpty.visibility = View.VISIBLE
        binding.rvBusinessUnits.visibility = View.GONE
    }
    
    /**
     * Reverses showEmptyState; called only when at least one unit came back.
     */
    private fun showBusinessUnits() {
        binding.tvEmpty.visibility = View.GONE
        binding.rvBusinessUnits.visibility = View.VISIBLE
    }
}
