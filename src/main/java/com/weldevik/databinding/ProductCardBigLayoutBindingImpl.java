/*
 * Binds the large product card layout. It keeps references to views found by id or by binding tag,
 * attaches four click relays to the card's clickable parts, and copies an Integer tag onto three
 * of those views. Two variables enter through setVariable or their setters: an Integer tag and a
 * shared click listener. Each setter sets a dirty bit and asks for a rebind. executeBindings later
 * reads and clears the bits under the object's lock and updates only the views those bits cover,
 * while clicks return through _internalCallbackOnClick to whatever listener is current at that
 * moment.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class ProductCardBigLayoutBindingImpl extends ProductCardBigLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the array that mapBindings fills. Slots 0 to 4
        // are absent because those views are found through binding tags instead, and the highest
        // slot, 24, is why the public constructor asks for 25 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_card_big_view, 5);
        sViewsWithIds.put(R.id.rl_product_card_big_view, 6);
        sViewsWithIds.put(R.id.product_card_big_image, 7);
        sViewsWithIds.put(R.id.product_card_big_price_discount, 8);
        sViewsWithIds.put(R.id.product_card_big_name, 9);
        sViewsWithIds.put(R.id.product_card_big_description, 10);
        sViewsWithIds.put(R.id.product_card_big_expiry, 11);
        sViewsWithIds.put(R.id.product_card_big_price_layout, 12);
        sViewsWithIds.put(R.id.product_card_big_old_price, 13);
        sViewsWithIds.put(R.id.product_card_big_price, 14);
        sViewsWithIds.put(R.id.ll_product_footer_checkout, 15);
        sViewsWithIds.put(R.id.ll_plus_ten_checkout_product_card, 16);
        sViewsWithIds.put(R.id.tv_plus_ten_title_product_card, 17);
        sViewsWithIds.put(R.id.product_card_big_clip_text, 18);
        sViewsWithIds.put(R.id.iv_penny_pincher, 19);
        sViewsWithIds.put(R.id.product_card_big_fuel_icon, 20);
        sViewsWithIds.put(R.id.product_card_fuel_reward, 21);
        sViewsWithIds.put(R.id.product_card_big_timer_layout, 22);
        sViewsWithIds.put(R.id.product_card_big_timer_icon, 23);
        sViewsWithIds.put(R.id.product_card_big_time, 24);
    }
    /**
     * The four relays wrap this object with source ids 47→1, 48→2, 49→3 and 50→4. They are built
     * once in the constructor and reused on every pass: id 1 goes to the card layout, 2 to the
     * footer, 3 to the add icon and 4 to the favourite icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ProductCardBigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 25 views indexed as in
        // sViewsWithIds. The private constructor casts each slot to the type the base class
        // expects, so changing a view's type or index in the layout breaks these casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ProductCardBigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed here, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // These five views are the ones found by binding tags; clearing those tags frees
        // View.getTag, which executeBindings later fills with the card tag on three of them.
        this.productCardBig.setTag(null);
        this.productCardBigAddIcon.setTag(null);
        this.productCardBigFavIcon.setTag(null);
        this.productCardBigFooterLayout.setTag(null);
        this.productCardBigLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback47 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Runs after all relays exist so the first pass can wire them. It overwrites the all-ones
        // initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 alone already makes
                // executeBindings wire the listeners and apply the tag, and those are its only two
                // branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 8 is the tag and 5 is the click listener. Any other id returns false so a
        // generic caller can tell the value was not taken, and a value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setTag((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised, so the next pass reads the new value; a null
     * tag is allowed and clears the three views' tags on that pass.
     */
    public void setTag(@Nullable java.lang.Integer Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 has no branch in executeBindings, because the relays read mOnClick at click time. A
     * new or null listener therefore takes effect on the next click without touching any view.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block means a setter that runs during the
        // pass marks its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tag = mTag;
        android.view.View.OnClickListener onClick = mOnClick;
        // Only invalidateAll sets bit 0x4, so listeners are attached on the first pass and after a
        // full invalidate, never on a plain tag change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productCardBigAddIcon.setOnClickListener(mCallback49);
            this.productCardBigFavIcon.setOnClickListener(mCallback50);
            this.productCardBigFooterLayout.setOnClickListener(mCallback48);
            this.productCardBigLayout.setOnClickListener(mCallback47);
        }
        // Mask 0x5 covers the tag bit and the full-invalidate bit. Example: setTag(7) leaves the
        // flags at 0x1; 0x1 & 0x4 is 0, so the listeners are skipped, and 0x1 & 0x5 is 1, so the
        // three views get tag 7.
        if ((dirtyFlags & 0x5L) != 0) {
            this.productCardBigFavIcon.setTag(tag);
            this.productCardBigFooterLayout.setTag(tag);
            this.productCardBigLayout.setTag(tag);
        }
    }

    /**
     * Every source id takes the same path: a set listener receives the clicked view, and with no
     * listener the click is dropped. An id outside 1 to 4 matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
