/*
 * Shows a list of schools in a RecyclerView, each row holding a multi-line address and a select
 * label whose click goes to the SchoolSelected callback. The list passed to the constructor is the
 * list on screen. A copy taken at construction is the source for filter, which clears and refills
 * the on-screen list in place and then redraws every row.
 */
package com.weldevik.modules.rewards

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.SchoolValueModel
import com.weldevik.utils.ConfigurationOperations
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

class SchoolListAdapter(private val context: Context,
                        private val schoolValues: ArrayList<SchoolValueModel>?,
                        private val schoolSelected: SchoolSelected) :
    RecyclerView.Adapter<SchoolListAdapter.ViewHolder>() {

    /**
     * Snapshot of the full school list, filled once in init. filter always searches this copy, so
     * narrowing the keyword and then widening it still finds every school.
     */
    private var schoolValues_backup: ArrayList<SchoolValueModel>? = null
    /**
     * The callback receives the chosen model, its adapter position and the view that was clicked.
     */
    interface SchoolSelected {
        fun onSchoolSelected(schoolValue: SchoolValueModel?, position: Int, view: View?)
    }

    init {
        schoolValues_backup = ArrayList(schoolValues)
    }

    /**
     * Tints each compound drawable of the label with successColor using SRC_IN, so every drawable
     * keeps its shape but takes that one colour; empty drawable slots are null and are skipped.
     */
    private fun setTextViewDrawableColor(textView: MaterialTextView) {
        textView.compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.successColor), PorterDuff.Mode.SRC_IN
            )
        }
    }

    // Keeps schools whose zip code, name or address contains the keyword; an empty keyword restores the full list
    fun filter(keyword: String?) {
        // Clears the list the adapter shows before refilling it from the backup. This is the
        // constructor's own list object, so any caller holding it sees the change too.
        schoolValues!!.clear()
        if (!keyword.isNullOrEmpty()) {
            val upperCaseWords = keyword
            val filteredSchoolValues: MutableList<SchoolValueModel> = ArrayList()
            for (schoolValue: SchoolValueModel in schoolValues_backup!!) {
                // Fields are tested in the order zip code, name, address, each lowercased with the
                // default locale, and a school is added at the first match only, so it appears
                // once even when several fields match. For example, keyword "Oak" matches name
                // "Oakwood High" because "oakwood high" contains "oak". A null field is not equal
                // to true and is passed over.
                if (schoolValue.value!!.ZIPCODE?.lowercase(Locale.getDefault())
                        ?.contains(upperCaseWords.lowercase(Locale.getDefault())) == true
                ) {
                    filteredSchoolValues.add(schoolValue)
                } else if (schoolValue.value!!.Name?.lowercase(Locale.getDefault())
                        ?.contains(upperCaseWords.lowercase(Locale.getDefault())) == true
                ) {
                    filteredSchoolValues.add(schoolValue)
                } else if (schoolValue.value!!.AddressName?.lowercase(Locale.getDefault())?.
                    contains(upperCaseWords.lowercase(Locale.getDefault())) == true) {
                    filteredSchoolValues.add(schoolValue)
                }
            }
            schoolValues.addAll(filteredSchoolValues)
        } else {
            schoolValues.addAll(schoolValues_backup!!)
        }
        // Redraws the whole data set because the filtered result can differ at any position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.simple_list_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the current list, which may be filtered.
        val schoolValue = schoolValues!![position]
        // Row text has three lines: name; street and city; state and zip code. A null field shows
        // as the text null, because Kotlin's toString on a nullable value returns that.
        holder.titleText.text =
            schoolValue.value!!.Name.toString() + "\n" + schoolValue.value!!
                .STREET.toString() + " " + schoolValue.value!!
                .CITY.toString() + "\n" + schoolValue.value!!.STATE.toString() +
                    " " + schoolValue.value!!.ZIPCODE.toString()
        holder.titleText.maxLines = 5
        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
        holder.titleText.gravity = GravityCompat.START
        holder.statusText.visibility = View.VISIBLE
        holder.statusText.text = context.resources.getString(R.string.select)
        setTextViewDrawableColor(holder.statusText)
        // The rounded link background is set only when the white-label configuration enables the
        // V4 menu; otherwise the label keeps the background from the layout.
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            val selectTextViewDrawable: Drawable? = AppCompatResources.getDrawable(
                context, R.drawable.link_blue_solid_rounded_corner_rectangle)
            val selectTextViewDrawableTinted: Drawable? =
                DrawableCompat.wrap(selectTextViewDrawable!!)
            DrawableCompat.setTint(
                selectTextViewDrawableTinted!!,
                ContextCompat.getColor(context, R.color.action_link_color)
            )
            holder.statusText.setBackgroundResource(R.drawable.link_blue_solid_rounded_corner_rectangle)
        }
        // The listener captures the model and position from this bind, so the callback gets the
        // index in the filtered list, not the index in the backup.
        holder.statusText.setOnClickListener { view: View ->
            schoolSelected?.onSchoolSelected(
                schoolValue,
                position,
                view
            )
        }
    }

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount(): Int { return schoolValues?.size ?: 0 }

    /**
     * Both views are looked up once per inflated row, and the !! throws if the layout lacks either
     * id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: MaterialTextView = itemView.findViewById(R.id.simple_list_item_text)!!
        var statusText: MaterialTextView = itemView.findViewById(R.id.simple_list_item_status)!!
    }
}
