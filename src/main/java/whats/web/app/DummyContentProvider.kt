package whats.web.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * A content provider with nothing to serve: a subclass uses it only to run code when the app's
 * process starts (onCreate).
 */
abstract class DummyContentProvider : ContentProvider() {
    /**
     * Every call answers as if the provider were empty. onCreate is left to the subclass and runs
     * before Application.onCreate.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?): Int = 0
}
