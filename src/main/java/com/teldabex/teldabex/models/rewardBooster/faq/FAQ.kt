/*
 * Binds one FAQ entry to a view. setIsAnswerVisible updates the flag and then notifies
 * data-binding observers so that bound layouts re-read it.
 */
package com.teldabex.teldabex.models.rewardBooster.faq

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class FAQ(
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
    @SerializedName("id") val id: String,
    var isAnswerVisible: Boolean = false
) : BaseObservable() {
    fun setIsAnswerVisible(isAnswerVisible: Boolean) {
        this.isAnswerVisible = isAnswerVisible
        notifyPropertyChanged(2)
    }
}
