package com.evvelio.beautykiosk.models

// Active Session model
data class ActiveSession(
    val id: Int,
    val business_unit_id: Int,
    val business_unit_name: String
)
