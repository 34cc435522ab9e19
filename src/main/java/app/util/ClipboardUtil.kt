package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object ClipboardUtil {

    /**
     * Copies the provided text to the clipboard.
     *
     * @param context The context used to access the ClipboardManager service.
     * @param copiedText The text to be copied to the clipboard.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, copiedText: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copied to clipboard", copiedText)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, "copied text to clipboard", Toast.LENGTH_SHORT).show()
    }
}
