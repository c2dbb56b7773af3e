/*
 * Carries a full recipe, covering identity, text, media paths, timings, ranking, a coupon link,
 * nutrition counts and nested lists of instructions, tags, ingredients and content entries, and
 * moves it across Android Parcels. writeToParcel and the parcel constructor share one fixed
 * sequence of scalars and lists, and CREATOR is the entry point that calls the constructor. Tags,
 * ingredients and contents are written as typed lists and rebuilt through the CREATOR of their own
 * classes, so those classes take part in the same parcel round trip.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class RecipesModel : Parcelable {
    var recipeId: Long = 0
    var recipeCode: String? = null
    var name: String? = null
    var description: String? = null
    var mediaPath: String? = null
    var detailImageMediaPath: String? = null
    var source: String? = null
    var author: String? = null
    var servings: String? = null
    /**
     * The text timings sit beside the numeric cookTimeSeconds and prepTimeSeconds, and nothing
     * here derives one form from the other.
     */
    var prepTime: String? = null
    var cookTime: String? = null
    var serveWith: String? = null
    var rank: Long = 0
    var score: Long = 0
    var watchListItemId: String? = null
    var couponId: Long = 0
    var couponTitle: String? = null
    var ingredientCount: Long = 0
    var calories: Long = 0
    var contentsHTML: String?=null
    var cookTimeSeconds: Long = 0
    var prepTimeSeconds: Long = 0
    /**
     * These lists may be null, and writeStringList or writeTypedList records a null list, which
     * createStringArrayList or createTypedArrayList then returns as null, so null survives a round
     * trip.
     */
    var instructions: ArrayList<String>? = null
    var tags:ArrayList<RecipeTagsModel>?=null
    var recipeTags: ArrayList<String>? = null
    var ingredients: ArrayList<IngredientsModel>? = null
    var contents: ArrayList<ContentsModel>? = null




    /**
     * Reads a long and eleven strings first, from recipeId through serveWith, then follows
     * writeToParcel step for step. A read that is skipped or moved shifts every later value into
     * the wrong field.
     */
    protected constructor(`in`: Parcel) {
        recipeId = `in`.readLong()
        recipeCode = `in`.readString()
        name = `in`.readString()
        description = `in`.readString()
        mediaPath = `in`.readString()
        detailImageMediaPath = `in`.readString()
        source = `in`.readString()
        author = `in`.readString()
        servings = `in`.readString()
        prepTime = `in`.readString()
        cookTime = `in`.readString()
        serveWith = `in`.readString()
        // instructions is read between serveWith and rank, away from where it is declared, because
        // that is its slot in writeToParcel.
        instructions = `in`.createStringArrayList()
        rank = `in`.readLong()
        score = `in`.readLong()
        watchListItemId = `in`.readString()
        couponId = `in`.readLong()
        couponTitle = `in`.readString()
        // Each element is rebuilt through its own class's CREATOR, so that class's writeToParcel
        // sets the layout of every element.
        tags = `in`.createTypedArrayList(RecipeTagsModel.CREATOR)
        ingredients = `in`.createTypedArrayList(IngredientsModel.CREATOR)
        ingredientCount = `in`.readLong()
        calories = `in`.readLong()
        contents = `in`.createTypedArrayList(ContentsModel.CREATOR)
        contentsHTML = `in`.readString()
        recipeTags = `in`.createStringArrayList()
        cookTimeSeconds = `in`.readLong()
        prepTimeSeconds = `in`.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(recipeId)
        dest.writeString(recipeCode)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(mediaPath)
        dest.writeString(detailImageMediaPath)
        dest.writeString(source)
        dest.writeString(author)
        dest.writeString(servings)
        dest.writeString(prepTime)
        dest.writeString(cookTime)
        dest.writeString(serveWith)
        dest.writeStringList(instructions)
        dest.writeLong(rank)
        dest.writeLong(score)
        dest.writeString(watchListItemId)
        dest.writeLong(couponId)
        dest.writeString(couponTitle)
        dest.writeTypedList(tags)
        dest.writeTypedList(ingredients)
        dest.writeLong(ingredientCount)
        dest.writeLong(calories)
        dest.writeTypedList(contents)
        dest.writeString(contentsHTML)
        dest.writeStringList(recipeTags)
        dest.writeLong(cookTimeSeconds)
        dest.writeLong(prepTimeSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists print through their own toString, and the contents list appears under the label
     * contentsList.
     */
    override fun toString(): String {
        return "RecipesBean{" +
                "recipeId=" + recipeId +
                ", recipeCode='" + recipeCode + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", mediaPath='" + mediaPath + '\''.toString() +
                ", detailImageMediaPath='" + detailImageMediaPath + '\''.toString() +
                ", source='" + source + '\''.toString() +
                ", author='" + author + '\''.toString() +
                ", servings='" + servings + '\''.toString() +
                ", prepTime='" + prepTime + '\''.toString() +
                ", cookTime='" + cookTime + '\''.toString() +
                ", serveWith='" + serveWith + '\''.toString() +
                ", instructions=" + instructions +
                ", rank=" + rank +
                ", score=" + score +
                ", watchListItemId='" + watchListItemId + '\''.toString() +
                ", couponId=" + couponId +
                ", couponTitle='" + couponTitle + '\''.toString() +
                ", tags=" + tags +
                ", ingredients=" + ingredients +
                ", ingredientCount=" + ingredientCount +
                ", calories=" + calories +
                ", contentsList=" + contents +
                ", contentsHTML='" + contentsHTML + '\''.toString() +
                ", recipeTags=" + recipeTags +
                ", cookTimeSeconds=" + cookTimeSeconds +
                ", prepTimeSeconds=" + prepTimeSeconds +
                '}'.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipesModel> = object : Parcelable.Creator<RecipesModel> {
            override fun createFromParcel(`in`: Parcel): RecipesModel {
                return RecipesModel(`in`)
            }

            override fun newArray(size: Int): Array<RecipesModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
