/*
 * Immutable name-and-age value with generated equality, implementing Serializable.
 */
package com.galletec.chliulanqichbb.fragment

import java.io.Serializable

data class User(val name: String, val age: Int) : Serializable
