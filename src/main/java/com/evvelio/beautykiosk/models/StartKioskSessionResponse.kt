package com.evvelio.beautykiosk.models

/**
 * started_at stays a raw string; nothing here parses it.
 */
data class StartKioskSessionResponse(
    val session_token: String,
    val business_unit_id: Int,
    val started_at: String,
    val message: String
)
