package com.teldabex.teldabex.models.homedashboard

/**
 * Represents the data for a dashboard card item.
 *
 * @property cardImage The resource ID of the image to be displayed.
 * @property cardDescription The description text shown on the card.
 * @property tag The tag type identifying the card.
 * @property showNewLabel Whether the card shows a "new" label.
 * @property showDashboardCard Whether the card is shown on the dashboard.
 */
data class DashboardCard(
    val cardImage: Int,
    val cardDescription: String,
    val tag: TAGTYPE,
    var showNewLabel: Boolean,
    var showDashboardCard:Boolean
)
