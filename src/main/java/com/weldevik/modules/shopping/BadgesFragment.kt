/*
 * Shows a product's tags as badges. getInstance stores the list in the arguments, and onCreateView
 * inflates one ProductBadgeBinding per tag straight into the root layout, setting its name and
 * loading its icon with Glide.
 */
package com.weldevik.modules.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProductBadgesBinding
import com.weldevik.databinding.ProductBadgeBinding
import com.weldevik.models.TagsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Dietary labels tab of the product details: one badge (icon and name) for each tag of the product
 */
class BadgesFragment : WeldevikFragment() {
    private lateinit var binding: FragmentProductBadgesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductBadgesBinding.inflate(inflater, container, false)
        // Missing arguments or a null list give an empty list, and so no badges.
        val badges = arguments?.getParcelableArrayList<TagsModel>("badges") ?: ArrayList()
        for (badge in badges) {
            // attachToRoot true adds each badge to the root in list order; the root must be a
            // ViewGroup or the cast throws.
            val badgeBinding = ProductBadgeBinding.inflate(inflater, binding.root as ViewGroup, true)
            badgeBinding.productBadgeText.text = badge.tagName
            // The placeholder shows until the image at mediaPath loads, and both the fetched data
            // and the decoded image are cached on disk.
            Glide.with(badgeBinding.productBadgeIcon)
                .load(badge.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder))
                .into(badgeBinding.productBadgeIcon)
        }
        return binding.root
    }

    companion object {
        fun getInstance(badges: ArrayList<TagsModel>?): BadgesFragment {
            val fragment = BadgesFragment()
            val args = Bundle()
            args.putParcelableArrayList("badges", badges)
            fragment.arguments = args
            return fragment
        }
    }
}
