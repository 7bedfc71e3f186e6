/*
 * Bundles an access token, its token type and a User record.
 */
package com.evvelio.beautykiosk.models

data class LoginResponse(
    val access_token: String,
    val token_type: String,
    val user: User
)
