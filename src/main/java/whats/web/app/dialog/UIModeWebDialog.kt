/*
 * Lets the user pick a web UI mode in an alert dialog built on a view binding that lives in the
 * companion. showDialog inflates a new binding on each call and records the saved mode. Each
 * option tap goes through switchMode, which redraws both check icons and writes the preference.
 * Switch calls refresh only when the stored value differs from the one recorded at opening.
 */
package whats.web.app.dialog

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import whats.web.app.R
import whats.web.app.databinding.DialogLayoutUiwebBinding
import whats.web.app.utils.SharedPrefUtils

/**
 * Dialog for picking basic or advanced web UI; each tap saves the choice at once and Cancel, back
 * or an outside tap restores the earlier value.
 */
class UIModeWebDialog {

    companion object {

        /**
         * Shared across calls, so switchMode always draws on the most recently inflated dialog;
         * calling it before any showDialog throws from the !!.
         */
        private var _binding: DialogLayoutUiwebBinding? = null
        private val binding: DialogLayoutUiwebBinding
            get() = _binding!!

        fun showDialog(context: Context, refresh: (() -> Unit)) {
            val pref = SharedPrefUtils(context)

            // Captured before any tap; used both to detect a change and to restore on cancel.
            val beforeMode = pref.isAdvanceUIMode
            _binding = DialogLayoutUiwebBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_layout_uiweb, null, false)
            )
            val builder = MaterialAlertDialogBuilder(context)
            builder.setView(binding.root)
            builder.setTitle("Switch UI mode")

            builder.create()

            binding.advanceMode.setOnClickListener {
                switchMode(context, true)
            }
            binding.basicMode.setOnClickListener {
                switchMode(context, false)
            }

            // Example: beforeMode false, the user taps advanced, so the pref becomes true; Switch
            // sees false != true and calls refresh. Otherwise the dialog just closes.
            builder.setPositiveButton("Switch") { dialog, _ ->
                if (beforeMode == pref.isAdvanceUIMode) {
                    dialog.dismiss()
                } else {
                    refresh()
                }
            }
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                switchMode(context, beforeMode)
            }
            // Back or an outside tap restores the earlier mode.
            builder.setOnCancelListener { switchMode(context, beforeMode) }
            // Draws the initial check icons from the saved value, rewriting the same value to the
            // preference.
            switchMode(context, beforeMode)
            builder.show()

        }

        fun switchMode(context: Context, isAdvanceMode: Boolean) {

            if (isAdvanceMode) {
                binding.advImg.setImageResource(R.drawable.baseline_check_circle_24)
                binding.basicImg.setImageResource(R.drawable.ic_unchecked)
            } else {
                binding.advImg.setImageResource(R.drawable.ic_unchecked)
                binding.basicImg.setImageResource(R.drawable.baseline_check_circle_24)
            }
            savePref(context, isAdvanceMode)

        }

        /**
         * Creates a new SharedPrefUtils on every write rather than reusing one.
         */
        fun savePref(context: Context, value: Boolean) {
            SharedPrefUtils(context).isAdvanceUIMode = value
        }

    }

}
