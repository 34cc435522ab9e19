/*
 * Shows a bottom sheet that asks the user to confirm account deactivation and reports the choice
 * through a ConfirmListener. The sheet is themed in onCreate, then inflated and forced fully open
 * in onCreateView. Click handlers are wired last. The caller must pass a listener through
 * setListener before the confirm button can be pressed.
 */
package app.deactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R
import app.databinding.LottieDialogBinding
import app.viewmodel2.AccountViewModel

class ConfirmDialog : BottomSheetDialogFragment() {

  interface ConfirmListener {
    fun onConfirm()
  }

  private lateinit var viewModel: AccountViewModel
  private lateinit var binding: LottieDialogBinding
  /**
   * Set only through setListener. If it is never set, a confirm click throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var listener: ConfirmListener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    val inflaterWithThemeColors = LayoutInflater.from(context)

    binding = DataBindingUtil.inflate(
      inflaterWithThemeColors,
      R.layout.dialog_confirm_account_deactivation,
      null,
      false
    )
    viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

    // The fragment's dialog must already exist here, or the non-null assertion throws. The sheet
    // then opens fully expanded instead of in its collapsed state.
    val dialog = dialog as BottomSheetDialog?
    dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    setupClickListeners()

    return binding.root
  }

  private fun setupClickListeners() {
    // The primary button cancels and the secondary button confirms, so the button layout decides
    // which action gets the emphasis.
    binding.primaryButton.setOnClickListener(this::onCancelClick)
    binding.secondaryButton.setOnClickListener(this::onConfirmClick)
  }

  private fun onCancelClick(view: View) {
    dismiss()
  }

  private fun onConfirmClick(view: View) {
    // The listener runs before dismiss, so its work starts while this fragment is still attached.
    listener.onConfirm()
    dismiss()
  }

  fun setListener(listener: ConfirmListener) {
    this.listener = listener
  }
}
