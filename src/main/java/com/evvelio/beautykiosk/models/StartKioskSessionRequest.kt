package com.evvelio.beautykiosk.models

/**
 * Pairs a kiosk PIN with the business unit it targets.
 */
data class StartKioskSessionRequest(
    val pin: String,
    val business_unit_id: Int
)
