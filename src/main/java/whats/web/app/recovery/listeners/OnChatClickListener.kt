package whats.web.app.recovery.listeners

import whats.web.app.recovery.room_db.entities.WAData

/** Told when a recovered chat is tapped (open it) or held (delete it). */
interface OnChatClickListener {
    fun onChatClickListener(data: WAData)
    fun onChatLongClickListener(data: WAData)
}
