/*
 * Shows the available search filters in a full-screen dialog, one switch per filter, using
 * FilterListAdapter. The close button or a downward swipe dismisses it. On dismiss, the adapter's
 * chosen names are written back to SearchQuery if any switch changed, and the registered listener
 * is told whether that happened. The listener and the changed flag live in the companion object,
 * so getInstance must be called before the dialog is shown for the listener to be stored. Any
 * FilterListAdapter toggle sets the changed flag.
 */
package com.weldevik.modules.search

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.databinding.FilterListDialogLayoutBinding
import com.weldevik.ui.OnSwipeTouchListener

class FilterDialogFragment : DialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener {

    private lateinit var binding: FilterListDialogLayoutBinding
    private var filterListAdapter: FilterListAdapter? = null
    private val TAG = "FilterDialogFragment"

    interface FilterAppliedListener {
        fun filterApplied(updated: Boolean)
    }

    private fun initView() {
        // Copies the filter names into an ArrayList because the adapter's constructor takes that
        // type.
        val _filterList: List<String> = SearchQuery.getFilterList()
        val filterList = ArrayList(_filterList)
        val layoutManager = LinearLayoutManager(requireActivity())
        val attrs = intArrayOf(android.R.attr.listDivider)
        // Reads the theme's listDivider drawable. The TypedArray is recycled right after the
        // drawable is taken from it.
        val ta = requireActivity().obtainStyledAttributes(attrs)
        val divider = ta.getDrawable(0)
        // A zero inset on every side, so the divider spans the full row width.
        val inset = InsetDrawable(divider, 0, 0, 0, 0)
        ta.recycle()
        binding.filterListDialogListView.layoutManager = layoutManager
        val itemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(inset)
        binding.filterListDialogListView.addItemDecoration(itemDecoration)
        filterListAdapter = FilterListAdapter(requireContext().applicationContext, filterList)
        binding.filterListDialogListView.adapter = filterListAdapter
    }

    private fun onClickListener() {
        binding.filterListDialogClose.setOnClickListener(this)
        // Touch gestures on the main layout are routed to the onSwipe methods below, and only
        // onSwipeBottom acts.
        binding.filterListDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
            requireActivity().applicationContext,
            this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FilterListDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    override fun onResume() {
        super.onResume()
    }

    @NonNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty LinearLayout is only initial content; DialogFragment later sets the view
        // returned by onCreateView as the dialog's content.
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window
        // A transparent window background and MATCH_PARENT size let the inflated layout fill the
        // screen, and the window slides in with DialogSlideAnimation.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.filter_list_dialog_close -> {
                dismiss()
            }
        }
    }

    /**
     * Nothing is saved unless a listener was registered. Selections are written only if a switch
     * changed; filtersApplied returns null when no filter is chosen, and that null is what gets
     * stored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (filterAppliedListener != null) {
            if (filterListAdapter != null && updated) {
                SearchQuery.setSelectedFilters(filterListAdapter!!.filtersApplied())
            }
            filterAppliedListener!!.filterApplied(updated)
        }
        super.onDismiss(dialog)
    }

    override fun onSwipeRight() { }
    override fun onSwipeLeft() { }
    override fun onSwipeTop() { }

    override fun onSwipeBottom() {
        dismiss()
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance, and a later getInstance call
         * replaces it.
         */
        private var filterAppliedListener: FilterAppliedListener? = null
        /**
         * Set true by FilterListAdapter whenever any switch changes; onDismiss reads it.
         */
        var updated: Boolean = false
        fun getInstance(listener: FilterAppliedListener?): FilterDialogFragment {
            filterAppliedListener = listener
            return FilterDialogFragment()
        }
    }
}
