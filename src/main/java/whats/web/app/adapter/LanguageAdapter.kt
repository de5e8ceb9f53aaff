/*
 * Shows a fixed list of languages as flag plus name, with one row highlighted by selectedPosition.
 * A tap reports the language to onLanguageSelected and then moves the highlight, and
 * updateSelected lets the caller move it from outside.
 */
package whats.web.app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import whats.web.app.R
import whats.web.app.model.LanguageData

class LanguageAdapter(
    private val languageList: List<LanguageData>,
    var onLanguageSelected: (LanguageData) -> Unit
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted until a change; a value outside the list, such
     * as 10 with five languages, leaves no row highlighted.
     */
    var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(itemView)
    }

    /**
     * Moves the highlight without calling onLanguageSelected.
     */
    fun updateSelected(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {

        val language = languageList[position]
        Log.d("de_", "onBindViewHolder: " + language.name + " : " + language.langCode + "  : " + language.flag)
        holder.languageName.text = language.flag + "  " + language.name
        // onLanguageSelected runs before the highlight moves. A full refresh repaints both the old and the
        // new row.
        holder.itemView.setOnClickListener {
            onLanguageSelected(language)
            selectedPosition = position
            notifyDataSetChanged()
        }
        // Both backgrounds are set explicitly because a recycled row would otherwise keep its old
        // highlight.
        if (selectedPosition == position) {
            holder.languageName.setBackgroundResource(R.drawable.bg_selection)
        } else {
            holder.languageName.setBackgroundResource(R.drawable.bg_un_selection)
        }
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById runs once per holder, and the non-null assertion throws at creation if the
         * layout lacks langTv.
         */
        var languageName: TextView = itemView.findViewById(R.id.langTv)!!
    }

}
