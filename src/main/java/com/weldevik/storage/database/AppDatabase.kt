/*
 * Defines the app's Room database over nine entity tables, with the listed converter classes
 * turning nested objects and string lists into stored columns, and hands out one shared instance.
 * Callers get that instance from getDatabase, which builds it lazily under a lock, then reach each
 * table through its DAO accessor. clearAppData empties tables one DAO at a time on that instance.
 * destroyInstance only drops the cached reference, so the next getDatabase call builds a new one.
 */
package com.weldevik.storage.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.weldevik.logger.Logger
import com.weldevik.models.AisleModel
import com.weldevik.models.CategoryModel
import com.weldevik.models.CouponModel
import com.weldevik.models.FavouritesModel
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.FuelProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StorePromotionModel
import com.weldevik.models.WeeklyAdFlyerModel
import java.util.concurrent.Executors

/**
 * With exportSchema false and fallbackToDestructiveMigration below, raising the version without a
 * migration drops and recreates the tables, so stored rows are lost.
 */
@Database(
    entities = [CouponModel::class, FuelProductModel::class, StorePromotionModel::class, FlyerProductModel::class, WeeklyAdFlyerModel::class,
        FavouritesModel::class, CategoryModel::class, AisleModel::class, ShoppingItem::class],
    version = 16,
    exportSchema = false
)
@TypeConverters(
    FlyerConverter::class, StorePromotionConverter::class, FuelProductConverter::class,
    CouponConverter::class, ShoppingListConverter::class, Converters::class
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun couponDAO(): CouponDAO
    abstract fun genericProductDAO(): GenericProductsDAO
    abstract fun fuelProductDAO(): FuelProductsDAO
    abstract fun flyerProductsDAO(): FlyerProductsDAO
    abstract fun flyerDAO(): FlyerDAO
    abstract fun categoryDAO(): CategoryDAO
    abstract fun aisleDAO(): AisleDAO
    abstract fun favouriteDAO(): FavouriteDAO
    abstract fun shoppingDAO(): ShoppingDAO
    abstract fun storePromotionDAO(): StorePromotionDAO

    companion object {
        /**
         * Volatile makes a write made under the lock visible to threads doing the unlocked first
         * null check.
         */
        @Volatile
        private var appDatabase: AppDatabase? = null
        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops a thread that waited on the lock from building a second instance. The
         * application context is used so the instance does not keep an Activity alive.
         */
        fun getDatabase(context: Context): AppDatabase {
            if (appDatabase == null) {
                synchronized(AppDatabase::class.java) {
                    if (appDatabase == null) {
                        appDatabase = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java, DATABASE_NAME
                        )
                            // Logs every executed statement with its bound arguments
                            .setQueryCallback(
                                { sqlQuery, bindArgs ->
                                    Logger.d("AppDatabase", "sqlQuery: $sqlQuery\nbindArgs:$bindArgs")
                                }, Executors.newSingleThreadExecutor()
                            )
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return appDatabase!!
        }

        /**
         * Does not close the database; it only clears the cached reference.
         */
        fun destroyInstance() {
            appDatabase = null
        }

        /**
         * Each clear is a separate suspend call, not one transaction, so an exception partway
         * leaves the earlier tables already emptied.
         */
        suspend fun clearAppData(context: Context) {
            AppDatabase.getDatabase(context).apply {
                couponDAO().clearCoupons()
                shoppingDAO().clearShoppingList()
                flyerDAO().clearFlyers()
                flyerProductsDAO().clearFlyerProducts()
                storePromotionDAO().clearPromotions()
                fuelProductDAO().clearFuelProducts()
                categoryDAO().clearCategories()
                aisleDAO().clearAisles()
                favouriteDAO().clearFavouriteList()
            }
        }

        /**
         * File name Room uses for the on-disk database.
         */
        private const val DATABASE_NAME = "harpsFood_local"
    }
}
