/*
 * Generic envelope pairing a success flag and optional message with a payload of type T.
 */
package com.evvelio.beautykiosk.models

data class ApiResponse<T>(
    val success: Boolean,
    val data: T,
    val message: String?
)
