/*
 * Shows a list of MessageModel entries as swipeable inbox rows, with the subject styled by the
 * read flag and the formatted date placed in the description view. Each bound row's SwipeLayout is
 * recorded in a shared list, so that starting to open one row closes the others. Taps on the row
 * content and on the delete button both go to the single InboxListClickListener callback, with the
 * message, its position and the tapped view, so the listener tells the two actions apart by the
 * view it receives.
 */
package com.weldevik.modules.inbox

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.MessageModel
import com.weldevik.ui.swipelayout.SwipeLayout
import com.weldevik.utils.DateOperations

class InboxListCoreAdapter(activity: FragmentActivity,
                           messagesList: ArrayList<MessageModel>,
                           private val inboxListClickListener: InboxListClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "InboxListCoreAdapter"
    /**
     * Only the application context is kept, and it is used for colour lookups while binding.
     */
    private val context: Context = activity.applicationContext
    private val messagesList: ArrayList<MessageModel>? = messagesList
    /**
     * Filled in onBindViewHolder and walked by closeSwipe, so a swipe can close every row the
     * adapter has bound.
     */
    private val swipeLayoutList = ArrayList<SwipeLayout>()

    // Closes every swipe row except the one being opened
    private fun closeSwipe(swipeLayout: SwipeLayout) {
        for (swipe in swipeLayoutList) {
            // The check uses reference identity, so only the very layout that is opening is
            // skipped.
            if (swipe !== swipeLayout)
                swipe.close()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.swipe_inbox_list_item_layout, viewGroup, false)

        return InboxViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding is not reached in that case; a null
        // message date makes the date line below throw.
        val model = messagesList!![position]
        val inboxViewHolder = holder as InboxViewHolder
        inboxViewHolder.subjectText.text = model.subject
        inboxViewHolder.descriptionText.text = DateOperations.getMessageDateFormat(model.date!!)
        // The time view is always hidden, because the date is already shown in the description
        // view.
        inboxViewHolder.timeText.visibility = View.GONE

        // Both branches set both the colour and the typeface, so a recycled holder never keeps the
        // style of the message it showed before: an unread message gets the link colour in bold,
        // and a read one gets the primary text colour in normal weight.
        if (model.read) {
            inboxViewHolder.subjectText.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
            inboxViewHolder.subjectText.setTypeface(null, Typeface.NORMAL)
        } else {
            inboxViewHolder.subjectText.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
            inboxViewHolder.subjectText.setTypeface(null, Typeface.BOLD)
        }
        // Registers this row so that closeSwipe can close it when another row starts to open.
        swipeLayoutList.add(inboxViewHolder.swipeLayout)
        inboxViewHolder.swipeLayout.isClickToClose = true
        inboxViewHolder.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartClose(swipeLayout: SwipeLayout?) {

            }

            override fun onClose(swipeLayout: SwipeLayout?, dragEdge: SwipeLayout.DragEdge?) {
            }

            override fun onUpdate(swipeLayout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
            }

            // This is the only swipe hook that does anything: when a row starts opening, every
            // other recorded row is closed.
            override fun onStartOpen(swipeLayout: SwipeLayout?) {
                closeSwipe(swipeLayout!!)
            }

            override fun onOpen(swipeLayout: SwipeLayout?) {

            }

            override fun onHandRelease(swipeLayout: SwipeLayout?, v: Float, v1: Float) {

            }
        })

        inboxViewHolder.deleteButton.setOnClickListener {
            // The position is the one captured when the row was bound; the delete button and the
            // content area both call the same method, and they differ only in the view that is
            // passed.
            inboxListClickListener?.onMessageItemClick(model, position, it)
        }

        inboxViewHolder.contentLayout.setOnClickListener {
            inboxListClickListener?.onMessageItemClick(model, position, it)
        }
    }

    override fun getItemCount(): Int {
        return if (messagesList == null) 0 else messagesList.size
    }

    interface InboxListClickListener {
        fun onMessageItemClick(message: MessageModel?, position: Int, view: View?)
    }

    /**
     * Looks up all the row's views once, when the holder is created; the !! makes creation fail at
     * once if the layout lacks one of these ids.
     */
    class InboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectText: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_subject)!!
        val descriptionText: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_description)!!
        val timeText: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_time)!!
        val deleteButton: AppCompatTextView = itemView.findViewById(R.id.swipe_inbox_list_item_delete_button)!!
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe_inbox_list_item)!!
        val contentLayout: RelativeLayout = itemView.findViewById(R.id.swipe_inbox_list_item_content_layout)!!
        val profileIcon : AppCompatImageView = itemView.findViewById(R.id.swipe_inbox_list_item_icon)!!
        val checkBox : AppCompatImageView = itemView.findViewById(R.id.swipe_inbox_list_item_check)!!

    }
}
