package com.evvelio.beautykiosk.models

// Force Close Session request model
data class ForceCloseSessionRequest(
    val session_id: Int
)
