/*
 * Shows a scanned text result in a bottom sheet with an editable field. newInstance puts the
 * result into the arguments under "scanning_result", and the dismiss listener is passed through
 * the constructor. The copy button puts the text on the clipboard, shows a toast and closes the
 * sheet. Both dismissal and cancellation forward to the listener.
 */
package whats.web.app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import whats.web.app.databinding.FragmentScannerResultDialogBinding

class ScannerResultDialog(private val listener: DialogDismissListener) :
    BottomSheetDialogFragment() {

    private lateinit var binding: FragmentScannerResultDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScannerResultDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Null when the fragment was created without newInstance, leaving the field empty.
        val result = arguments?.getString("scanning_result")

        binding.edtResult.setText(result)

        binding.btnCopy.setOnClickListener {

            val clipboardManager =
                ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            // Copies the original argument string, not the field's current text, so user edits are
            // not copied.
            val clipData = ClipData.newPlainText("label", result)
            clipboardManager?.setPrimaryClip(clipData)

            Toast.makeText(requireContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show()
            // Avoids an IllegalStateException if the host has already saved its state.
            dismissAllowingStateLoss()
        }

    }

    companion object {
        fun newInstance(
            scanningResult: String,
            listener: DialogDismissListener
        ): ScannerResultDialog {
            val fragment = ScannerResultDialog(listener)
            val args = Bundle()
            args.putString("scanning_result", scanningResult)
            // The result goes into the arguments bundle, while the listener lives only in this
            // instance.
            fragment.arguments = args
            return fragment
        }
    }

    fun interface DialogDismissListener {
        fun onDismiss()
    }

    /**
     * Dismissal and cancellation both notify the listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDismiss()
    }

}
