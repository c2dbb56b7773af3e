/*
 * Backs a list view with one row per Shared entry, showing the invitee email, a resend button, a
 * delete icon and the last shared time, and passes taps back to the SharedListListener given at
 * construction. getView inflates a row only when no recycled view is passed in, caches its child
 * views in a ViewHolder stored in the view's tag, and rebinds every field on each call. The
 * adapter reads the list but never changes it.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.models.Shared

class SharedListAdapter(
    private val context: Context,
    private val shared_s: ArrayList<Shared>,
    private val sharedListListener: SharedListListener
) : BaseAdapter() {

    /**
     * Caches the four child views once per inflated row, so recycled rows skip the findViewById
     * lookups.
     */
    private inner class ViewHolder {
        lateinit var titleText: TextView
        lateinit var statusText: TextView
        lateinit var deleteIcon: AppCompatImageView
        lateinit var subText: TextView
    }

    override fun getCount(): Int {
        return shared_s.size
    }

    override fun getItem(i: Int): Any {
        return shared_s[i]
    }

    /**
     * The position doubles as the id, so ids shift whenever entries are inserted or removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means there is no row to recycle, so one is inflated and given a new
        // holder through its tag; otherwise the holder set here earlier is read back from the tag.
        if (convertView == null) {
            holder = ViewHolder()
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.simple_list_item_layout, null)

            // The !! makes a layout missing any of these ids fail here, when the row is first
            // inflated.
            holder.titleText = view.findViewById<TextView>(R.id.simple_list_item_text)!!
            holder.statusText = view.findViewById<TextView>(R.id.simple_list_item_status)!!
            holder.subText = view.findViewById<TextView>(R.id.simple_list_item_sub_text)!!

            holder.deleteIcon = view.findViewById<AppCompatImageView>(R.id.iv_simple_list_item_icon)!!
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val shared = shared_s[i]
        holder.titleText.text = shared.inviteeEmail
        holder.titleText.gravity = Gravity.START
        // Visibility, gravity and text are set on every bind, so a recycled view shows the same
        // state as a freshly inflated one.
        holder.statusText.visibility = View.VISIBLE
        holder.deleteIcon.visibility = View.VISIBLE
        holder.statusText.text = context.resources.getString(R.string.resend)
        holder.statusText.setBackgroundResource(R.drawable.link_blue_solid_rounded_corner_rectangle)
        // Tints the resend label's compound drawables with successColor.
        setTextViewDrawableColor(holder.statusText)
        // Both listeners capture this bind's Shared and position; replacing them on each bind
        // keeps a recycled row from reporting its previous item.
        holder.statusText.setOnClickListener {
            sharedListListener.resentClicked(
                shared,
                i
            )
        }
        holder.deleteIcon.setOnClickListener {
            // Reports the delete only while the list holds at least one entry.
            if (shared_s.size > 0) {
                sharedListListener.deleteClicked(
                    shared,
                    i
                )
            }
        }
        // Joins the shared_time string and lastSharedDate with one space, the date rendered
        // through %s.
        val timeStamp = String.format(
            "%s %s",
            context.resources.getString(R.string.shared_time),
            shared_s[i].lastSharedDate
        )
        holder.subText.text = timeStamp
        holder.subText.visibility = View.VISIBLE
        holder.subText.gravity = Gravity.START
        return view
    }

    /**
     * Applies successColor to every non-null compound drawable (left, top, right, bottom); SRC_IN
     * keeps each drawable's shape and replaces its colours.
     */
    private fun setTextViewDrawableColor(textView: TextView) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.successColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Receives the row's two actions, each with the bound item and its adapter position.
     */
    interface SharedListListener {
        fun resentClicked(shared: Shared, position: Int)
        fun deleteClicked(shared: Shared, position: Int)
    }
}
