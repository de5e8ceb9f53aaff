/*
 * Shows the current statuses of either the regular or the business app variant, chosen by a
 * fragment argument, and saves a status through FileConstants when the adapter reports one. On API
 * 30 and above it reads the folder through the Storage Access Framework. The user picks the
 * .Statuses folder once via openDirectory, and the granted tree URI is persisted and stored in
 * SharedPrefUtils. Later views reload from that stored URI through getDataAboveQ. On older
 * versions it lists the status directory from FileConstants directly, and a Timer is cancelled on
 * pause, on destroy and once the folder proves readable.
 */
package whats.web.app.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import java.io.File
import java.util.Timer
import kotlin.jvm.JvmStatic
import whats.web.app.R
import whats.web.app.adapter.WhatStatusAdapter
import whats.web.app.databinding.FragmentStatusBinding
import whats.web.app.model.WhatStatusData
import whats.web.app.utils.FileConstants
import whats.web.app.utils.SharedPrefUtils

class StatusFragment : Fragment(R.layout.fragment_status) {

    private var _binding: FragmentStatusBinding? = null
    private val binding: FragmentStatusBinding get() = _binding!!
    private lateinit var adapter: WhatStatusAdapter
    private lateinit var statusDataList: ArrayList<WhatStatusData>
    private lateinit var timer: Timer
    /**
     * Identifies the folder-picker result in onActivityResult.
     */
    private val DIR_REQUEST_CODE = 101
    private var isBusiness: Boolean = false

    companion object {
        private const val IS_BUSINESS = "is_business"

        /**
         * Puts the business flag in the arguments bundle so it survives fragment recreation;
         * onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(isBusiness: Boolean): StatusFragment {
            val fragment = StatusFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_BUSINESS, isBusiness)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle falls back to the regular, non-business variant.
        isBusiness = arguments?.getBoolean(IS_BUSINESS) ?: false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentStatusBinding.bind(view)
        // A new Timer is made for each view because a cancelled Timer cannot schedule again.
        timer = Timer()
        binding.recentStatusRecycler.setHasFixedSize(true)

        // From API 30 the copy goes through the content URI. The path recorded by getDataAboveQ is
        // only the URI's path part, not a file path, so older versions alone copy by path.
        adapter = WhatStatusAdapter(false) { statusFilePath, statusFileUri ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                FileConstants.saveStatusAboveQ(statusFileUri, requireContext())
            } else {
                FileConstants.saveStatus(requireContext(), statusFilePath)
            }
        }
        binding.recentStatusRecycler.adapter = adapter

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            val statusUri =
                if (isBusiness) {
                    SharedPrefUtils.getInstance(requireContext()).getBusinessStatusUri()
                } else {
                    SharedPrefUtils.getInstance(requireContext()).getStatusUri()
                }
            Log.d("de_sta", "onViewCreated: $statusUri")

            // Only a non-empty stored URI is listed. Without one, nothing loads until the user
            // grants a folder through the permission button.
            val uri = Uri.parse(statusUri)
            if (!statusUri.isNullOrEmpty()) {
                getDataAboveQ(uri)
            }

        } else {
            statusDataList = getStatusList()
            if (statusDataList.size > 0) {
                adapter.populateStatuses(statusDataList)
                binding.noFilesTv.visibility = View.GONE
            } else {
                binding.noFilesTv.visibility = View.VISIBLE
            }
        }

        binding.btnPermission.setOnClickListener {
            openDirectory()
        }
    }

    private fun openDirectory() {
        // The document id points the picker at the variant's .Statuses folder on primary external
        // storage, in the storage provider's primary:relative-path form.
        val initialDocumentId =
            if (isBusiness) {
                "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"

            } else {
                "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
            }
        Log.d("de_t", "openDirectory: $initialDocumentId")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val uri = DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            initialDocumentId
        )
        // EXTRA_INITIAL_URI only sets where the picker starts, and the user may still choose
        // another folder.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
        startActivityForResult(intent, DIR_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == DIR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                if (resultData != null) {
                    resultData.data?.let {
                        // A persistable grant keeps access across restarts, so later onViewCreated
                        // calls can reopen the stored URI without the picker.
                        requireContext().contentResolver.takePersistableUriPermission(
                            it,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        Log.d("de_", "onActivityResult: $it")
                        if (isBusiness) {
                            SharedPrefUtils.getInstance(requireContext()).setBusinessStatusUri(it.toString())
                        } else {
                            SharedPrefUtils.getInstance(requireContext()).setStatusUri(it.toString())
                        }
                        // The folder is listed right away, so the new grant takes effect without
                        // leaving the screen.
                        getDataAboveQ(it)
                    }
                }
            } catch (ex: Exception) {
                // Any failure above, such as a refused persistable grant, ends in a toast asking
                // the user to grant again.
                ex.printStackTrace()
                Toast.makeText(
                    requireContext(),
                    "Something wrong!Allow again  permission",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun getDataAboveQ(statusFileUri: Uri) {
        // Each call starts from an empty list, so repeated grants do not duplicate entries.
        statusDataList = ArrayList()
        val documentFile = DocumentFile.fromTreeUri(requireContext(), statusFileUri)
        if (documentFile != null) {
            // An unreadable tree, for example after the grant was revoked, swaps the list for the
            // permission card.
            if (!documentFile.canRead()) {
                binding.recentStatusRecycler.visibility = View.GONE
                binding.noFilesTv.visibility = View.GONE
                binding.cardviewPermission.visibility = View.VISIBLE
                binding.cardviewPermission.visibility = View.VISIBLE
            } else {
                // Once the tree is readable, the timer is stopped and the guide pager and its
                // indicator are hidden.
                timer.cancel()
                binding.recentStatusRecycler.visibility = View.VISIBLE
                binding.cardviewPermission.visibility = View.GONE
                binding.cardviewPermission.visibility = View.GONE
                binding.guideViewPager.visibility = View.GONE
                binding.guideIndicator.visibility = View.GONE
            }

            val files: Array<DocumentFile> = documentFile.listFiles()
            for (file in files) {
                val uri = file.uri.toString()
                if (uri.endsWith(".nomedia")) continue
                // Each entry is wrapped on its own, so an entry with a null path or name is
                // dropped while the rest still load.
                try {
                    val statusData = WhatStatusData(file.uri.path!!, file.uri,file.name!!)
                    statusDataList.add(statusData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (statusDataList.size > 0) {
                adapter.populateStatuses(statusDataList)
                binding.noFilesTv.visibility = View.GONE
            } else {
                binding.noFilesTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On versions below API 30, a missing directory makes listFiles return null and gives an empty
     * result; files that are present are sorted by path.
     */
    private fun getStatusList(): ArrayList<WhatStatusData> {
        val statusDataList = ArrayList<WhatStatusData>()
        val statusDirectory = FileConstants.getStatusPath(isBusiness)
        val statuses = File(statusDirectory).listFiles()
        if (statuses != null && statuses.isNotEmpty()) {
            statuses.sort()
        }
        statuses?.let {
            for (file in it) {
                // Kotlin's File.endsWith compares whole path segments, so this skips only a file
                // named exactly .nomedia.
                if (file.endsWith(".nomedia")) continue
                val path = file.absolutePath
                val fileUri: Uri = Uri.fromFile(file)
                val name = file.name
                val statusData = WhatStatusData(path, fileUri, name)
                statusDataList.add(statusData)
            }
        }
        return statusDataList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeated Timer.cancel calls have no effect, so cancelling again after onPause is
        // harmless.
        timer.cancel()
        _binding = null
    }

    override fun onPause() {
        timer.cancel()
        super.onPause()
    }

}
