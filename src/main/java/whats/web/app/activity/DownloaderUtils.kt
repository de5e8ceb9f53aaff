/*
 * Saves files that a WebView page offers for download into the device's Download/Dual Web folder
 * and tells the user the result. Ordinary URLs go to the system DownloadManager with the WebView's
 * cookies and user agent. Blob URLs are read inside the page by injected JavaScript, which hands a
 * base64 data URL to a JavaScript bridge. downloadBase64String decodes such a string and writes it
 * through MediaStore on Android 10 and later, or to a plain file before that. All state lives in
 * the companion object: context must be assigned before any method that reads it, and fileName and
 * mimeType hold the name and type of the blob request in progress. Finished MediaStore saves post
 * a notification that opens the file.
 */
package whats.web.app.activity

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import whats.web.app.R

/**
 * Holds no instance state; every member lives in the companion and is called as DownloaderUtils.x.
 */
class DownloaderUtils {

    companion object {

        /**
         * Callers must set this before downloadBase64String, createMediaStoreEntry,
         * updateMediaStore, scanFile or either showNotification; reading it earlier throws
         * UninitializedPropertyAccessException. The stored Context stays referenced until it is
         * replaced.
         */
        lateinit var context: Context
        val DOWNLOAD_FOLDER_NAME = "Dual Web"
        /**
         * Evaluated once when the companion is initialized, so the default carries the
         * elapsedRealtime milliseconds of that moment and keeps that value until downloadBlobData
         * overwrites it.
         */
        var fileName = "WebScanner_" + SystemClock.elapsedRealtime()
        var mimeType = "image/*"

        fun download(context: Context, downloadUri: Uri, downloadMimeType: String, downloadUserAgent: String) {


            var downloadFileName = "Downloads_" + SystemClock.elapsedRealtime()
            downloadUri.path?.split("/")?.let {
                downloadFileName = it[it.size - 1]
            } ?: run {
                val segments = downloadUri.toString().split("/")
                downloadFileName = segments[segments.size - 1]
            }
            // Only a name without any dot gets an extension: report with application/pdf becomes
            // report.pdf, while archive.tar is kept as is. A MIME type with no known extension
            // leaves the name unchanged.
            if (!downloadFileName.contains(".")) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(downloadMimeType)?.let {
                    downloadFileName += ".$it"
                }
            }

            // Cookies the WebView holds for this URL are copied into the request, so the
            // DownloadManager, which fetches outside the WebView, uses the same session.
            val cookie = CookieManager.getInstance().getCookie(downloadUri.toString())
            val request = DownloadManager.Request(downloadUri).apply {
                // The public folder must be a standard one (Download); Dual Web goes in the subpath.
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, DOWNLOAD_FOLDER_NAME + File.separator + downloadFileName
                )
            }
            Log.d("de_downl", "download: cookie " + (if (cookie != null) "present" else "absent"))
            request.addRequestHeader("cookie", cookie)
            // The system notification is shown while the transfer runs and stays after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Sending the WebView's user agent makes the server see the same client that showed
            // the page.
            request.addRequestHeader("User-Agent", downloadUserAgent)
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }


        /**
         * Requests the permissions from getPermissions and reports through permResult: true only
         * when every one is granted, false otherwise. It starts no download itself. A null report
         * shows a toast and never invokes permResult.
         */
        fun checkStoragePermissionAndDownload(context: Context, permResult: (Boolean) -> Unit) {
            Dexter.withContext(context)
                .withPermissions(
                    getPermissions()
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        report?.let {
                            if (report.areAllPermissionsGranted()) {
                                permResult(true)
                            } else {
                                permResult(false)
                            }
                        } ?: run {
                            Toast.makeText(context, "Permissions Denied: Allow from app settings", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    // Continuing the token shows the system dialog again, so the request is not
                    // left pending and a result is delivered.
                    override fun onPermissionRationaleShouldBeShown(
                        permissionRequests: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()

        }

        /**
         * Android 13 (TIRAMISU) and later split storage access into per-media read permissions, so
         * those three are requested; older releases use the broad read and write storage pair.
         */
        fun getPermissions(): List<String> {

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            ) else listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }

        /**
         * Builds a javascript: script that fetches the blob with XMLHttpRequest, turns the
         * response into a base64 data URL with FileReader and passes it to Android.saveBlob. That
         * call works only if the WebView exposes a JavaScript interface under the name Android.
         * Nothing is passed on when the status is not 200. A URL containing a quote, such as
         * blob:x'y, is embedded as blob:x\'y.
         */
        fun getDownloadJs(blobUrl: String): String {
            // Escape the URL so it stays inside the single-quoted JS string
            val escapedUrl = blobUrl.replace("\\", "\\\\").replace("'", "\\'")
            return """
               javascript: var xhr = new XMLHttpRequest();
                xhr.open('GET', '${escapedUrl}', true);
                xhr.setRequestHeader('Content-type', 'application/pdf');
                xhr.responseType = 'blob';
                xhr.onload = function (e) {
                 if (this.status == 200) {
                 var blobPdf = this.response;
                 var reader = new FileReader();
                 reader.readAsDataURL(blobPdf);
                 reader.onloadend = function () {
                 var base64data = reader.result;
                 console.log(base64data);
                 Android.saveBlob(base64data);
                };
             }
        };
xhr.send();
                """.trimIndent()

        }


        /**
         * Stores name and type in the shared companion fields before the script runs, because the
         * result comes back later through the JS bridge with only the data.
         */
        fun downloadBlobData(webView: WebView, blobUrl: String, name: String, type: String) {
            this.mimeType = type
            this.fileName = name
            Log.d("de_dow", "downloadBlobData: "+blobUrl)
            // Escape the URL so it stays inside the single-quoted JS strings
            val escapedUrl = blobUrl.replace("\\", "\\\\").replace("'", "\\'")
            // Runs the same script as getDownloadJs, plus a console.log of the URL, directly in
            // the page. The null callback ignores the script's return value, so the data only
            // comes back through Android.saveBlob. A second call before the first result arrives
            // overwrites fileName and mimeType.
            webView.evaluateJavascript("    javascript: var xhr = new XMLHttpRequest();\n                xhr.open('GET', '${escapedUrl}', true);\n                console.log('${escapedUrl}');" +
                    "                xhr.setRequestHeader('Content-type', 'application/pdf');\n" +
                    "                xhr.responseType = 'blob';\n" +
                    "                xhr.onload = function (e) {\n" +
                    "                 if (this.status == 200) {\n" +
                    "                 var blobPdf = this.response;\n" +
                    "                 var reader = new FileReader();\n" +
                    "                 reader.readAsDataURL(blobPdf);\n" +
                    "                 reader.onloadend = function () {\n" +
                    "                 var base64data = reader.result;\n" +
                    "                 console.log(base64data);\n" +
                    "                 Android.saveBlob(base64data);\n" +
                    "                };\n" +
                    "             }\n" +
                    "        };\n" +
                    "xhr.send();", 
                    null)
        }

        fun getDownloadDir(): String {
            // The path is relative (for example "Download/Dual Web"), not rooted on external
            // storage, so exists/mkdir act against the process working directory; the returned
            // string is meant for RELATIVE_PATH, which expects a relative subpath.
            val downloadFolder = File(
                Environment.DIRECTORY_DOWNLOADS + File.separator + DOWNLOAD_FOLDER_NAME
            );
            // mkdir creates only the last level; if it fails, mkdirs also creates missing parents.
            // The path is returned whether or not either call succeeded.
            if (!downloadFolder.exists()) if (!downloadFolder.mkdir()) downloadFolder.mkdirs();
            return downloadFolder.path
        }

        /**
         * Same relative folder as getDownloadDir, but absolutePath resolves it against the process
         * working directory rather than external storage.
         */
        fun getDownloadDirAbsolutePath(): String {
            val downloadFolder = File(
                Environment.DIRECTORY_DOWNLOADS + File.separator + DOWNLOAD_FOLDER_NAME
            );
            if (!downloadFolder.exists()) if (!downloadFolder.mkdir()) downloadFolder.mkdirs();
            return downloadFolder.absolutePath
        }

        /**
         * Decodes a base64 data URL and saves the bytes under fileName. On Android 10 and later, a
         * MediaStore Downloads row is created under getDownloadDir's relative path with IS_PENDING
         * set, written, and released by clearing IS_PENDING, after which a notification opens it.
         * Earlier releases write a plain file in the public Download/Dual Web folder and post no
         * notification. It uses context and shows toasts, so it needs a thread with a Looper, such
         * as the main thread.
         */
        @Throws(IOException::class)
        fun downloadBase64String(
            base64String: String, fileName: String, mimeType: String
        ) {
            var uri: Uri? = null
            var fos: OutputStream? = null
            Toast.makeText(context, "Download Started...", Toast.LENGTH_LONG).show()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // Branches are matched by substring and in this order: video/mp4 takes the first,
                // image/png the second and application/pdf the last. The three build the same row
                // except for which class supplies the DATE_TAKEN column name. An empty type opens
                // no stream, so the write block below is skipped and nothing is saved or
                // announced.
                if (mimeType.contains("video")) {

                    val downloadDir = getDownloadDir()
                    val itemValues = ContentValues()
                    itemValues.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadDir);
                    itemValues.put(MediaStore.MediaColumns.TITLE, fileName);
                    itemValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    itemValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    // DATE_ADDED is stored in seconds while DATE_TAKEN takes milliseconds: at
                    // 5,000 ms the row gets 5 and 5000.
                    itemValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    itemValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                    // IS_PENDING 1 hides the entry from other apps while it is incomplete; it is
                    // cleared after the bytes are written below.
                    itemValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    val resolver = context.contentResolver;
                    // insert can return null, in which case the !! on the next line throws
                    // NullPointerException before anything is written.
                    uri = resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), itemValues);
                    fos = resolver.openOutputStream(uri!!)
                } else if (mimeType.contains("image")) {
                    val downloadDir = getDownloadDir()
                    val itemValues = ContentValues()
                    itemValues.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadDir);
                    itemValues.put(MediaStore.MediaColumns.TITLE, fileName);
                    itemValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    itemValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    itemValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    itemValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    itemValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    val resolver = context.contentResolver;
                    uri = resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), itemValues);
                    fos = resolver.openOutputStream(uri!!)
                } else if (mimeType == "") {
                    uri = null
                    fos = null
                } else {
                    val downloadDir = getDownloadDir()
                    val itemValues = ContentValues()
                    itemValues.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadDir);
                    itemValues.put(MediaStore.MediaColumns.TITLE, fileName);
                    itemValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    itemValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    itemValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    itemValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    itemValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    val resolver = context.contentResolver;
                    uri = resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), itemValues);
                    fos = resolver.openOutputStream(uri!!)
                }

            } else {
                // Before Android 10, the relative Download/Dual Web string from getDownloadDir is
                // passed as the public directory type, so the file lands in that subfolder of
                // external storage. fileInside rejects names that would resolve outside it.
                val file = fileInside(Environment.getExternalStoragePublicDirectory(getDownloadDir()), fileName)
                file.parentFile?.mkdirs()
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = FileOutputStream(file)
            }

            // Only the exact prefix data:<mimeType>;base64, is removed, as a literal string rather
            // than a pattern: for image/png, data:image/png;base64,AAAA becomes AAAA. If the data
            // URL names a different type, the prefix stays in the input given to Base64.decode.
            val pureBase64Encoded = base64String.replaceFirst("data:$mimeType${Regex(";base64,")}", "");
            val decodedBytes: ByteArray = Base64.decode(pureBase64Encoded, Base64.DEFAULT);
            // The stream is closed before IS_PENDING is cleared, so other apps never see a partly
            // written entry.
            fos?.apply {
                write(decodedBytes);
                flush();
                close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.d("java_s", "convertBase64StringToPdfAndStoreIt: " + uri)
                    val contentValues = ContentValues();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    context.contentResolver.update(uri!!, contentValues, null, null);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the MediaStore
                    // URI. A mutability flag such as FLAG_IMMUTABLE is mandatory for
                    // PendingIntents from Android 12.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        setDataAndType(uri, mimeType) // Set the data URI and MIME type
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE
                    val pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
                    val contentText = mimeType + " is saved."
                    createNotification(fileName,contentText,pendingIntent, uri!!)
                    Toast.makeText(context, "Download Completed", Toast.LENGTH_LONG).show()
                }
                Toast.makeText(context, "Download Completed", Toast.LENGTH_LONG).show()
            }
        }


        /**
         * Creates a pending MediaStore Downloads row directly under the top-level Download folder,
         * not the Dual Web subfolder, and returns its URI for the caller to write. The entry stays
         * hidden until updateMediaStore clears IS_PENDING. A null insert result throws
         * NullPointerException.
         */
        fun createMediaStoreEntry(fileName: String, mimeType: String): Uri {
            val resolver = context.contentResolver
            val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val details = ContentValues().apply {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                put(MediaStore.MediaColumns.TITLE, fileName)
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            return resolver.insert(collection, details)!!
        }

        /**
         * Finishes a createMediaStoreEntry row by clearing IS_PENDING; it should run only after
         * the stream written to uri is closed.
         */
        fun updateMediaStore(uri: Uri) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.IS_PENDING, 0)
            }
            context.contentResolver.update(uri, contentValues, null, null)
        }

        /**
         * Returns a file in the top-level public Download folder, creating it empty if absent; an
         * existing file is returned as it is. Names that would escape the folder raise IOException
         * from fileInside.
         */
        @Throws(IOException::class)
        fun createFile(fileName: String): File {
            val file = fileInside(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName
            )
            if (!file.exists()) {
                file.createNewFile()
            }
            return file
        }

        /**
         * Joins name onto base and accepts the result only if its canonical path lies strictly
         * below base. With base /storage/Download, a.pdf passes, while ../a.pdf resolves to
         * /storage/a.pdf and . resolves to base itself; both throw IOException. Canonical paths
         * also resolve symbolic links, so a link pointing outside base is refused.
         */
        @Throws(IOException::class)
        private fun fileInside(base: File, name: String): File {
            val file = File(base, name)
            val basePath = base.canonicalPath
            if (!file.canonicalPath.startsWith(basePath + File.separator)) {
                throw IOException("Invalid file name: $name")
            }
            return file
        }

        /**
         * Asks the media scanner to index the file so it shows up in other apps' media listings;
         * the null callback means completion is not reported.
         */
        fun scanFile(file: File, mimeType: String) {
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(mimeType), null
            )
        }

        /**
         * Posts a notification whose tap opens uri in a viewer for mimeType, granting that viewer
         * read access.
         */
        fun showNotification(uri: Uri, mimeType: String,fileName: String) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                setDataAndType(uri, mimeType) // Set the data URI and MIME type
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
            val contentText = mimeType + " is saved."
            createNotification(fileName,contentText,pendingIntent, uri)
        }
        fun showNotification(file: File, mimeType: String,fileName: String) {
            // Create a URI from the file
            val uri: Uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                setDataAndType(uri, mimeType) // Set the data URI and MIME type
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
            val contentText = mimeType + " is saved."
            createNotification(fileName,contentText,pendingIntent, uri)
        }

        /**
         * The channel is created on every call; recreating an existing channel ID leaves its
         * settings unchanged, and releases before Android 8 have no channels. Every notification
         * uses ID 1, so each one replaces the previous download notification instead of stacking.
         * setAutoCancel removes it once tapped.
         */
        private fun createNotification(
            title: String, text: String, pendingIntent: PendingIntent, uri: Uri
        ) {

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "DOWNLOAD_CHANNEL", "Download Notifications", NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = "Notifications for download status"
                notificationManager.createNotificationChannel(channel)
            }
            val notification = NotificationCompat.Builder(context, "DOWNLOAD_CHANNEL").setSmallIcon(R.drawable.download)
                .setContentTitle(title).setContentText(text).setContentIntent(pendingIntent).setAutoCancel(true).build()
            notificationManager.notify(1, notification)
        }

    }
}
