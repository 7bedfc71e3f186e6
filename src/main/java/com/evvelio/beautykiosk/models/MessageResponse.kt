package com.evvelio.beautykiosk.models

// Message-only response model (force-close-session)
data class MessageResponse(
    val message: String
)
