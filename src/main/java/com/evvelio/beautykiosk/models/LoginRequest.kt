/*
 * Pairs a login identifier with a password as one immutable value.
 */
package com.evvelio.beautykiosk.models

data class LoginRequest(
    val identifier: String,
    val password: String
)
