package whats.web.app.model

import android.net.Uri

/** One status or downloaded file: its path, the uri to read it through, and its file name. */
data class WhatStatusData(val path: String, val uri: Uri, val filename: String)
