/*
 * Shows recovered chats from a Room-backed LiveData in a list, newest first by reversing the
 * stored order, and lets the user open or delete a chat. onViewCreated binds the views, then
 * attaches a lasting observer that rebuilds the adapter on each emission, then sets up a
 * swipe-refresh that reloads once. listOfData is the list shared by the adapter, the refresh and
 * the delete paths; refresh and delete refill it in place so the current adapter sees the change.
 * tabViewModel is created lazily on first access, which comes after the view exists.
 */
package whats.web.app.recovery.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.ArrayList
import java.util.Collections

import whats.web.app.R
import whats.web.app.TabViewModelFactoryProvider
import whats.web.app.databinding.FragmentChatLayoutBinding
import whats.web.app.multiclone.database.TabViewModel
import whats.web.app.recovery.activity.DetailedChatActivity
import whats.web.app.recovery.adapter.ChatAdapter
import whats.web.app.recovery.listeners.OnChatClickListener
import whats.web.app.recovery.room_db.entities.WAData

class ChatFragment : Fragment() {
    var handler: Handler? = null
    private var lytNoChatFound: LinearLayout? = null
    private var binding: FragmentChatLayoutBinding? = null
    var recyclerView: RecyclerView? = null
    var chatAdapter: ChatAdapter? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var waData: WAData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept so initViews can reach its views; attachToRoot is false because the
        // fragment manager attaches the returned root itself.
        binding = FragmentChatLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Order matters: initViews must run first, since dataFromRoom and setupSwipeRefresh
        // dereference recyclerView, lytNoChatFound and swipeRefreshLayout with !!, which would
        // throw while they are still null.
        dataFromRoom()
        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout!!.setOnRefreshListener {
            // The list is reversed to match the order set up by dataFromRoom. This observer takes
            // one value and goes, so refreshes don't pile observers up.
            tabViewModel.recoverRepo.all.observe(viewLifecycleOwner, object : Observer<List<WAData>> {
                override fun onChanged(value: List<WAData>) {
                    tabViewModel.recoverRepo.all.removeObserver(this)
                    // Clearing and refilling keeps the same list instance the adapter holds;
                    // reassigning listOfData would leave the adapter on the old list. The
                    // LiveData's own list is left in its order.
                    listOfData.clear()
                    listOfData.addAll(value)
                    Collections.reverse(listOfData)
                    // The whole list is redrawn because no changed positions are computed; the
                    // spinner is stopped only once a value arrives.
                    chatAdapter!!.notifyDataSetChanged()
                    swipeRefreshLayout!!.setRefreshing(false)
                }
            })
        }
    }

    private fun dataFromRoom() {
        val listLiveData = tabViewModel.recoverRepo.all
        // Each emission replaces listOfData with a fresh reversed copy and a new ChatAdapter, so
        // later refreshes and deletes act on the most recent list; for example, stored chats A, B,
        // C show as C, B, A. An empty result shows the empty-message layout instead.
        listLiveData.observe(viewLifecycleOwner) { data ->
            listOfData = ArrayList(data)
            Collections.reverse(listOfData)
            if (listOfData.size > 0) {
                lytNoChatFound!!.visibility = View.GONE
            } else {
                lytNoChatFound!!.visibility = View.VISIBLE
            }
            chatAdapter = ChatAdapter(listOfData, onChatClickListener)
            recyclerView!!.adapter = chatAdapter
        }
    }

    var listOfData: MutableList<WAData> = ArrayList()
    /**
     * The factory gets the activity's application, so the first access must happen while the
     * fragment is attached, or requireActivity throws.
     */
    val tabViewModel: TabViewModel by viewModels {
        TabViewModelFactoryProvider(requireActivity().application)
    }

    private fun initViews() {
        lytNoChatFound = binding!!.emptyMessage
        recyclerView = binding!!.recyclerChatRecover
        swipeRefreshLayout = binding!!.swipeRefreshChatRecover
        // This handler posts onto the main thread; the delete confirmation uses it to run the
        // deletion and list update.
        handler = Handler(Looper.getMainLooper())
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        waData = WAData()
    }

    /**
     * The same listener is handed to every ChatAdapter built in dataFromRoom. A tap opens
     * DetailedChatActivity with the chat's name under the "name" extra, and a long press asks for
     * confirmation before deleting.
     */
    var onChatClickListener: OnChatClickListener = object : OnChatClickListener {
        override fun onChatClickListener(data: WAData) {
            val intent = Intent(requireActivity(), DetailedChatActivity::class.java)
            intent.putExtra("name", data.name)
            startActivity(intent)
        }

        override fun onChatLongClickListener(data: WAData) {
            val builder =
                MaterialAlertDialogBuilder(requireActivity())
            builder.setMessage(R.string.delete_message)
            builder.setPositiveButton("Yes") { dialog, which ->
                handler!!.post {
                    try {
                        tabViewModel.recoverRepo.deleteChat(data.name)
                        // This reads the cached LiveData value right away instead of waiting for a
                        // new emission; if it is null, listOfData is left as it was. The copy is
                        // reversed, as in the refresh, so the LiveData's own list keeps its order.
                        val chats = tabViewModel.recoverRepo.all.value
                        if (chats != null) {
                            listOfData.clear()
                            listOfData.addAll(chats)
                            Collections.reverse(listOfData)
                        }
                        chatAdapter!!.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        chatAdapter!!.notifyDataSetChanged()
                    }
                }
            }
            builder.setNegativeButton("No") { dialog, which -> dialog.dismiss() }
            // A failure while showing the dialog is only printed, so the long press then ends with
            // no dialog shown.
            try {
                builder.show()
            }catch (err: Exception){
                err.printStackTrace()
            }
        }
    }
}
