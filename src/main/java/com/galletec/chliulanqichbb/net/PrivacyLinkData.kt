/*
 * Mutable holder for a privacy link's name, empty by default.
 */
package com.galletec.chliulanqichbb.net

data class PrivacyLinkData(
    var name: String = "",
)
