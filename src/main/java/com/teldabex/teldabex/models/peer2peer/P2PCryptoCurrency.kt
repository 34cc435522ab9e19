/*
 * Gson-mapped record for one cryptocurrency; each field is nullable and defaults to null, so
 * absent JSON keys stay null.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class P2PCryptoCurrency(

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("iconSvg")
	val iconSvg: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("iconPng")
	val iconPng: String? = null
)
