package com.evvelio.beautykiosk.models

// Active Sessions Response model
data class ActiveSessionsResponse(
    val sessions: List<ActiveSession>
)
