/*
 * Stores and reads favourite products in the favorite_list table through Room. Every method runs
 * as a suspending call through CoroutinesRoom.execute and completes through the Continuation it is
 * given. Writes go through two paths. One is an insert adapter that flattens a FavouritesModel,
 * including its nested weekly ad flyer kept in shoppingFlyer_ prefixed columns, into one
 * 58-placeholder INSERT OR REPLACE. The other is three reusable statements that update or delete
 * rows by productCode. Reads rebuild models column by column; the full read also joins
 * shopping_list on productCode. The methods share only the database handle, the two converters and
 * the prepared statements built once in the constructor.
 */
package com.weldevik.storage.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.models.FavouritesModel;
import com.weldevik.models.WeeklyAdFlyerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of FavouriteDAO. The insert adapter and the statement wrappers are
 * created once in the constructor, and every DAO method reuses them against the same RoomDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDAO_Impl implements FavouriteDAO {
  // Database that every method runs its transactions and queries on. It is also handed to the
  // insert adapter and to each statement wrapper, so all writes go to the same database.
  private final RoomDatabase __db;

  // Turns one FavouritesModel into the bound values of the INSERT OR REPLACE. Both
  // insertFavouritesList and insertFavouriteItem share it, so a column change needs updating only
  // in its createQuery and bind.
  private final EntityInsertionAdapter<FavouritesModel> __insertionAdapterOfFavouritesModel;

  // Converts the two BigDecimal price fields to stored strings when binding, and back to
  // BigDecimal when reading in getAllFavouriteItems. The same instance serves both directions.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Converts the flyer page list to a string for its column on insert, and back when the flyer is
  // rebuilt on read.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  // Wrapper for the UPDATE that sets watchListItemId by productCode. Each use must acquire a
  // statement, bind, execute and then release it, as updateFavourite does.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

  // Wrapper for the unconditional DELETE used by clearFavouriteList. It has no parameters, so
  // nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfClearFavouriteList;

  // Wrapper for the DELETE by productCode used by deleteFavouriteItem. The statement is acquired
  // and released around each call in the same way as the update.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavouriteItem;

  // Wires the insert adapter and the three statement wrappers to the given database. Each
  // createQuery only returns SQL text, so constructing this object runs no SQL.
  public FavouriteDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must stay in step. The n-th column named in the
    // INSERT is filled by bind at placeholder n.
    this.__insertionAdapterOfFavouritesModel = new EntityInsertionAdapter<FavouritesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order fixes the placeholder numbers used in bind. For example, couponCount is 1,
        // productCode is 8, watchListItemId is 30, and the sixteen flyer columns take 43 to 58,
        // giving 58 in all. With OR REPLACE, a new row that clashes on a unique or primary key
        // deletes the old row instead of failing, so saving a favourite again overwrites it.
        return "INSERT OR REPLACE INTO `favorite_list` (`couponCount`,`price`,`detailsImagePath`,`detailsTextPath`,`priceId`,`storeProductId`,`productId`,`productCode`,`merchandisesubcategorycode`,`name`,`aisle`,`aisleId`,`title`,`priceLabel`,`minQuantity`,`minQuantityPrice`,`quantity`,`priceInfoQuantity`,`quantityPrice`,`defaultQuantity`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`merchandiseCategoryName`,`oldPriceLabel`,`watchListItemId`,`expirationTimestamp`,`expirationStoreTimestamp`,`shoppingListItemId`,`customerId`,`checkedByCustomerId`,`mapPath`,`minQuantitySavings`,`quantitySavings`,`loyaltyReward`,`storePromotionId`,`score`,`targetShoppingListItemId`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one model in column order. Each nullable string or boxed value is checked and bound
      // as SQL NULL when absent, instead of being passed to bindString or bindLong. Primitive
      // getters such as getPriceId are bound directly, because they cannot be null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FavouritesModel value) {
        stmt.bindLong(1, value.getCouponCount());
        if (value.getPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrice());
        }
        if (value.getDetailsImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetailsImagePath());
        }
        if (value.getDetailsTextPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetailsTextPath());
        }
        stmt.bindLong(5, value.getPriceId());
        stmt.bindLong(6, value.getStoreProductId());
        stmt.bindLong(7, value.getProductId());
        if (value.getProductCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCode());
        }
        if (value.getMerchandiseSubCategoryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchandiseSubCategoryCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getAisle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAisle());
        }
        stmt.bindLong(12, value.getAisleId());
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getPriceLabel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriceLabel());
        }
        stmt.bindLong(15, value.getMinQuantity());
        // The BigDecimal price goes through the converter, and whatever string it returns is
        // stored. A null result is stored as NULL. The read side runs toBigDecimalValue on the
        // same column, so both directions must agree on the format.
        final String _tmp = __bigDecimalConverter.toStringValue(value.getMinQuantityPrice());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        stmt.bindLong(17, value.getQuantity());
        stmt.bindLong(18, value.getPriceInfoQuantity());
        // Second BigDecimal column, handled the same way as minQuantityPrice at placeholder 19.
        final String _tmp_1 = __bigDecimalConverter.toStringValue(value.getQuantityPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        stmt.bindLong(20, value.getDefaultQuantity());
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategorySortKey());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAisleSortKey());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMediaPath());
        }
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDetailMediaPath());
        }
        if (value.getDetailTextMediaPath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDetailTextMediaPath());
        }
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMerchandiseCategoryCode());
        }
        stmt.bindLong(27, value.getMerchandiseCategoryId());
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMerchandiseCategoryName());
        }
        if (value.getOldPriceLabel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOldPriceLabel());
        }
        stmt.bindLong(30, value.getWatchListItemId());
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExpirationTimestamp());
        }
        if (value.getExpirationStoreTimestamp() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getExpirationStoreTimestamp());
        }
        stmt.bindLong(33, value.getShoppingListItemId());
        stmt.bindLong(34, value.getCustomerId());
        // checkedByCustomerId is a boxed Long, so unlike customerId and the other ids it can be
        // stored as NULL. getAllFavouriteItems reads it back through an isNull check.
        if (value.getCheckedByCustomerId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getCheckedByCustomerId());
        }
        if (value.getMapPath() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMapPath());
        }
        // The two savings amounts and the score are bound as doubles directly. Only the BigDecimal
        // prices go through the string converter.
        stmt.bindDouble(37, value.getMinQuantitySavings());
        stmt.bindDouble(38, value.getQuantitySavings());
        if (value.getLoyaltyReward() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLoyaltyReward());
        }
        stmt.bindLong(40, value.getStorePromotionId());
        stmt.bindDouble(41, value.getScore());
        stmt.bindLong(42, value.getTargetShoppingListItemId());
        // The flyer lives in the same row rather than a separate table. When the model has one,
        // its fields fill placeholders 43 to 58. When it has none, all sixteen are bound as NULL,
        // which is exactly the state the reader treats as no flyer.
        final WeeklyAdFlyerModel _tmpWeeklyAdFlyer = value.getWeeklyAdFlyer();
        if (_tmpWeeklyAdFlyer != null) {
          stmt.bindLong(43, _tmpWeeklyAdFlyer.getStorePromotionGroupId());
          // The boolean is stored as an integer, 1 for true and 0 for false. The reader turns any
          // non-zero value back into true.
          final int _tmp_2 = _tmpWeeklyAdFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(44, _tmp_2);
          if (_tmpWeeklyAdFlyer.getDescription() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpWeeklyAdFlyer.getDescription());
          }
          if (_tmpWeeklyAdFlyer.getRules() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpWeeklyAdFlyer.getRules());
          }
          if (_tmpWeeklyAdFlyer.getStartDate() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpWeeklyAdFlyer.getStartDate());
          }
          if (_tmpWeeklyAdFlyer.getEndDate() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpWeeklyAdFlyer.getEndDate());
          }
          // The page list is stored as the converter's string form. A null string from the
          // converter becomes NULL in shoppingFlyer_pageList.
          final String _tmp_3 = __jsonArrayConverter.toString(_tmpWeeklyAdFlyer.getPageList());
          if (_tmp_3 == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmp_3);
          }
          stmt.bindLong(50, _tmpWeeklyAdFlyer.getAdFlyerPageNumber());
          stmt.bindLong(51, _tmpWeeklyAdFlyer.getAdFlyerPosition());
          if (_tmpWeeklyAdFlyer.getAdFlyerTypeName() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpWeeklyAdFlyer.getAdFlyerTypeName());
          }
          stmt.bindLong(53, _tmpWeeklyAdFlyer.getAdFlyerTypeId());
          stmt.bindLong(54, _tmpWeeklyAdFlyer.getWeeklyAdFlyerId());
          if (_tmpWeeklyAdFlyer.getWeeklyAdFlyerCode() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpWeeklyAdFlyer.getWeeklyAdFlyerCode());
          }
          if (_tmpWeeklyAdFlyer.getName() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpWeeklyAdFlyer.getName());
          }
          if (_tmpWeeklyAdFlyer.getMediaPath() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpWeeklyAdFlyer.getMediaPath());
          }
          if (_tmpWeeklyAdFlyer.getAdFlyerShareableLink() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpWeeklyAdFlyer.getAdFlyerShareableLink());
          }
        } else {
          // Every flyer placeholder is set to NULL here. getAllFavouriteItems rebuilds a flyer
          // only when at least one of these sixteen columns is non-null, so a favourite saved
          // without a flyer reads back with a null flyer.
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
        }
      }
    };
    // UPDATE that changes only watchListItemId and leaves all other columns of the matching rows
    // untouched.
    this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // productCode selects the rows. Every favourite row with that code gets the same
        // watchListItemId, and a code with no rows changes nothing without raising an error.
        final String _query = "UPDATE favorite_list SET watchListItemId=? WHERE productCode=?";
        return _query;
      }
    };
    // DELETE without a WHERE clause, so running it empties favorite_list entirely. shopping_list
    // is not touched.
    this.__preparedStmtOfClearFavouriteList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favorite_list";
        return _query;
      }
    };
    // DELETE keyed by productCode, which removes every favourite row carrying that code.
    this.__preparedStmtOfDeleteFavouriteItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favorite_list WHERE productCode=?";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so an exception from any item rolls back the
  // ones already written. An empty list runs an empty transaction and stores nothing. Items that
  // clash with each other resolve through REPLACE in list order, so a later item overwrites an
  // earlier one with the same key.
  @Override
  public Object insertFavouritesList(final ArrayList<FavouritesModel> favouritesItems,
      final Continuation<? super Unit> continuation) {
    // The true argument tells CoroutinesRoom that the callable opens its own transaction, unlike
    // the reads below, which pass false.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was reached
        // first. If insert throws, the transaction is rolled back and the exception reaches the
        // caller through the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavouritesModel.insert(favouritesItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-item form of insertFavouritesList. It uses the same adapter and the same transaction
  // pattern, so replace-on-conflict behaves identically.
  @Override
  public Object insertFavouriteItem(final FavouritesModel favouritesItems,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert binds this one model through the adapter's bind and executes it once.
          __insertionAdapterOfFavouritesModel.insert(favouritesItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets watchListItemId on the favourite rows whose productCode matches. The result is Unit, so
  // callers cannot see how many rows changed.
  @Override
  public Object updateFavourite(final long watchListItemId, final String productCode,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Parameters are bound before the transaction opens. The statement is released in finally
        // after endTransaction, so it goes back for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, watchListItemId);
        _argIndex = 2;
        // A null productCode binds NULL. In SQL, productCode=NULL is never true, so the update
        // then changes no rows.
        if (productCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productCode);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of changed rows, but that count is not passed
          // back from this method.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFavourite.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties favorite_list inside a transaction. Acquiring and releasing the shared statement
  // follows the same order as the update.
  @Override
  public Object clearFavouriteList(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound because the DELETE has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavouriteList.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearFavouriteList.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the favourite rows for one productCode. A code with no rows, or a null code, deletes
  // nothing.
  @Override
  public Object deleteFavouriteItem(final String productCode,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavouriteItem.acquire();
        int _argIndex = 1;
        // Binding NULL makes the WHERE clause false for every row, so a null productCode leaves
        // the table unchanged.
        if (productCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFavouriteItem.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every favourite, with shopping list data merged from shopping_list by productCode.
  // With a LEFT JOIN, favourites absent from the shopping list still appear, and their sl columns
  // are NULL. A favourite that matches two shopping_list rows appears twice in the result.
  @Override
  public Object getAllFavouriteItems(
      final Continuation<? super List<FavouritesModel>> continuation) {
    final String _sql = "SELECT fl.*, sl.shoppingListItemId, sl.quantity FROM favorite_list fl LEFT JOIN shopping_list sl ON fl.productCode = sl.productCode";
    // Takes a pooled query object with zero bind arguments. It is returned to the pool in the
    // callable's finally block, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Links the query to the coroutine, so cancelling the caller can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction wraps this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavouritesModel>>() {
      @Override
      @NonNull
      public List<FavouritesModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up once by name before the loop. A name missing from
          // the result makes this call throw before any row is read, so renaming a column requires
          // changing these strings.
          final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
          final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
          final int _cursorIndexOfPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceId");
          final int _cursorIndexOfStoreProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfMerchandiseSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandisesubcategorycode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
          final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantityPrice");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoQuantity");
          final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrice");
          final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
          final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
          final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
          final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
          final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
          final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceLabel");
          final int _cursorIndexOfWatchListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
          final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
          final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
          final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCheckedByCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedByCustomerId");
          final int _cursorIndexOfMapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPath");
          final int _cursorIndexOfMinQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantitySavings");
          final int _cursorIndexOfQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "quantitySavings");
          final int _cursorIndexOfLoyaltyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyReward");
          final int _cursorIndexOfStorePromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionId");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
          // Flyer columns carry the shoppingFlyer_ prefix. That is why the flyer's name and
          // mediaPath use the separate _1 index variables instead of the favourite's own name and
          // mediaPath.
          final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
          final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
          final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
          final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
          final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
          final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
          final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
          final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
          final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
          final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
          final int _cursorIndexOfMediaPath_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
          final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
          // Support for JOIN query
          final int _cursorIndexOfShoppingListItemId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          final int _cursorIndexOfQuantity2 = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");

          // Sized to the row count up front. An empty table yields an empty list rather than null.
          final List<FavouritesModel> _result = new ArrayList<FavouritesModel>(_cursor.getCount());
          // moveToNext starts before the first row, so a cursor with no rows skips the loop
          // entirely.
          while (_cursor.moveToNext()) {
            final FavouritesModel _item;
            final WeeklyAdFlyerModel _tmpWeeklyAdFlyer;
            // A flyer is created only when at least one of its sixteen columns is non-null. A row
            // saved without a flyer has all of them NULL, so its flyer stays null. If just one
            // column is set, for example shoppingFlyer_name, a flyer is still built, and its other
            // string fields are read back as null.
            if (!(_cursor.isNull(_cursorIndexOfStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfHasStorePromotions) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRules) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPageList) && _cursor.isNull(_cursorIndexOfAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfAdFlyerPosition) && _cursor.isNull(_cursorIndexOfAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfMediaPath_1) && _cursor.isNull(_cursorIndexOfAdFlyerShareableLink))) {
              _tmpWeeklyAdFlyer = new WeeklyAdFlyerModel();
              final long _tmpStorePromotionGroupId;
              _tmpStorePromotionGroupId = _cursor.getLong(_cursorIndexOfStorePromotionGroupId);
              _tmpWeeklyAdFlyer.setStorePromotionGroupId(_tmpStorePromotionGroupId);
              final boolean _tmpHasStorePromotions;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
              // Any non-zero stored integer reads as true. So 1 becomes true and 0 becomes false,
              // which mirrors the 1 or 0 written in bind.
              _tmpHasStorePromotions = _tmp != 0;
              _tmpWeeklyAdFlyer.setHasStorePromotions(_tmpHasStorePromotions);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpWeeklyAdFlyer.setDescription(_tmpDescription);
              final String _tmpRules;
              if (_cursor.isNull(_cursorIndexOfRules)) {
                _tmpRules = null;
              } else {
                _tmpRules = _cursor.getString(_cursorIndexOfRules);
              }
              _tmpWeeklyAdFlyer.setRules(_tmpRules);
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              }
              _tmpWeeklyAdFlyer.setStartDate(_tmpStartDate);
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              }
              _tmpWeeklyAdFlyer.setEndDate(_tmpEndDate);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPageList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfPageList);
              }
              // The stored string, or null for a NULL column, is handed to the converter. What the
              // flyer receives for null is whatever toJsonArray returns.
              _tmpWeeklyAdFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
              final int _tmpAdFlyerPageNumber;
              _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfAdFlyerPageNumber);
              _tmpWeeklyAdFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
              final int _tmpAdFlyerPosition;
              _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfAdFlyerPosition);
              _tmpWeeklyAdFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
              final String _tmpAdFlyerTypeName;
              if (_cursor.isNull(_cursorIndexOfAdFlyerTypeName)) {
                _tmpAdFlyerTypeName = null;
              } else {
                _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfAdFlyerTypeName);
              }
              _tmpWeeklyAdFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
              final int _tmpAdFlyerTypeId;
              _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfAdFlyerTypeId);
              _tmpWeeklyAdFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
              final long _tmpWeeklyAdFlyerId;
              _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerId);
              _tmpWeeklyAdFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
              final String _tmpWeeklyAdFlyerCode;
              if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode)) {
                _tmpWeeklyAdFlyerCode = null;
              } else {
                _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode);
              }
              _tmpWeeklyAdFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpWeeklyAdFlyer.setName(_tmpName);
              final String _tmpMediaPath;
              if (_cursor.isNull(_cursorIndexOfMediaPath_1)) {
                _tmpMediaPath = null;
              } else {
                _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath_1);
              }
              _tmpWeeklyAdFlyer.setMediaPath(_tmpMediaPath);
              final String _tmpAdFlyerShareableLink;
              if (_cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
                _tmpAdFlyerShareableLink = null;
              } else {
                _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfAdFlyerShareableLink);
              }
              _tmpWeeklyAdFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
            } else {
              _tmpWeeklyAdFlyer = null;
            }
            // The favourite itself is always created, whatever the flyer columns hold. Each field
            // is copied through its setter, with string columns checked for NULL first.
            _item = new FavouritesModel();
            final int _tmpCouponCount;
            _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
            _item.setCouponCount(_tmpCouponCount);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpDetailsImagePath;
            if (_cursor.isNull(_cursorIndexOfDetailsImagePath)) {
              _tmpDetailsImagePath = null;
            } else {
              _tmpDetailsImagePath = _cursor.getString(_cursorIndexOfDetailsImagePath);
            }
            _item.setDetailsImagePath(_tmpDetailsImagePath);
            final String _tmpDetailsTextPath;
            if (_cursor.isNull(_cursorIndexOfDetailsTextPath)) {
              _tmpDetailsTextPath = null;
            } else {
              _tmpDetailsTextPath = _cursor.getString(_cursorIndexOfDetailsTextPath);
            }
            _item.setDetailsTextPath(_tmpDetailsTextPath);
            final long _tmpPriceId;
            _tmpPriceId = _cursor.getLong(_cursorIndexOfPriceId);
            _item.setPriceId(_tmpPriceId);
            final long _tmpStoreProductId;
            _tmpStoreProductId = _cursor.getLong(_cursorIndexOfStoreProductId);
            _item.setStoreProductId(_tmpStoreProductId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            final String _tmpProductCode;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            _item.setProductCode(_tmpProductCode);
            final String _tmpMerchandiseSubCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseSubCategoryCode)) {
              _tmpMerchandiseSubCategoryCode = null;
            } else {
              _tmpMerchandiseSubCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseSubCategoryCode);
            }
            _item.setMerchandiseSubCategoryCode(_tmpMerchandiseSubCategoryCode);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_2);
            final String _tmpAisle;
            if (_cursor.isNull(_cursorIndexOfAisle)) {
              _tmpAisle = null;
            } else {
              _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
            }
            _item.setAisle(_tmpAisle);
            final int _tmpAisleId;
            _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
            _item.setAisleId(_tmpAisleId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            _item.setPriceLabel(_tmpPriceLabel);
            final int _tmpMinQuantity;
            _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
            _item.setMinQuantity(_tmpMinQuantity);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMinQuantityPrice);
            }
            // Stored price strings go back through the same converter used on insert. A NULL
            // column passes null to toBigDecimalValue.
            _item.setMinQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_2));
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final int _tmpPriceInfoQuantity;
            _tmpPriceInfoQuantity = _cursor.getInt(_cursorIndexOfPriceInfoQuantity);
            _item.setPriceInfoQuantity(_tmpPriceInfoQuantity);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuantityPrice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuantityPrice);
            }
            // Same conversion for quantityPrice as for minQuantityPrice above.
            _item.setQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_3));
            final int _tmpDefaultQuantity;
            _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
            _item.setDefaultQuantity(_tmpDefaultQuantity);
            final String _tmpCategorySortKey;
            if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
              _tmpCategorySortKey = null;
            } else {
              _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
            }
            _item.setCategorySortKey(_tmpCategorySortKey);
            final String _tmpAisleSortKey;
            if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
              _tmpAisleSortKey = null;
            } else {
              _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
            }
            _item.setAisleSortKey(_tmpAisleSortKey);
            final String _tmpMediaPath_1;
            if (_cursor.isNull(_cursorIndexOfMediaPath)) {
              _tmpMediaPath_1 = null;
            } else {
              _tmpMediaPath_1 = _cursor.getString(_cursorIndexOfMediaPath);
            }
            _item.setMediaPath(_tmpMediaPath_1);
            final String _tmpDetailMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
              _tmpDetailMediaPath = null;
            } else {
              _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
            }
            _item.setDetailMediaPath(_tmpDetailMediaPath);
            final String _tmpDetailTextMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
              _tmpDetailTextMediaPath = null;
            } else {
              _tmpDetailTextMediaPath = _cursor.getString(_cursorIndexOfDetailTextMediaPath);
            }
            _item.setDetailTextMediaPath(_tmpDetailTextMediaPath);
            final String _tmpMerchandiseCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
              _tmpMerchandiseCategoryCode = null;
            } else {
              _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
            }
            _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
            final long _tmpMerchandiseCategoryId;
            _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
            _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
            final String _tmpMerchandiseCategoryName;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
              _tmpMerchandiseCategoryName = null;
            } else {
              _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
            }
            _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
            final String _tmpOldPriceLabel;
            if (_cursor.isNull(_cursorIndexOfOldPriceLabel)) {
              _tmpOldPriceLabel = null;
            } else {
              _tmpOldPriceLabel = _cursor.getString(_cursorIndexOfOldPriceLabel);
            }
            _item.setOldPriceLabel(_tmpOldPriceLabel);
            final long _tmpWatchListItemId;
            _tmpWatchListItemId = _cursor.getLong(_cursorIndexOfWatchListItemId);
            _item.setWatchListItemId(_tmpWatchListItemId);
            final String _tmpExpirationTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
              _tmpExpirationTimestamp = null;
            } else {
              _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
            }
            _item.setExpirationTimestamp(_tmpExpirationTimestamp);
            final String _tmpExpirationStoreTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
              _tmpExpirationStoreTimestamp = null;
            } else {
              _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
            }
            _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
            // Overwritten below by the joined shopping list value
            _item.setShoppingListItemId(_cursor.getLong(_cursorIndexOfShoppingListItemId));
            _item.setCustomerId(_cursor.getLong(_cursorIndexOfCustomerId));
            final Long _tmpCheckedByCustomerId;
            if (_cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
              _tmpCheckedByCustomerId = null;
            } else {
              _tmpCheckedByCustomerId = _cursor.getLong(_cursorIndexOfCheckedByCustomerId);
            }
            // checkedByCustomerId is kept as a boxed Long, so a NULL column stays null on the
            // model instead of becoming a number.
            _item.setCheckedByCustomerId(_tmpCheckedByCustomerId);
            final String _tmpMapPath;
            if (_cursor.isNull(_cursorIndexOfMapPath)) {
              _tmpMapPath = null;
            } else {
              _tmpMapPath = _cursor.getString(_cursorIndexOfMapPath);
            }
            _item.setMapPath(_tmpMapPath);
            final double _tmpMinQuantitySavings;
            _tmpMinQuantitySavings = _cursor.getDouble(_cursorIndexOfMinQuantitySavings);
            _item.setMinQuantitySavings(_tmpMinQuantitySavings);
            final double _tmpQuantitySavings;
            _tmpQuantitySavings = _cursor.getDouble(_cursorIndexOfQuantitySavings);
            _item.setQuantitySavings(_tmpQuantitySavings);
            final String _tmpLoyaltyReward;
            if (_cursor.isNull(_cursorIndexOfLoyaltyReward)) {
              _tmpLoyaltyReward = null;
            } else {
              _tmpLoyaltyReward = _cursor.getString(_cursorIndexOfLoyaltyReward);
            }
            _item.setLoyaltyReward(_tmpLoyaltyReward);
            final long _tmpStorePromotionId;
            _tmpStorePromotionId = _cursor.getLong(_cursorIndexOfStorePromotionId);
            _item.setStorePromotionId(_tmpStorePromotionId);
            final double _tmpScore;
            _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
            final long _tmpTargetShoppingListItemId;
            _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
            _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
            // Override with the joined shopping list values
            _item.setShoppingListItemId(_cursor.getLong(_cursorIndexOfShoppingListItemId2));
            _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity2));
            // The flyer is attached last. It is null when its columns were all NULL, as decided
            // before the model was built.
            _item.setWeeklyAdFlyer(_tmpWeeklyAdFlyer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run whether mapping finished or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the watchListItemId of the first favourite row with this productCode. It returns null
  // when no row matches or the stored value is NULL. With no ORDER BY, which row comes first among
  // several with the same code is not fixed.
  @Override
  public Object searchWatchListItem(final String productCode,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT watchListItemId FROM favorite_list WHERE productCode=?";
    // One placeholder. It is bound here, before execute, so the callable only runs the
    // already-bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productCode binds NULL, which matches no row, so the result is then null.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first row's single column is read. An empty cursor gives null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts favourite rows with this productCode, for example 0 when the product is not a favourite
  // and 2 when two rows share the code. count(*) always yields exactly one row, so a missing
  // product gives 0 rather than an empty cursor.
  @Override
  public Object searchWatchListProduct(final String productCode,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT count(*) FROM favorite_list WHERE productCode=?";
    // One placeholder for productCode. It is bound before execute, as in searchWatchListItem.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null code makes the count 0, since productCode=NULL matches no row.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // Read-only query with no transaction. The cursor and the pooled statement are freed in
        // the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters supplied from outside. The BigDecimal and
  // page-list converters it uses are created by the class itself as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
