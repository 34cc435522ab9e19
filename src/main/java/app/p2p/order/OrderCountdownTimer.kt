package app.p2p.order

import android.os.CountDownTimer
import android.text.format.DateUtils
import java.util.Date

// Counts down to an absolute expiry timestamp; the remaining time is measured against the current clock on each tick.
class OrderCountdownTimer(private val triggerTime: Long, private val viewModel: PendingOrderViewModel, tickIntervalMillis: Long)
    : CountDownTimer(triggerTime, tickIntervalMillis){
    /**
     * Remaining time comes from the wall clock, not millisUntilFinished.
     */
    override fun onTick(millisUntilFinished: Long) {
        val nowMs = Date().time
        val remainingMs = triggerTime - nowMs
        val secs = remainingMs / 1000
        // Under a minute shows bare seconds (45 gives "45"); otherwise 125 gives "02:05".
        val result = if (secs < 60) secs.toString() else DateUtils.formatElapsedTime(secs)
        viewModel.countdownText.value = result

        // Expiry overwrites the last text with "0".
        if (remainingMs <= 0) {
            viewModel.stopTimer()
            viewModel.countdownText.value = "0"
        }
    }

    override fun onFinish() {
        viewModel.stopTimer()
    }

}
