/*
 * Describes one currency parsed from JSON: its code, display name, numeric id and icons in SVG and
 * PNG form, all non-nullable with no defaults.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

data class Currency(@SerializedName("code")
                     val code: String,

                     @SerializedName("iconSvg")
                     val iconSvg: String,

                    @SerializedName("name")
                    val name: String,

                     @SerializedName("id")
                     val id: Int,

                     @SerializedName("iconPng")
                     val iconPng: String,
)
