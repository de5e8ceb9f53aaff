/*
 * Shows the user's recovered media in a list, reading records from the view model's repository.
 * After the view is created, data() observes the LiveData and copies each emission. It then drops
 * records whose files are gone, deleting them from the database, and hands the rest to a new
 * MediaAdapter. The helper methods build folder paths for WhatsApp and WhatsApp Business images,
 * creating the folders when absent. Those paths sit under an app media directory on Android 11 and
 * above, or under shared storage otherwise.
 */
package whats.web.app.recovery.fragments

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import whats.web.app.TabViewModelFactoryProvider
import whats.web.app.databinding.FragmentMediaFragmentsBinding
import whats.web.app.multiclone.database.TabViewModel
import whats.web.app.recovery.adapter.MediaAdapter
import whats.web.app.recovery.room_db.entities.FileDb
import java.io.File


//this fragment will deal with image recovery

class ImageFragment : Fragment() {
    companion object {
        private const val TAG = "ab_ImageFragment"
    }
    private var imageRecoveredRecycler: RecyclerView? = null
    private var binding: FragmentMediaFragmentsBinding?=null
    /**
     * Built lazily by viewModels with a factory that needs requireActivity(), so the first access
     * must happen while the fragment is attached; data() first reads it from onViewCreated.
     */
    val tabViewModel: TabViewModel by viewModels {TabViewModelFactoryProvider(requireActivity().application)}
    private var adapter:MediaAdapter? = null
    private var animationController: LayoutAnimationController? = null
    /**
     * Nullable, but data() recreates it when null, and the observer replaces it on every emission.
     */
    var mediasList: MutableList<FileDb>? = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding=FragmentMediaFragmentsBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        data()
    }

    /**
     * Starts in the "no media" state with the spinner hidden, so the empty label shows until the
     * first emission arrives.
     */
    private fun data(){
        if (mediasList==null){
            mediasList= ArrayList()
        }
        mediasList!!.clear()
        Log.d(TAG, "getData: ${mediasList!!.size}")
        binding!!.tvNoMediaFound.visibility=View.VISIBLE
        binding!!.progressBar.visibility=View.GONE

        // Tied to viewLifecycleOwner, so the callback stops when the view is destroyed. It runs
        // again each time the recovered-media data changes.
        tabViewModel.recoverRepo.getAllRecoverMedia.observe(viewLifecycleOwner){
            // A copy, since filterList clears the list it is given and LiveData keeps this one
            // for the next observer.
            mediasList = ArrayList(it)

            // An empty emission hides the list and shows the empty label.
            if (mediasList!!.size == 0){
                binding!!.recyclerviewRecoverHomeFragment.visibility=View.GONE
                binding!!.tvNoMediaFound.visibility=View.VISIBLE
                binding!!.progressBar.visibility=View.GONE

            }else{
                Log.d("de_media", "getData: ${mediasList!!.size}")

                // Stale records are dropped here: for example, 3 records with 1 missing file give
                // a 2-item list, and 1 delete is sent to the repository.
                mediasList=filterList(mediasList!!)
                // A fresh adapter is made on every emission rather than updating the old one.
                adapter = MediaAdapter(mediasList!!,requireActivity())
                binding!!.recyclerviewRecoverHomeFragment.adapter = adapter
            }


        }

    }

    // keeps entries whose files still exist and removes stale ones from the database
    private fun filterList(list: List<FileDb>):MutableList<FileDb>{
        // Only entries whose path exists on disk at the time of the check are kept.
        val existing=ArrayList<FileDb>()
        for (media in list){
            val file= File(media.file_path)
            if (file.exists()){
                existing.add(media)
            }else{
                try {
                    // Deletes by path, and each failure is caught and printed, so one bad record
                    // does not stop the loop over the rest.
                    tabViewModel.recoverRepo.deleteFiledb(media.file_path)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }
        // This clears the list passed in (the same object as mediasList), so the caller must use
        // the returned list; existing is built before this runs.
        mediasList!!.clear()
        return existing
    }


    /**
     * This creates the WhatsApp images folder under the base from createFolder if it is missing; a
     * failed mkdirs is only logged, and the path is returned either way.
     */
    private fun getImageFilePathWhatsapp():String{
        val appFolder=createFolder()+File.separator+"Whatsapp"+ File.separator+"Whatsapp Images"
        Log.d(TAG, "getImageFilePathWhatsapp: $appFolder")

        val appFile=File(appFolder)
        if (!appFile.exists()){
            val response = appFile.mkdirs()

            if (!response) {
                Log.d(TAG, "Folder Create -> Failure")
            } else {
                Log.d(TAG, "Folder Create -> Success")
            }
        }

        return appFolder

    }

    /**
     * Same pattern as the WhatsApp helper, but under a WhatsApp Business folder, without logging
     * the path.
     */
    private fun getImageFilePathWhatsappBusiness():String{
        val appFolder=createFolder()+File.separator+"WhatsApp Business"+ File.separator+"Business Images"
        val appFile=File(appFolder)
        if (!appFile.exists()){
            val response = appFile.mkdirs()

            if (!response) {
                Log.d(TAG, "Folder Create -> Failure")
            } else {
                Log.d(TAG, "Folder Create -> Success")
            }
        }

        return appFolder

    }

    private fun createFolder():String {
        // On Android 11 and above, the first external media dir whose name contains the package
        // name is used as the base.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
            val rootFolder = requireActivity().externalMediaDirs
            rootFolder.forEach {
                if (it.name.contains(requireActivity().packageName)){
                    return it.absolutePath
                }
            }
            // Used when no media dir matches the package name; below Android 11 this
            // shared-storage path is always returned.
            return  Environment.getExternalStorageDirectory().absolutePath + File.separator + "WhatsWeb" + File.separator + "Deleted Media"
        }
        else {
            return  Environment.getExternalStorageDirectory().absolutePath + File.separator + "WhatsWeb" + File.separator + "Deleted Media"

        }

    }

}
