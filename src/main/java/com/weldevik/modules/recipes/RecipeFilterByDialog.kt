/*
 * Shows a full-screen filter dialog where the user picks calorie and ingredient-count ranges on
 * two-thumb sliders, and prep and cook time ranges in separate hour and minute fields. The range
 * bounds come from the fragment arguments, with times held in seconds. Earlier choices come back
 * from AppPreferences, where -1 means nothing was saved. Apply checks that each "from" time is not
 * above its "to" time, writes the chosen values and chip labels into the shared RecipesFragment
 * state, saves the values that differ from the bounds and asks the recipes screen to refresh.
 * Every dismiss clears isFilterOpen and notifies the listener held in the companion. The binding
 * must exist before initView, initData and onClickListener run, which is why onCreateView calls
 * them in that order.
 */
package com.weldevik.modules.recipes

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.RecipeFilterByDialogBinding
import com.weldevik.modules.recipes.RecipesFragment.Companion.getFilterStringList
import com.weldevik.modules.recipes.RecipesFragment.Companion.getRecipeInstance
import com.weldevik.modules.recipes.RecipesFragment.Companion.isClearFilterClicked
import com.weldevik.modules.recipes.RecipesFragment.Companion.isFilterOpen
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations.whiteLabelConfig
import com.weldevik.utils.NotifyUser.notifyError
import io.apptik.widget.MultiSlider
import java.lang.reflect.Field

/**
 * The fragment is its own View.OnClickListener, so the apply, clear and close rows all go through
 * one onClick that dispatches on view id.
 */
class RecipeFilterByDialog : CoreDialogFragment(), View.OnClickListener {

    private val TAG: String = "RecipeFilterByDialog"
    /**
     * Set in onAttach; reading it earlier throws because it is lateinit.
     */
    private lateinit var localContext : Context
    /**
     * The same object as localContext, cast to Activity; it is used to build the Dialog and to
     * show validation errors.
     */
    private lateinit var localActivityContext: Activity
    /**
     * Non-null from onCreateView on; every method dereferences it with !!, so none may run before
     * the view is inflated.
     */
    private var filterBinding : RecipeFilterByDialogBinding? = null

    /**
     * Bounds read from the arguments. They stay 0 when no arguments were set. The four time bounds
     * are in seconds, as convertSecondsToHH and convertSecondsToMM assume.
     */
    private var cookTimeMin : Long = 0
    private var cookTimeMax : Long = 0
    private var prepTimeMin : Long = 0
    private var prepTimeMax : Long = 0
    private var caloriesMin : Long = 0
    private var caloriesMax : Long = 0
    private var ingredientsMin : Long = 0
    private var ingredientsMax : Long = 0
    /**
     * The slider positions to restore: the saved value when one exists, otherwise the matching
     * bound. getFilterDataFromPref fills them.
     */
    private var prefCaloriesMin : Long = 0
    private var prefCaloriesMax : Long = 0
    private var prefIngredientsMin : Long = 0
    private var prefIngredientsMax : Long = 0

    /**
     * Set by validationFilters just before it returns false, and shown by onClick in the error
     * notice.
     */
    private var validationErrorMsg : String? = null

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances; each getInstance call replaces
         * it, and onDismiss reports to whichever listener was stored last.
         */
        private var dialogDismiss: DialogDismiss? = null

        /**
         * Sets no arguments bundle; the caller has to attach one with the CAL_, ING_, COOK_TIME_
         * and PREP_TIME_ keys, or every bound reads as 0.
         */
        fun getInstance(listener: DialogDismiss?): RecipeFilterByDialog {
            val recipeFilterByDialog = RecipeFilterByDialog()
            dialogDismiss = listener
            return recipeFilterByDialog
        }
    }
    /**
     * AppPreferences is initialised here, before initData reads from it. The recolouring runs only
     * when the white-label config enables the V4 menu; otherwise the layout's own colours stay.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        if (whiteLabelConfig(localContext).isEnableV4Menu) {
            filterBinding!!.llApplyFilters.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            filterBinding!!.tvApplyFilter.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )
            // The slider exposes no setter for its range colour, so the private field is set directly
            val thumbColorRangeCal: Field =
                MultiSlider::class.java.getDeclaredField("defRangeColor")
            // Without setAccessible the private field cannot be written, and setInt would throw
            // IllegalAccessException.
            thumbColorRangeCal.setAccessible(true)
            thumbColorRangeCal.setInt(
                filterBinding!!.msCaloriesRangeSlider,
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            // This looks up the same declared field again; setInt takes the target slider, so this
            // write changes only the ingredients slider.
            val thumbColorRangeIng: Field =
                MultiSlider::class.java.getDeclaredField("defRangeColor")
            thumbColorRangeIng.setAccessible(true)
            thumbColorRangeIng.setInt(
                filterBinding!!.msIngredientsRangeSlider,
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            filterBinding!!.viewLinePrepTime
                .setBackgroundColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.action_link_color
                    )
                )
            filterBinding!!.viewLineCookTime
                .setBackgroundColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.action_link_color
                    )
                )
        }
    }

    /**
     * A key missing from the arguments reads as 0. setDataFromPreferences runs even when there are
     * no arguments. Any exception is printed and swallowed, which can leave the sliders and fields
     * partly filled.
     */
    private fun initData() {
        try {
            if (arguments != null) {
                caloriesMax = requireArguments().getLong("CAL_MAX")
                caloriesMin = requireArguments().getLong("CAL_MIN")
                ingredientsMax = requireArguments().getLong("ING_MAX")
                ingredientsMin = requireArguments().getLong("ING_MIN")
                cookTimeMin = requireArguments().getLong("COOK_TIME_MIN")
                cookTimeMax = requireArguments().getLong("COOK_TIME_MAX")
                prepTimeMin = requireArguments().getLong("PREP_TIME_MIN")
                prepTimeMax = requireArguments().getLong("PREP_TIME_MAX")
            }
            setDataFromPreferences()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The slider callbacks copy thumb values into the text views. Those text views, not the
     * sliders, are what savePreferences, setApplyFilter and the clear logic read, so the two must
     * stay in step. Thumb 0 is the minimum and thumb 1 the maximum, matching the order of
     * addThumbOnPos.
     */
    private fun onClickListener() {
        filterBinding!!.llClearAllFilters.setOnClickListener(this)
        filterBinding!!.llApplyFilters.setOnClickListener(this)
        filterBinding!!.llDismissBtn.setOnClickListener(this)
        filterBinding!!.msCaloriesRangeSlider.setOnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
            if (thumbIndex == 0) {
                filterBinding!!.tvCaloriesMin.text = String.format("%s", value)
            } else {
                filterBinding!!.tvCaloriesMax.text = String.format("%s", value)
            }
        }
        filterBinding!!.msIngredientsRangeSlider.setOnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
            if (thumbIndex == 0) {
                filterBinding!!.tvIngredientsMin.text =
                    String.format(
                        "%s",
                        value
                    )
            } else {
                filterBinding!!.tvIngredientsMax.text =
                    String.format(
                        "%s",
                        value
                    )
            }
        }
    }

    /**
     * Preferences are read first so that the pref* fields are ready. Each slider then gets its
     * bounds before its thumbs, and the thumbs are rebuilt at the restored positions with
     * clearThumbs and addThumbOnPos. getThumb(0) and getThumb(1) need the slider to already hold
     * two thumbs. The text views are written directly because onCreateView registers the thumb
     * listeners only after this first call.
     */
    private fun setDataFromPreferences() {
        getFilterDataFromPref()
        filterBinding!!
            .msCaloriesRangeSlider.setMin(
                caloriesMin.toInt(),
                true, true
            )
        filterBinding!!.msCaloriesRangeSlider.getThumb(0).value = prefCaloriesMin.toInt()
        filterBinding!!.tvCaloriesMin.text = String.format("%s", prefCaloriesMin)
        filterBinding!!.msCaloriesRangeSlider.setMax(
            caloriesMax.toInt(),
            true, true
        )
        filterBinding!!.msCaloriesRangeSlider
            .getThumb(1).value = prefCaloriesMax.toInt()
        filterBinding!!.tvCaloriesMax.text = String.format("%s", prefCaloriesMax)
        filterBinding!!.msCaloriesRangeSlider.clearThumbs()
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(0, prefCaloriesMin.toInt())
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(1, prefCaloriesMax.toInt())
        filterBinding!!.msIngredientsRangeSlider
            .setMin(
                ingredientsMin.toInt(),
                true, true
            )
        filterBinding!!.msIngredientsRangeSlider
            .getThumb(0).value = prefIngredientsMin.toInt()
        filterBinding!!.tvIngredientsMin.text = String.format("%s", prefIngredientsMin)
        filterBinding!!.msIngredientsRangeSlider
            .setMax(
                ingredientsMax.toInt(),
                true, true
            )
        filterBinding!!.msIngredientsRangeSlider
            .getThumb(1).value = prefIngredientsMax.toInt()
        filterBinding!!.tvIngredientsMax.text = String.format("%s", prefIngredientsMax)
        filterBinding!!.msIngredientsRangeSlider.clearThumbs()
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(0, prefIngredientsMin.toInt())
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(1, prefIngredientsMax.toInt())
        // For each time field, a stored -1 leaves the text empty and shows the bound as a hint.
        // The field then counts as unset in validation and in setApplyFilter. For example,
        // prepTimeMax 5400 s gives hints 1 (hours) and 30 (minutes). Any other stored value goes
        // in as real text.
        if (AppPreferences.getLong("KEY_PREP_HH_MIN") == -1L) {
            filterBinding!!.etPrepTimeHhMin.hint = String.format("%s", convertSecondsToHH(prepTimeMin))
        } else {
            filterBinding!!.etPrepTimeHhMin.setText(String.format("%s", AppPreferences.getLong("KEY_PREP_HH_MIN")))
        }
        if (AppPreferences.getLong("KEY_PREP_MM_MIN") == -1L) {
            filterBinding!!.etPrepTimeMmMin.hint = String.format("%s", convertSecondsToMM(prepTimeMin))
        } else {
            filterBinding!!.etPrepTimeMmMin.setText(String.format("%s", AppPreferences.getLong("KEY_PREP_MM_MIN")))
        }
        if (AppPreferences.getLong("KEY_PREP_HH_MAX") == -1L) {
            filterBinding!!.etPrepTimeHhMax.hint = String.format("%s", convertSecondsToHH(prepTimeMax))
        } else {
            filterBinding!!.etPrepTimeHhMax.setText(String.format("%s", AppPreferences.getLong("KEY_PREP_HH_MAX")))
        }
        if (AppPreferences.getLong("KEY_PREP_MM_MAX") == -1L) {
            filterBinding!!.etPrepTimeMmMax.hint = String.format("%s", convertSecondsToMM(prepTimeMax))
        } else {
            filterBinding!!.etPrepTimeMmMax.setText(String.format("%s", AppPreferences.getLong("KEY_PREP_MM_MAX")))
        }
        if (AppPreferences.getLong("KEY_COOK_HH_MIN") == -1L) {
            filterBinding!!.etCookTimeHhMin.hint = String.format("%s", convertSecondsToHH(cookTimeMin))
        } else {
            filterBinding!!.etCookTimeHhMin.setText(String.format("%s", AppPreferences.getLong("KEY_COOK_HH_MIN")))
        }
        if (AppPreferences.getLong("KEY_COOK_MM_MIN") == -1L) {
            filterBinding!!.etCookTimeMmMin.hint = String.format("%s", convertSecondsToMM(cookTimeMin))
        } else {
            filterBinding!!.etCookTimeMmMin.setText(String.format("%s", AppPreferences.getLong("KEY_COOK_MM_MIN")))
        }
        if (AppPreferences.getLong("KEY_COOK_HH_MAX") == -1L) {
            filterBinding!!.etCookTimeHhMax.hint = String.format("%s", convertSecondsToHH(cookTimeMax))
        } else {
            filterBinding!!.etCookTimeHhMax.setText(String.format("%s", AppPreferences.getLong("KEY_COOK_HH_MAX")))
        }
        if (AppPreferences.getLong("KEY_COOK_MM_MAX") == -1L) {
            filterBinding!!.etCookTimeMmMax.hint = String.format("%s", convertSecondsToMM(cookTimeMax))
        } else {
            filterBinding!!.etCookTimeMmMax.setText(String.format("%s", AppPreferences.getLong("KEY_COOK_MM_MAX")))
        }
    }
    /**
     * A stored -1 counts as no saved choice, and the slider falls back to the argument bound. For
     * example, KEY_CALORIE_MIN -1 with caloriesMin 50 restores 50.
     */
    private fun getFilterDataFromPref() {
        prefCaloriesMin = if (AppPreferences.getLong("KEY_CALORIE_MIN") != -1L) AppPreferences.getLong("KEY_CALORIE_MIN") else caloriesMin
        prefCaloriesMax = if (AppPreferences.getLong("KEY_CALORIE_MAX") != -1L) AppPreferences.getLong("KEY_CALORIE_MAX") else caloriesMax

        prefIngredientsMin = if (AppPreferences.getLong("KEY_INGREDIENTS_MIN") != -1L) AppPreferences.getLong("KEY_INGREDIENTS_MIN") else ingredientsMin
        prefIngredientsMax = if (AppPreferences.getLong("KEY_INGREDIENTS_MAX") != -1L) AppPreferences.getLong("KEY_INGREDIENTS_MAX") else ingredientsMax
    }

    /**
     * Whole hours, truncated: 5400 s gives 1.
     */
    private fun convertSecondsToHH(seconds: Long): Long {
        return seconds / (60 * 60)
    }

    /**
     * The minutes left after whole hours, with seconds dropped: 5400 % 3600 = 1800, and 1800 / 60
     * = 30.
     */
    private fun convertSecondsToMM(seconds: Long): Long {
        return seconds % (60 * 60) / 60
    }
    /**
     * A slider value is saved only when it differs from its bound, so a range left at its bound
     * stays unset and follows new bounds next time. For example, calories 50–800 with bounds
     * 50–1200 saves only KEY_CALORIE_MAX = 800. A time field is saved whenever it has text; toLong
     * throws NumberFormatException on text that is not a number. onClick clears all keys first, so
     * a field the user emptied does not keep an older value.
     */
    private fun savePreferences() {
        if (filterBinding!!.tvCaloriesMin.text.toString().toLong() != caloriesMin)
        AppPreferences.save("KEY_CALORIE_MIN", filterBinding!!.tvCaloriesMin.text.toString().toLong())
        if (filterBinding!!.tvCaloriesMax.text.toString().toLong() != caloriesMax)
        AppPreferences.save("KEY_CALORIE_MAX", filterBinding!!.tvCaloriesMax.text.toString().toLong())
        if (filterBinding!!.tvIngredientsMin.text.toString().toLong() != ingredientsMin)
        AppPreferences.save("KEY_INGREDIENTS_MIN", filterBinding!!.tvIngredientsMin.text.toString().toLong())
        if (filterBinding!!.tvIngredientsMax.text.toString().toLong() != ingredientsMax)
        AppPreferences.save("KEY_INGREDIENTS_MAX", filterBinding!!.tvIngredientsMax.text.toString().toLong())
        if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty())
        AppPreferences.save("KEY_PREP_HH_MIN", filterBinding!!.etPrepTimeHhMin.text.toString().toLong())
        if (filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty())
        AppPreferences.save("KEY_PREP_MM_MIN", filterBinding!!.etPrepTimeMmMin.text.toString().toLong())
        if (filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty())
        AppPreferences.save("KEY_PREP_HH_MAX", filterBinding!!.etPrepTimeHhMax.text.toString().toLong())
        if (filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty())
        AppPreferences.save("KEY_PREP_MM_MAX", filterBinding!!.etPrepTimeMmMax.text.toString().toLong())
        if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty())
        AppPreferences.save("KEY_COOK_HH_MIN", filterBinding!!.etCookTimeHhMin.text.toString().toLong())
        if (filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty())
        AppPreferences.save("KEY_COOK_MM_MIN", filterBinding!!.etCookTimeMmMin.text.toString().toLong())
        if (filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty())
        AppPreferences.save("KEY_COOK_HH_MAX", filterBinding!!.etCookTimeHhMax.text.toString().toLong())
        if (filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty())
        AppPreferences.save("KEY_COOK_MM_MAX", filterBinding!!.etCookTimeMmMax.text.toString().toLong())
    }

    /**
     * Clears all twelve filter keys, then refills the UI. With every key now unset, the sliders
     * return to their bounds and the time fields get bound hints.
     */
    private fun clearPreferences() {
        AppPreferences.clear("KEY_CALORIE_MIN")
        AppPreferences.clear("KEY_CALORIE_MAX")
        AppPreferences.clear("KEY_INGREDIENTS_MIN")
        AppPreferences.clear("KEY_INGREDIENTS_MAX")
        AppPreferences.clear("KEY_PREP_HH_MIN")
        AppPreferences.clear("KEY_PREP_MM_MIN")
        AppPreferences.clear("KEY_PREP_HH_MAX")
        AppPreferences.clear("KEY_PREP_MM_MAX")
        AppPreferences.clear("KEY_COOK_HH_MIN")
        AppPreferences.clear("KEY_COOK_MM_MIN")
        AppPreferences.clear("KEY_COOK_HH_MAX")
        AppPreferences.clear("KEY_COOK_MM_MAX")

        setDataFromPreferences()
    }

    /**
     * Clears the same twelve keys as clearPreferences but leaves the UI alone. onClick calls it
     * just before setApplyFilter, so only what is applied now gets saved again.
     */
    private fun clearPreferencesWithoutSetttingData() {
        AppPreferences.clear("KEY_CALORIE_MIN")
        AppPreferences.clear("KEY_CALORIE_MAX")
        AppPreferences.clear("KEY_INGREDIENTS_MIN")
        AppPreferences.clear("KEY_INGREDIENTS_MAX")
        AppPreferences.clear("KEY_PREP_HH_MIN")
        AppPreferences.clear("KEY_PREP_MM_MIN")
        AppPreferences.clear("KEY_PREP_HH_MAX")
        AppPreferences.clear("KEY_PREP_MM_MAX")
        AppPreferences.clear("KEY_COOK_HH_MIN")
        AppPreferences.clear("KEY_COOK_MM_MIN")
        AppPreferences.clear("KEY_COOK_HH_MAX")
        AppPreferences.clear("KEY_COOK_MM_MAX")
    }
    /**
     * Rebuilds the shared chip label list from scratch and writes every selected bound onto the
     * RecipesFragment instance, which must be non-null. Labels are added in a fixed order:
     * calories, ingredients, prep time, cook time. Each label is added only when that filter
     * differs from its default.
     */
    private fun setApplyFilter() {
        isClearFilterClicked = false
        getFilterStringList().clear()
        // The filter counts as changed when either thumb is away from its bound. For example, 200
        // and 800 against 50–1200 gives the label "200-800 cal" and selected values 200 and 800;
        // otherwise the bounds are stored and no label is added.
        if (filterBinding!!.tvCaloriesMin.text.toString().toLong() != caloriesMin ||
            filterBinding!!.tvCaloriesMax.text.toString().toLong() != caloriesMax) {
            val caloriesMinMax = "${filterBinding!!.tvCaloriesMin.text}" + "-" + "${filterBinding!!.tvCaloriesMax.text}" + " cal"
            getRecipeInstance()!!.selectedCaloriesMin = filterBinding!!.tvCaloriesMin.text.toString().trim().toLong()
            getRecipeInstance()!!.selectedCaloriesMax = filterBinding!!.tvCaloriesMax.text.toString().trim().toLong()
            getFilterStringList().add(caloriesMinMax)
        } else {
            getRecipeInstance()!!.selectedCaloriesMin = caloriesMin
            getRecipeInstance()!!.selectedCaloriesMax = caloriesMax
        }

        // Same rule as calories, with an " ingredients" suffix.
        if (filterBinding!!.tvIngredientsMin.text.toString().toLong() != ingredientsMin ||
            filterBinding!!.tvIngredientsMax.text.toString().toLong() != ingredientsMax) {
            val ingredientsMinMax = "${filterBinding!!.tvIngredientsMin.text}" + "-" + "${filterBinding!!.tvIngredientsMax.text}" + " ingredients"
            getRecipeInstance()!!.selectedIngredientsMin = filterBinding!!.tvIngredientsMin.text.toString().trim().toLong()
            getRecipeInstance()!!.selectedIngredientsMax = filterBinding!!.tvIngredientsMax.text.toString().trim().toLong()
            getFilterStringList().add(ingredientsMinMax)
        } else {
            getRecipeInstance()!!.selectedIngredientsMin = ingredientsMin
            getRecipeInstance()!!.selectedIngredientsMax = ingredientsMax
        }

        // Prep time counts as set when any of its four fields has text. The non-short-circuit or
        // reads all four fields, which has no side effects here.
        if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty()
            or filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty()
            or filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty()
            or filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty()) {
            // An empty "from" side means 0 h 0 min.
            var prepTimeHhMin = convertSecondsToHH(0)
            var prepTimeMmMin = convertSecondsToMM(0)
            // An empty "to" side uses the prep bound only when both max fields are empty. If one
            // is filled, the other counts as 0, so hours 2 with empty minutes means 7200 s, not 2
            // h plus the bound's minutes.
            val prepTimeMaxDefault = if (filterBinding!!.etPrepTimeHhMax.text.toString().isEmpty() && filterBinding!!.etPrepTimeMmMax.text.toString().isEmpty()) prepTimeMax else 0L
            var prepTimeHhMax = convertSecondsToHH(prepTimeMaxDefault)
            var prepTimeMmMax = convertSecondsToMM(prepTimeMaxDefault)
            var prepTimeMinMax = ""

            if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty()) {
                prepTimeHhMin = filterBinding!!.etPrepTimeHhMin.text.toString().toLong()
            }
            if (filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty()) {
                prepTimeMmMin = filterBinding!!.etPrepTimeMmMin.text.toString().toLong()
            }
            if (filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty()) {
                prepTimeHhMax = filterBinding!!.etPrepTimeHhMax.text.toString().toLong()
            }
            if (filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty()) {
                prepTimeMmMax = filterBinding!!.etPrepTimeMmMax.text.toString().toLong()
            }

            // Each side's text leaves out zero parts: 1 h 0 min gives "1 h", 0 h 45 min gives " 45
            // min", and 0 h 0 min gives " 0 min". The leading space on the minute part keeps "1 h
            // 30 min" spaced.
            val prepTimeMinStr = if (prepTimeHhMin == 0L && prepTimeMmMin == 0L) {
                String.format(
                    " %s min",
                    prepTimeMmMin
                )
            } else {
                (if (prepTimeHhMin != 0L) {
                    String.format(
                        "%s h",
                        prepTimeHhMin
                    )
                } else {
                    ""
                }) + if (prepTimeMmMin != 0L) {
                    String.format(
                        " %s min",
                        prepTimeMmMin
                    )
                } else {
                    ""
                }
            }
            val prepTimeMaxStr = if (prepTimeHhMax == 0L && prepTimeMmMax == 0L) {
                String.format(
                    " %s min",
                    prepTimeMmMax
                )
            } else {
                (if (prepTimeHhMax != 0L) {
                    String.format(
                        "%s h",
                        prepTimeHhMax
                    )
                } else {
                    ""
                }) + if (prepTimeMmMax != 0L) {
                    String.format(
                        " %s min",
                        prepTimeMmMax
                    )
                } else {
                    ""
                }
            }

            // When all four parts are non-zero a fixed format is used: 1, 15, 2, 30 gives "1 h 15
            // min - 2 h 30 min prep time". Otherwise the side strings are joined below, so 0/0 to
            // 1 h 30 min gives " 0 min - 1 h 30 min prep time".
            if (prepTimeHhMin != 0L && prepTimeMmMin != 0L && prepTimeHhMax != 0L && prepTimeMmMax != 0L) {
                prepTimeMinMax = String.format(
                    "%s h %s min - %s h %s min",
                    prepTimeHhMin,
                    prepTimeMmMin, prepTimeHhMax, prepTimeMmMax
                )
                prepTimeMinMax += " prep time"
            }

            // Seconds are h * 3600 + m * 60, with minutes not capped at 59, so 0 h 90 min gives
            // 5400.
            getRecipeInstance()!!.selectedPrepTimeMin = (
                convertHoursToSeconds(prepTimeHhMin) + convertMinutesToSeconds(prepTimeMmMin)
            )
            getRecipeInstance()!!.selectedPrepTimeMax = (
                convertHoursToSeconds(prepTimeHhMax) + convertMinutesToSeconds(prepTimeMmMax)
            )
            // A prep time label is always added once any prep field has text, even when the values
            // equal the bounds.
            if (prepTimeMinMax.isNotEmpty()) {
                getFilterStringList().add(prepTimeMinMax)
            } else {
                prepTimeMinMax = "$prepTimeMinStr - $prepTimeMaxStr"
                prepTimeMinMax += " prep time"
                getFilterStringList().add(prepTimeMinMax)
            }
        } else {
            // With no prep fields filled, the full bound range is sent and no label is added.
            getRecipeInstance()!!.selectedPrepTimeMin = prepTimeMin
            getRecipeInstance()!!.selectedPrepTimeMax = prepTimeMax
        }

        // Cook time follows the same steps as prep time: the same defaults, the same label rules
        // with a " cook time" suffix, and the same conversion to seconds.
        if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty() or
            filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty() or
            filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty() or
            filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty()) {
            var cookTimeHhMin = convertSecondsToHH(0)
            var cookTimeMmMin = convertSecondsToMM(0)
            // As for prep: the bound is used only when both cook max fields are empty.
            val cookTimeMaxDefault = if (filterBinding!!.etCookTimeHhMax.text.toString().isEmpty() && filterBinding!!.etCookTimeMmMax.text.toString().isEmpty()) cookTimeMax else 0L
            var cookTimeHhMax = convertSecondsToHH(cookTimeMaxDefault)
            var cookTimeMmMax = convertSecondsToMM(cookTimeMaxDefault)
            var cookTimeMinMax = ""

            if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty()) {
                cookTimeHhMin = filterBinding!!.etCookTimeHhMin.text.toString().toLong()
            }
            if (filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty()) {
                cookTimeMmMin = filterBinding!!.etCookTimeMmMin.text.toString().toLong()
            }
            if (filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty()) {
                cookTimeHhMax = filterBinding!!.etCookTimeHhMax.text.toString().toLong()
            }
            if (filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty()) {
                cookTimeMmMax = filterBinding!!.etCookTimeMmMax.text.toString().toLong()
            }

            val cookTimeMinStr = if (cookTimeHhMin == 0L && cookTimeMmMin == 0L) {
                String.format(
                    " %s min",
                    cookTimeMmMin
                )
            } else {
                (if (cookTimeHhMin != 0L) {
                    String.format(
                        "%s h",
                        cookTimeHhMin
                    )
                } else {
                    ""
                }) + if (cookTimeMmMin != 0L) {
                    String.format(
                        " %s min",
                        cookTimeMmMin
                    )
                } else {
                    ""
                }
            }
            val cookTimeMaxStr = if (cookTimeHhMax == 0L && cookTimeMmMax == 0L) {
                String.format(
                    " %s min",
                    cookTimeMmMax
                )
            } else {
                (if (cookTimeHhMax != 0L) {
                    String.format(
                        "%s h",
                        cookTimeHhMax
                    )
                } else {
                    ""
                }) + if (cookTimeMmMax != 0L) {
                    String.format(
                        " %s min",
                        cookTimeMmMax
                    )
                } else {
                    ""
                }
            }

            // For example, 0/20 to 1/0 gives " 20 min - 1 h cook time", because the compact format
            // needs all four parts non-zero.
            if (cookTimeHhMin != 0L && cookTimeMmMin != 0L && cookTimeHhMax != 0L && cookTimeMmMax != 0L) {
                cookTimeMinMax = String.format(
                    "%s h %s min - %s h %s min",
                    cookTimeHhMin,
                    cookTimeMmMin, cookTimeHhMax, cookTimeMmMax
                )
                cookTimeMinMax += " cook time"
            }

            getRecipeInstance()!!.selectedCookTimeMin = (
                convertHoursToSeconds(cookTimeHhMin) + convertMinutesToSeconds(cookTimeMmMin)
            )
            getRecipeInstance()!!.selectedCookTimeMax = (
                convertHoursToSeconds(cookTimeHhMax) + convertMinutesToSeconds(cookTimeMmMax)
            )
            if (cookTimeMinMax.isNotEmpty()) {
                getFilterStringList().add(cookTimeMinMax)
            } else {
                cookTimeMinMax = "$cookTimeMinStr - $cookTimeMaxStr"
                cookTimeMinMax += " cook time"
                getFilterStringList().add(cookTimeMinMax)
            }
        } else {
            // With no cook fields filled, the full bound range is sent and no label is added.
            getRecipeInstance()!!.selectedCookTimeMin = cookTimeMin
            getRecipeInstance()!!.selectedCookTimeMax = cookTimeMax
        }

        // Saving happens after the selected values are set, so the stored preferences match what
        // was just applied. applyFiltersTile then works from the rebuilt label list and the
        // selected values.
        savePreferences()
        getRecipeInstance()!!.applyFiltersTile()
    }

    /**
     * Resets the dialog's own controls, not the recipes screen; the fragment's selected values
     * stay as they are until Apply runs again.
     */
    private fun setLlClearAllFilter() {
        filterBinding!!
            .msCaloriesRangeSlider
            .clearThumbs()
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(0, caloriesMin.toInt())
        filterBinding!!.msCaloriesRangeSlider.addThumbOnPos(1, caloriesMax.toInt())
        filterBinding!!
            .msIngredientsRangeSlider
            .clearThumbs()
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(0, ingredientsMin.toInt())
        filterBinding!!.msIngredientsRangeSlider.addThumbOnPos(1, ingredientsMax.toInt())
        filterBinding!!.etPrepTimeHhMin.hint = String.format("%s", convertSecondsToHH(prepTimeMin))
        filterBinding!!.etPrepTimeMmMin.hint = String.format("%s", convertSecondsToMM(prepTimeMin))
        filterBinding!!.etPrepTimeHhMax.hint = String.format("%s", convertSecondsToHH(prepTimeMax))
        filterBinding!!.etPrepTimeMmMax.hint = String.format("%s", convertSecondsToMM(prepTimeMax))
        filterBinding!!.etCookTimeHhMin.hint = String.format("%s", convertSecondsToHH(cookTimeMin))
        filterBinding!!.etCookTimeMmMin.hint = String.format("%s", convertSecondsToMM(cookTimeMin))
        filterBinding!!.etCookTimeHhMax.hint = String.format("%s", convertSecondsToHH(cookTimeMax))
        filterBinding!!.etCookTimeMmMax.hint = String.format("%s", convertSecondsToMM(cookTimeMax))
        // The texts are emptied before clearPreferences refills the UI, because for unset keys
        // that refill only sets hints and would leave old text behind.
        filterBinding!!.etPrepTimeHhMin.setText("")
        filterBinding!!.etPrepTimeMmMin.setText("")
        filterBinding!!.etPrepTimeHhMax.setText("")
        filterBinding!!.etPrepTimeMmMax.setText("")
        filterBinding!!.etCookTimeHhMin.setText("")
        filterBinding!!.etCookTimeMmMin.setText("")
        filterBinding!!.etCookTimeHhMax.setText("")
        filterBinding!!.etCookTimeMmMax.setText("")

        // Removes all saved filter keys, then redraws the sliders and their text views from the
        // bounds.
        clearPreferences()
    }

    /**
     * Prep time is checked before cook time, and both failures give the same message.
     */
    private fun validationFilters() : Boolean {
        if (!validationPrepTime()) {
            validationErrorMsg = "from time cannot be greater than to time"
            return false
        }

        if (!validationCookTime()) {
            validationErrorMsg = "from time cannot be greater than to time"
            return false
        }

        return true
    }

    /**
     * Builds the two sides with the same default rules as setApplyFilter, so validation and apply
     * compare the same numbers. For example, min 2 h with both max fields empty and prepTimeMax
     * 5400 gives 7200 <= 5400, which is false. Equal sides pass. Text that is not a number throws
     * in toLong.
     */
    private fun validationPrepTime() : Boolean {
        var prepTimeHhMin = convertSecondsToHH(0)
        var prepTimeMmMin = convertSecondsToMM(0)
        // An empty "to" side uses the bound; filling only one max field makes the other 0. So
        // minutes 30 alone means a max of 1800 s.
        val prepTimeMaxDefault = if (filterBinding!!.etPrepTimeHhMax.text.toString().isEmpty() && filterBinding!!.etPrepTimeMmMax.text.toString().isEmpty()) prepTimeMax else 0L
        var prepTimeHhMax = convertSecondsToHH(prepTimeMaxDefault)
        var prepTimeMmMax = convertSecondsToMM(prepTimeMaxDefault)

        if (filterBinding!!.etPrepTimeHhMin.text.toString().isNotEmpty()) {
            prepTimeHhMin = filterBinding!!.etPrepTimeHhMin.text.toString().toLong()
        }
        if (filterBinding!!.etPrepTimeMmMin.text.toString().isNotEmpty()) {
            prepTimeMmMin = filterBinding!!.etPrepTimeMmMin.text.toString().toLong()
        }
        if (filterBinding!!.etPrepTimeHhMax.text.toString().isNotEmpty()) {
            prepTimeHhMax = filterBinding!!.etPrepTimeHhMax.text.toString().toLong()
        }
        if (filterBinding!!.etPrepTimeMmMax.text.toString().isNotEmpty()) {
            prepTimeMmMax = filterBinding!!.etPrepTimeMmMax.text.toString().toLong()
        }

        return (convertHoursToSeconds(prepTimeHhMin) + convertMinutesToSeconds(prepTimeMmMin)) <=
                (convertHoursToSeconds(prepTimeHhMax) + convertMinutesToSeconds(prepTimeMmMax))
    }

    /**
     * Mirrors validationPrepTime for the cook fields and the cookTimeMax bound.
     */
    private fun validationCookTime() : Boolean {
        var cookTimeHhMin = convertSecondsToHH(0)
        var cookTimeMmMin = convertSecondsToMM(0)
        val cookTimeMaxDefault = if (filterBinding!!.etCookTimeHhMax.text.toString().isEmpty() && filterBinding!!.etCookTimeMmMax.text.toString().isEmpty()) cookTimeMax else 0L
        var cookTimeHhMax = convertSecondsToHH(cookTimeMaxDefault)
        var cookTimeMmMax = convertSecondsToMM(cookTimeMaxDefault)

        if (filterBinding!!.etCookTimeHhMin.text.toString().isNotEmpty()) {
            cookTimeHhMin = filterBinding!!.etCookTimeHhMin.text.toString().toLong()
        }
        if (filterBinding!!.etCookTimeMmMin.text.toString().isNotEmpty()) {
            cookTimeMmMin = filterBinding!!.etCookTimeMmMin.text.toString().toLong()
        }
        if (filterBinding!!.etCookTimeHhMax.text.toString().isNotEmpty()) {
            cookTimeHhMax = filterBinding!!.etCookTimeHhMax.text.toString().toLong()
        }
        if (filterBinding!!.etCookTimeMmMax.text.toString().isNotEmpty()) {
            cookTimeMmMax = filterBinding!!.etCookTimeMmMax.text.toString().toLong()
        }

        return (convertHoursToSeconds(cookTimeHhMin) + convertMinutesToSeconds(cookTimeMmMin)) <=
                (convertHoursToSeconds(cookTimeHhMax) + convertMinutesToSeconds(cookTimeMmMax))
    }

    // lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // Throws ClassCastException if the host context is not an Activity.
        localActivityContext = context as Activity
    }

    /**
     * Inflates with attachToRoot false; the root returned here becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        filterBinding = RecipeFilterByDialogBinding.inflate(inflater, container, false)
        initView()
        initData()
        // Listeners are registered after initData, so filling the sliders does not depend on the
        // thumb callbacks.
        onClickListener()
        return filterBinding?.root
    }

    /**
     * Uses localActivityContext, which onAttach sets before the dialog is built. The empty
     * LinearLayout is only a placeholder; the fragment's own view from onCreateView is what the
     * user sees.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linearLayout = LinearLayout(activity)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(linearLayout)
        // A transparent window background together with MATCH_PARENT makes the content fill the
        // screen with no default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations =
            R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Runs on every dismiss: after Apply, from the close row, and from system dismissal such as
     * back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        isFilterOpen = false
        // Always passes true, whether or not filters were applied.
        dialogDismiss?.onDialogDismissed(true)
        super.onDismiss(dialog)
    }

    /**
     * v is dereferenced with !!, so a null view throws.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_apply_filters -> {
                // A failed validation saves nothing and keeps the dialog open, showing
                // validationErrorMsg. A pass clears the saved keys, applies and saves the filters,
                // then dismisses.
                if (validationFilters()) {
                    clearPreferencesWithoutSetttingData()
                    setApplyFilter()
                    dismiss()
                } else {
                    notifyError(localActivityContext, validationErrorMsg, notifyHeader)
                }
            }
            R.id.ll_clear_all_filters -> {
                // Resets the controls and saved keys but keeps the dialog open; the flag is set
                // after the reset, and Apply sets it back to false.
                setLlClearAllFilter()
                isClearFilterClicked = true
            }
            R.id.ll_dismiss_btn -> dismiss()
        }
    }

    /**
     * Two hours gives 7200 seconds.
     */
    private fun convertHoursToSeconds(hours: Long): Long {
        return hours * 60 * 60
    }

    /**
     * Ninety minutes gives 5400 seconds.
     */
    private fun convertMinutesToSeconds(minutes: Long): Long {
        return minutes * 60
    }
}
