/*
 * Declares the Retrofit endpoints the kiosk calls: login, listing business units, listing active
 * kiosk sessions, force-closing a session by id and starting a kiosk session. Each method suspends
 * and returns a Retrofit Response, so callers inspect the status code and body themselves instead
 * of getting an exception on non-2xx codes.
 */
package com.evvelio.beautykiosk.api

import com.evvelio.beautykiosk.models.ActiveSessionsResponse
import com.evvelio.beautykiosk.models.BusinessUnit
import com.evvelio.beautykiosk.models.ForceCloseSessionRequest
import com.evvelio.beautykiosk.models.LoginRequest
import com.evvelio.beautykiosk.models.LoginResponse
import com.evvelio.beautykiosk.models.MessageResponse
import com.evvelio.beautykiosk.models.StartKioskSessionRequest
import com.evvelio.beautykiosk.models.StartKioskSessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {
    @POST("api/auth/login2")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @GET("api/business-units/")
    suspend fun getMyBusinessUnits(): Response<List<BusinessUnit>>

    @GET("api/kiosk/active-sessions")
    suspend fun getActiveSessions(): Response<ActiveSessionsResponse>

    @POST("api/kiosk/force-close-session")
    suspend fun forceCloseSession(@Body request: ForceCloseSessionRequest): Response<MessageResponse>

    @POST("api/kiosk/start-session")
    suspend fun startKioskSession(@Body request: StartKioskSessionRequest): Response<StartKioskSessionResponse>
}
