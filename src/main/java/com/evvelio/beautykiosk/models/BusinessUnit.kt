/*
 * Business unit record from the API, Parcelable so it can travel in Bundles and Intents; slug is
 * derived from id on each read, for id 3 giving "bu-3", and is not parceled or compared.
 */
package com.evvelio.beautykiosk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessUnit(
    val id: Int,
    val company_id: Int,
    val name: String,
    val type: String,
    val description: String?,
    val address: String?,
    val phone: String?,
    val email: String?,
    val is_active: Boolean,
    val is_own: Boolean = true,
    val partner_relationship: PartnerRelationship? = null,
    val isSelected: Boolean = false
) : Parcelable {
    // Compute slug from business unit ID (format: "bu-3")
    val slug: String
        get() = "bu-$id"
}
