package whats.web.app.recovery.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import whats.web.app.activity.MediaActivity
import whats.web.app.databinding.ItemMediaBinding
import whats.web.app.recovery.room_db.entities.FileDb
import java.io.File

/** The recovered pictures and videos; a tap opens one in the media viewer. */
class MediaAdapter(
    private val list: List<FileDb>,
    private val activity: Activity
) : RecyclerView.Adapter<MediaAdapter.MediaHolder>() {

    class MediaHolder(val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MediaHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        val file = File(list[position].file_path)
        holder.binding.ivPlay.visibility = if (file.name.endsWith(".mp4")) View.VISIBLE else View.GONE
        Glide.with(activity).load(file).into(holder.binding.imgThumbnail)
        holder.itemView.setOnClickListener {
            activity.startActivity(Intent(activity, MediaActivity::class.java)
                .putExtra("path", file.path)
                .putExtra("name", file.name))
        }
    }

    override fun getItemCount() = list.size
}
