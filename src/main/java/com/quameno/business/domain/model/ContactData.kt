/*
 * Holds a contact's name and phone number, each nullable but defaulting to an empty string.
 */
package com.quameno.business.domain.model

data class ContactData(
    val name: String? = "",
    val phoneNumber: String? = ""
)
