package whats.web.app.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's storage as Android serves it to apps, for tests: the external-storage documents
 * provider (folders a user grants through the folder picker) and the media store, both over
 * Robolectric's external storage folder.
 */
object HostStorage {
    fun install() {
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * A getter, not a stored value, because the folder belongs to each test's environment.
     */
    val root: File get() = Environment.getExternalStorageDirectory()

    fun mimeOf(name: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.')) ?: "application/octet-stream"
}

/**
 * The documents protocol (DocumentsContract) over the external storage; a plain provider, since
 * Robolectric's content resolver calls the query form that DocumentsProvider refuses.
 */
class ExternalStorageDocuments : ContentProvider() {
    /**
     * Document ids take the form "primary:<path relative to root>". Everything up to ':' is
     * dropped.
     */
    private fun file(uri: Uri) = File(HostStorage.root, DocumentsContract.getDocumentId(uri).substringAfter(':'))

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE))
        // A children query lists the folder's entries sorted by path, and a missing folder gives
        // none. Any other query describes the document itself.
        val files = if (uri.lastPathSegment == "children") file(uri).listFiles()?.sorted().orEmpty() else listOf(file(uri))
        for (file in files) cursor.addRow(arrayOf<Any>("primary:" + file.relativeTo(HostStorage.root).path,
            file.name, type(file), 0, file.length()))
        return cursor
    }

    private fun type(file: File) = if (file.isDirectory) Document.MIME_TYPE_DIR else HostStorage.mimeOf(file.name)

    override fun getType(uri: Uri): String = type(file(uri))

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    /**
     * Nothing can be created, changed or deleted through the documents protocol here. These calls
     * report no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** The media store's images and videos, each a file under its RELATIVE_PATH. */
class MediaStoreProvider : ContentProvider() {
    /**
     * taken is the insert time, used to list items newest first.
     */
    private class Item(val id: Long, val video: Boolean, val file: File, val taken: Long)

    /**
     * Held per provider instance, so each install() starts with an empty store.
     */
    private val items = mutableListOf<Item>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val video = uri.pathSegments.contains("video")
        // Items are never removed, so ids stay unique: 1, 2, 3 in insert order.
        val id = items.size + 1L
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(values?.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // Without a DISPLAY_NAME the name comes from the kind and id, e.g. IMG_3.jpg for a third
        // insert of image/jpeg.
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "${if (video) "VID" else "IMG"}_$id.$extension"
        val folder = File(HostStorage.root, values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES)
        // Only the folder is made. The file appears when the caller opens the uri for writing,
        // since "w" includes create.
        folder.mkdirs()
        items.add(Item(id, video, File(folder, name), System.currentTimeMillis()))
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(items.first { it.id == ContentUris.parseId(uri) }.file, ParcelFileDescriptor.parseMode(mode))

    /**
     * Reports one row changed but stores nothing.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1

    /** The items of the uri's kind whose path contains the selection's LIKE argument. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        // A LIKE pattern such as %Status Saver% becomes a plain substring. Only the first argument
        // is used, and the selection text is ignored.
        val part = selectionArgs?.firstOrNull()?.trim('%')
        // The kind is decided by a "video" segment in the uri, and items are listed newest first.
        items.filter { it.video == uri.pathSegments.contains("video") && (part == null || it.file.path.contains(part)) }
            .sortedByDescending { it.taken }
            .forEach { item ->
                cursor.addRow(columns.map { column ->
                    when (column) {
                        MediaStore.MediaColumns._ID -> item.id
                        MediaStore.MediaColumns.DATA -> item.file.absolutePath
                        MediaStore.MediaColumns.DISPLAY_NAME -> item.file.name
                        MediaStore.MediaColumns.SIZE -> item.file.length()
                        else -> item.file.parentFile!!.name
                    }
                })
            }
        return cursor
    }

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
