/*
 * Locates, saves, lists, opens, shares and deletes status media files. Status folders are picked
 * per SDK level and per regular or business variant. Saving works one of two ways: saveStatus
 * copies a file path into DCIM/Status Saver, while saveStatusAboveQ inserts a pending MediaStore
 * row and hands it to copyFileFromR, which streams the bytes in and then publishes the row.
 * Listing either reads the download directory on disk or queries MediaStore for image and video
 * rows, and both paths return WhatStatusData entries of path, Uri and name. Opening and sharing
 * wrap a File in a FileProvider Uri under the authority packageName + ".provider" and pass it to
 * other apps with read and write grants.
 */
package whats.web.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import org.apache.commons.io.FileUtils
import whats.web.app.activity.DownloaderUtils
import whats.web.app.model.WhatStatusData

object FileConstants {
    /**
     * Settings.Secure key whose value is a colon-separated list of flattened ComponentNames, one
     * per enabled notification listener; only isNotificationServiceEnabled reads it.
     */
    private const val ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners"

    /**
     * Keys and names exposed for callers; nothing in this object reads them.
     */
    const val PACKAGE_SELECTED = "PACKAGE_SELECTED"
    const val BUSINESS_DIRECTORY ="BUSINESS_DIRECTORY"
    const val WHATSAPP_DIRECTORY ="WHATSAPP_DIRECTORY"
    const val GOLD_PACKAGE ="GOLD_PACKAGE"
    const val SILVER_PACKAGE ="SILVER_PACKAGE"
    const val DIAMOND_PACKAGE ="DIAMOND_PACKAGE"
    const val CHANNEL_NAME="Whatscan_CHANNEL"

    /**
     * Builds the absolute path of the hidden .Statuses folder. Below Android 11 (R) the folder
     * sits right under the external storage root; from R on it sits under
     * Android/media/<package>/, and the business variant uses its own package folder. For example,
     * isBusiness=true on API 30 takes the third branch.
     */
    fun getStatusPath(isBusiness: Boolean): String {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (isBusiness) {
                Environment.getExternalStorageDirectory().absolutePath +"/WhatsApp Business/Media/.Statuses"
            } else {
                Environment.getExternalStorageDirectory().absolutePath +"/WhatsApp/Media/.Statuses"
            }
        } else {
            if (isBusiness) {
                Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
            } else {
                Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            }
        }
    }

    //statuses savedPath
   fun getSavedStatusPath(): String {
        // Ends with a slash, so callers can append a file name directly; File(...) drops that
        // slash when it is used as a directory.
        return Environment.getExternalStorageDirectory().absolutePath + "/DCIM/Status Saver/"
    }

//downloaded statuses
    fun getDownloadsFilePath(): String{
        return DownloaderUtils.getDownloadDir()
    }

    /**
     * Creates the save folder if it is absent. mkdir creates only the last path element, so DCIM
     * must already exist for this to succeed.
     */
    private fun checkForFolder(){
        val destinationFolder = getSavedStatusPath()
        val dir = File(destinationFolder)
        if (!dir.exists()) {
            dir.mkdir()
        }
    }
    /**
     * Returns true when any enabled listener belongs to this app's package. Each entry, e.g.
     * "com.example/.Listener", is unflattened and only its package is compared, so any listener
     * service of this package counts. A null or empty setting returns false.
     */
    fun isNotificationServiceEnabled(context: Context): Boolean {
        val pkgName = context.packageName
        val flat = Settings.Secure.getString(
            context.contentResolver,
            ENABLED_NOTIFICATION_LISTENERS
        )
        if (!TextUtils.isEmpty(flat)) {
            val names =
                flat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in names.indices) {
                val cn = ComponentName.unflattenFromString(names[i])
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Copies the file at path fileName into the save folder under the same base name, asks the
     * media scanner to index the copy, then shows a Snackbar. context must be an Activity, because
     * the Snackbar attaches to its content view and the cast below fails for any other Context.
     */
    fun saveStatus(context: Context, fileName: String) {
        checkForFolder()
        val destinationFolder = getSavedStatusPath()
        val dir = File(destinationFolder)
        // Path of the copy that copyFileToDirectory will create: the folder plus the source's last
        // name element. For example, "/a/b/x.jpg" becomes ".../Status Saver/x.jpg".
        val copyFile = File("$dir" + File.separator + File(fileName).name)
        val sourceFile= File(fileName)
        try {
            // On IOException the error is shown and nothing is scanned or reported as saved.
            FileUtils.copyFileToDirectory(sourceFile, dir)
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
            return
        } catch (e: ClassNotFoundException) {
        }
        MediaScannerConnection.scanFile(
            context,
            arrayOf(copyFile.toString()),
            arrayOf("*/*"),
            object : MediaScannerConnection.OnScanCompletedListener {
                override fun onScanCompleted(path: String?, uri: Uri?) {
                    // nothing to do once the scan has finished
                }
            }
        )
        // android.R.id.content is the activity's root content container; the !! turns a missing
        // view into a NullPointerException.
        val rootLayout = (context as Activity).findViewById<View>(android.R.id.content)!!

        Snackbar.make(rootLayout, "Saved to ${getSavedStatusPath()}", Snackbar.LENGTH_LONG).show()
    }


    suspend fun getDownloadFiles(): ArrayList<WhatStatusData>{
        val downloadFiles = ArrayList<WhatStatusData>()

        // File(parent, child) joins the two parts even when the child starts with a slash, so an
        // absolute download path still resolves under the storage root.
        val download = File(
            Environment.getExternalStorageDirectory(),
            DownloaderUtils.getDownloadDirAbsolutePath()
        ).absolutePath
        Log.d("de_o", "getDownloadFiles: $download")
        val file = File(download)
        // listFiles returns null when the path is missing or is not a directory, and in that case
        // an empty list is returned.
        val listFile = file.listFiles()
        Log.d("de_o", "getDownloadFiles: $file")

        if (listFile != null && listFile.isNotEmpty()) {
            // File.compareTo orders entries by pathname, so they come out in alphabetical order of
            // name, with directories mixed in among files.
            Arrays.sort(listFile)
        }

        if (listFile != null) {
            for (file in listFile) {
                downloadFiles.add(WhatStatusData(file.absolutePath, Uri.fromFile(file),file.name))

            }
        }

        return downloadFiles


    }

    /**
     * Saves a content or file Uri into DCIM/Status Saver through MediaStore. The check compares
     * the file extension against "mp4": mp4 goes to the video collection and every other
     * extension goes to images.
     */
    fun saveStatusAboveQ(statusUri: Uri, context: Context) {
        // A null extension (unknown MIME type) also takes the image branch.
        val extension: String? = getFileExtension(context, statusUri)

        try {
            if (extension == "mp4") {

                var videoContent: ContentValues = videoContentValues()
                videoContent.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Status Saver")

                // IS_PENDING hides the new row from other apps until copyFileFromR clears it after
                // writing. RELATIVE_PATH and IS_PENDING exist only from API 29.
                videoContent.put(MediaStore.Images.Media.IS_PENDING, true)
                var videoUri: Uri? =context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoContent)
                copyFileFromR(statusUri, videoUri,context)
            } else {
                // imageContentValues always declares image/png, so a .jpg source is still recorded
                // with MIME type image/png.
                var imageContent:ContentValues= imageContentValues()
                imageContent.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Status Saver")
                imageContent.put(MediaStore.Images.Media.IS_PENDING, true)
                var imageUri:Uri?=context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContent)
                copyFileFromR(statusUri, imageUri,context)
            }

        } catch (ex: Exception) {
            Log.d("ErrMes", "getDataListAboveQ: " + ex.localizedMessage)
            ex.printStackTrace()
        }
    }

    /**
     * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, which is why only the first
     * is divided by 1000.
     */
    private fun imageContentValues(): ContentValues {
        var imageContent = ContentValues()
        imageContent.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        imageContent.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        imageContent.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return imageContent
    }

    fun getFileExtension(context: Context, uri: Uri): String? {
        val extension: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
        }
        return extension

    }

    /**
     * Streams uriFrom into the pending MediaStore row uriTo in 8 KiB chunks, syncs the descriptor,
     * then clears IS_PENDING. Any failure, including a null uriTo, is caught and shown as a toast
     * instead of being thrown.
     */
    @Throws(IOException::class)
    private fun copyFileFromR(uriFrom: Uri, uriTo: Uri?,context: Context) {
        try {
            // Opens the MediaStore row for read-write. openFileDescriptor can return null, and the
            // !! turns that into an exception that the catch below shows as a toast.
            val parcelFileDescriptor: ParcelFileDescriptor =context.contentResolver.openFileDescriptor(uriTo!!, "rw")!!

            val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
            val inputStream: InputStream = context.contentResolver.openInputStream(uriFrom)!!
            val outputStream: BufferedOutputStream = BufferedOutputStream(
                FileOutputStream(
                    parcelFileDescriptor.fileDescriptor
                )
            )
            val buffer = ByteArray(1024 * 8)
            var read: Int
            // read returns -1 at end of stream; the loop also stops on a zero-byte read.
            while ((inputStream.read(buffer).also { read = it }) > 0) {
                outputStream.write(buffer, 0, read)
            }
            // The order matters: flush pushes the buffered bytes into the descriptor, sync forces
            // them to storage, and only then are the streams closed.
            outputStream.flush()
            fileDescriptor.sync()
            outputStream.close()
            parcelFileDescriptor.close()
            inputStream.close()


            val content: ContentValues = ContentValues()
            val extension: String? = getFileExtension(context, uriFrom)
            if (extension == "mp4") {
                content.put(MediaStore.Images.Media.IS_PENDING, false)
            } else {
                content.put(MediaStore.Images.Media.IS_PENDING, false)
            }
            // Clearing IS_PENDING publishes the row, so other apps and the gallery can see the
            // finished file.
            context.contentResolver.update(uriTo, content, null, null)
            Toast.makeText(context,"Download Successfully",Toast.LENGTH_SHORT).show()
        } catch (ex: Exception) {
            Toast.makeText(context,ex.localizedMessage,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The MIME type is always video/mp4, which matches the only extension that routes here.
     */
    private fun videoContentValues(): ContentValues {
        var videoContent = ContentValues()
        videoContent.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
        videoContent.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        videoContent.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return videoContent
    }


    /**
     * Queries MediaStore for images, then videos, whose DATA path contains "Downloads", each
     * ordered newest DATE_TAKEN first. It returns all images followed by all videos, each carrying
     * the path, a content Uri built from the row _ID, and the display name.
     */
    fun getSavedStatusDataAboveQ(context: Context): ArrayList<WhatStatusData> {

        var statusList: ArrayList<WhatStatusData> = ArrayList()
        val collection: Uri = MediaStore.Images.Media.getContentUri("external")
        val selection: String = MediaStore.Images.Media.DATA + " like ? "
        // LIKE with % on both sides matches the substring anywhere in the path, e.g.
        // "/storage/emulated/0/Downloads/a.jpg" matches.
        val selectionArgs: Array<String> = arrayOf("%Downloads%")

        val projection: Array<String> = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
        )

        // query can return null when the provider is unavailable, and the !! then throws.
        var cursor: Cursor = context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
        )!!

        var dataColImg: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
        var idColImg: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
        var titleColImg: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)

        val collectionVideo: Uri = MediaStore.Video.Media.getContentUri("external")
        val selectionVideo: String = MediaStore.Video.Media.DATA + " like ? "
        val selectionArgsVideo: Array<String> = arrayOf("%Downloads%")
        val projectionVideo = arrayOf(
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DISPLAY_NAME

        )
        val cursorVideo = context.contentResolver.query(
            collectionVideo,
            projectionVideo,
            selectionVideo,
            selectionArgsVideo,
            MediaStore.Video.Media.DATE_TAKEN + " DESC"
        )!!
        var dataColVideo: Int = cursorVideo.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
        var idColVideo: Int = cursorVideo.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
        var titleColVideo: Int = cursorVideo.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)


        while (cursor.moveToNext()) {
            var id: Long = cursor.getLong(idColImg)
            // getString returns null for a null column, and this non-null declaration rejects it,
            // so a row without a display name throws.
            var title: String = cursor.getString(titleColImg)
            var path = cursor.getString(dataColImg)
            var uri: Uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )
            statusList.add(WhatStatusData(path, uri, title))

        }

        while (cursorVideo.moveToNext()) {
            var id: Long = cursorVideo.getLong(idColVideo)
            var title: String = cursorVideo.getString(titleColVideo)
            var path = cursorVideo.getString(dataColVideo)
            var uri: Uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                id
            )
            statusList.add(WhatStatusData(path, uri, title))
        }

        cursor.close()
        cursorVideo.close()
        return statusList
    }

    /**
     * Deletes only an existing path and toasts the outcome; a missing file does nothing and shows
     * no message. For a directory, File.delete succeeds only if it is empty.
     */
    fun delete(context: Context, file: File){
       if (file.exists()) {
           if (file.delete()){
               Toast.makeText(context,"File deleted successfully",Toast.LENGTH_SHORT).show()
           }else{
               Toast.makeText(context,"File unable to delete",Toast.LENGTH_SHORT).show()
           }

       }
    }

    fun openFile(context: Context, file: File) {
        if (file.path.endsWith(".mp4")) {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for the provider.
            val fileUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider", file
            )
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // These grants let the receiving app use the content Uri without needing storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(fileUri, "video/*")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context,"No application found to open this file.",Toast.LENGTH_SHORT).show()

            }
        } else if (file.path.endsWith(".jpg")) {
            val fileUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider", file
            )
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(fileUri, "image/*")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context,"No application found to open this file.",Toast.LENGTH_SHORT).show()
            }
        } else {
            val fileUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider", file
            )

            val target = Intent()
            target.action = Intent.ACTION_VIEW
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            val mimeType=getMimeType(file)
            target.setDataAndType(fileUri, if(mimeType!=null) mimeType else "*/*")
            try {
                context.startActivity(target)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context,"No application found to open this file.",Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun shareFile(context: Context, file: File) {
        val fileUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider", file
        )


        val target = Intent()
        target.action = Intent.ACTION_SEND
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        target.type = "*/*"
        target.putExtra(Intent.EXTRA_STREAM, fileUri)
        try {
            context.startActivity(Intent.createChooser(target, null))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context,"No application found to open this file.",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same authority string as openFile and shareFile, which must match a FileProvider
     * declared for this package.
     */
    fun getFileUriFromFileProvider(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider", file
        )
    }

    /**
     * Maps the text after the last dot to a MIME type, e.g. "/x/a.png" gives "png" and then
     * "image/png". An unknown or empty extension yields null.
     */
    fun getMimeType(file: File): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

}
