/*
 * Keeps CouponModel rows in the coupon_list table through Room and reads them back for the coupon
 * screens. Each write (insert, clear, activation update) runs inside its own transaction on
 * CoroutinesRoom.execute. Each read binds its arguments into a RoomSQLiteQuery, walks a cursor
 * under a cancellation signal and releases the query in a finally block. Every read that returns
 * coupons adds a correlated subquery on shopping_list named shoppingListItemId, and all of them
 * turn rows into objects through one converter that matches columns by name. List fields are
 * stored as text through Converters and a TagArrayConverter owned by this class.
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

import com.weldevik.models.CouponModel;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each CouponDAO method is a suspend function seen from Java, so it takes the Continuation and
 * returns whatever CoroutinesRoom.execute returns, not the result itself. The statements built in
 * the constructor are shared by all calls on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponDAO_Impl implements CouponDAO {
  // Database that every query runs on and whose transactions wrap the writes.
  private final RoomDatabase __db;

  // Writes a whole CouponModel with the 29-column INSERT OR REPLACE; built once in the constructor
  // and reused for each insert.
  private final EntityInsertionAdapter<CouponModel> __insertionAdapterOfCouponModel;

  // One instance serves both the binding of tags on insert and the rebuilding of tags from a
  // cursor, so stored and read text use the same format.
  private final TagArrayConverter __tagArrayConverter = new TagArrayConverter();

  // Reusable DELETE of the whole table; each acquire is paired with a release so the statement can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClearCoupons;

  // This and the clip statement both set activatedTimestamp by couponId; their texts differ only
  // by a trailing space, so the two methods write the same change.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCoupon;

  private final SharedSQLiteStatement __preparedStmtOfClipCoupon;

  // Only builds the adapter and the three shared statements; no SQL runs here.
  public CouponDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponModel = new EntityInsertionAdapter<CouponModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders follow the column list, so bind below must use index n for the n-th column.
        // With OR REPLACE, a row that clashes with an existing one on a unique key or the primary
        // key replaces it, so inserting a coupon that is already stored overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `coupon_list` (`couponId`,`title`,`expirationTimestamp`,`expirationStoreTimestamp`,`isRedeemed`,`isActivated`,`categorySortKey`,`text2ClipCode`,`arrayOfProductCodes`,`rank`,`validLoyalty`,`mediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`detailMediaPath`,`name`,`merchandiseCategoryName`,`description`,`rules`,`activatedTimestamp`,`redemptionStoreTimestamp`,`hasProductCodes`,`couponClippable`,`campaignImpressionId`,`tags`,`timestamp`,`isClipCoupon`,`apptitle1`,`apptitle2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final CouponModel value) {
        // couponId is a primitive long and is always bound; each text column checks for null
        // first, because a null value goes through bindNull.
        stmt.bindLong(1, value.getCouponId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpirationTimestamp());
        }
        if (value.getExpirationStoreTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpirationStoreTimestamp());
        }
        // Plain boolean stored as 1 or 0: isRedeemed true binds 1.
        final int _tmp = value.isRedeemed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // A nullable Boolean keeps three states: null binds SQL NULL, false binds 0 and true binds
        // 1; the cursor converter maps them back the same way.
        final Integer _tmp_1 = value.isActivated() == null ? null : (value.isActivated() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySortKey());
        }
        if (value.getText2ClipCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getText2ClipCode());
        }
        // The product-code list becomes one string through Converters, and a null string from it
        // becomes SQL NULL. The substring searches in fetchCouponsForProductCode run on this
        // stored text.
        final String _tmp_2 = Converters.fromArrayList(value.getArrayOfProductCodes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRank());
        }
        // validLoyalty is a primitive boolean, so it never binds NULL.
        final int _tmp_3 = value.getValidLoyalty() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getMediaPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediaPath());
        }
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMerchandiseCategoryCode());
        }
        // merchandiseCategoryId, like couponId and campaignImpressionId, is bound as a plain long
        // with no null case.
        stmt.bindLong(14, value.getMerchandiseCategoryId());
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDetailMediaPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMerchandiseCategoryName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        if (value.getRules() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRules());
        }
        if (value.getActivatedTimestamp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getActivatedTimestamp());
        }
        if (value.getRedemptionStoreTimestamp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRedemptionStoreTimestamp());
        }
        // Same three-state mapping as isActivated, used here for hasProductCodes and below for
        // couponClippable.
        final Integer _tmp_4 = value.getHasProductCodes() == null ? null : (value.getHasProductCodes() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        final Integer _tmp_5 = value.getCouponClippable() == null ? null : (value.getCouponClippable() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_5);
        }
        stmt.bindLong(24, value.getCampaignImpressionId());
        // Tags become text through the instance converter. fetchTagCoupons and
        // fetchCouponByTagName read it with json_each and json_extract, so those queries match
        // only when this text is a JSON array whose elements carry a Tag field.
        final String _tmp_6 = __tagArrayConverter.toJson(value.getTags());
        if (_tmp_6 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_6);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTimestamp());
        }
        // isClipCoupon is stored as 1 or 0, like isRedeemed.
        final int _tmp_7 = value.isClipCoupon() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        if (value.getApptitle1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getApptitle1());
        }
        if (value.getApptitle2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getApptitle2());
        }
      }
    };
    // Deletes every row of coupon_list; used by clearCoupons.
    this.__preparedStmtOfClearCoupons = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM coupon_list";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCoupon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE coupon_list SET activatedTimestamp = ? WHERE couponId =?";
        return _query;
      }
    };
    this.__preparedStmtOfClipCoupon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE coupon_list SET activatedTimestamp = ? WHERE couponId =? ";
        return _query;
      }
    };
  }

  // Inserts all coupons in one write transaction. setTransactionSuccessful is reached only after
  // the last row, so if any row throws, endTransaction rolls back the whole batch: with 50 coupons
  // and a failure on the 30th, none of the 50 are kept and earlier replaced rows are restored.
  @Override
  public Object insertCoupons(final ArrayList<CouponModel> coupons,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCouponModel.insert(coupons);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally, so the transaction is closed on success and on exception alike.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Finds coupons whose stored product-code text contains productCode anywhere; the SQL wraps the
  // code in %, so the caller passes it bare.
  @Override
  public Object fetchCouponsForProductCode(final String productCode,
      final Continuation<? super List<CouponModel>> $completion) {
    // The scalar subquery gives the shopping_list item id that points at this coupon, or NULL when
    // none does; when several rows point at it, SQLite takes the first one it finds. As a
    // substring match, code 123 also matches stored text holding 41234.
    final String _sql = "Select (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId, c.* from coupon_list c where arrayOfProductCodes like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productCode binds NULL, and '%' || NULL || '%' is NULL, so LIKE matches nothing and
    // the list comes back empty.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    // Lets coroutine cancellation stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CouponModel>>() {
      @Override
      @NonNull
      public List<CouponModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; with no rows the result is an empty list, not null.
          final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CouponModel _item;
            _item = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when conversion throws, which returns
          // the query object to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same row shape as fetchCouponsForProductCode, but the pattern is bound as given, so the caller
  // supplies any % or _ wildcards; without them LIKE compares against the whole stored text.
  @Override
  public Object fetchCouponsByCondition(final String productCode,
      final Continuation<? super List<CouponModel>> $completion) {
    final String _sql = "Select (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId, c.* from coupon_list c where arrayOfProductCodes like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CouponModel>>() {
      @Override
      @NonNull
      public List<CouponModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CouponModel _item;
            _item = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches the name column against a pattern built by the caller. SQLite's LIKE ignores case for
  // ASCII letters, so the pattern Milk% also matches milk chocolate.
  @Override
  public Object fetchAllCoupons(final String searchQuery,
      final Continuation<? super List<CouponModel>> $completion) {
    final String _sql = "Select (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId, c.* from coupon_list c where name Like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CouponModel>>() {
      @Override
      @NonNull
      public List<CouponModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CouponModel _item;
            _item = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Gives the number of stored coupons.
  @Override
  public Object fetchAllCouponCount(
      final Continuation<? super Integer> $completion) {
    final String _sql = "Select count(*) from coupon_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one non-null row, so an empty table gives 0; the null
          // branches are not taken by this query.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Gives each distinct category name that contains searchQuery; the count in column 0 is ignored
  // and only column 1 is read.
  @Override
  public Object getCouponCategoryList(final String searchQuery,
      final Continuation<? super List<String>> $completion) {
    // Rows with a NULL category name fail the LIKE and are left out. GROUP BY gives one row per
    // name, so the search bak lists Bakery once however many coupons carry it.
    final String _sql = "Select count(distinct merchandiseCategoryName), merchandiseCategoryName from coupon_list where merchandiseCategoryName like '%' || ? || '%' GROUP by merchandiseCategoryName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(1)) {
              _item = null;
            } else {
              _item = _cursor.getString(1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Groups by the whole tags text, not by single tags: each distinct stored tag array is one
  // entry, so two coupons with the same tags in a different order give two entries.
  @Override
  public Object getCouponTagList(final String searchQuery,
      final Continuation<? super List<String>> $completion) {
    // The search text is matched anywhere inside the stored tags text, JSON punctuation and field
    // names included.
    final String _sql = "Select count(*), tags from coupon_list where tags like '%' || ? || '%' GROUP by tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(1)) {
              _item = null;
            } else {
              _item = _cursor.getString(1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Gives the coupons that have a tag element whose Tag field equals tag exactly; json_each walks
  // the stored tags array of each row.
  @Override
  public Object fetchTagCoupons(final String tag,
      final Continuation<? super List<CouponModel>> $completion) {
    final String _sql = "Select (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId, c.* from coupon_list c where ? IN (SELECT json_extract(value, '$.Tag') FROM json_each(c.tags))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag gives NULL IN (...), which is never true, so no rows come back.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CouponModel>>() {
      @Override
      @NonNull
      public List<CouponModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CouponModel _item;
            _item = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Gives at most one coupon whose category name contains categoryName and whose name contains
  // searchQuery.
  @Override
  public Object fetchCouponByCategoryName(final String searchQuery, final String categoryName,
      final Continuation<? super List<CouponModel>> $completion) {
    // GROUP BY with LIMIT 1 keeps one row from the first category group; which coupon of that
    // group fills the columns is not fixed by the query.
    final String _sql = "Select (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId, c.*  from coupon_list c where merchandiseCategoryName like '%' || ? || '%'  AND name  like '%' || ? || '%' GROUP by merchandiseCategoryName LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The SQL puts the category condition first, so categoryName binds to the first placeholder
    // and searchQuery to the second, the reverse of the parameter order.
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CouponModel>>() {
      @Override
      @NonNull
      public List<CouponModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CouponModel _item;
            _item = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same shape as fetchCouponByCategoryName, for a tag: tagName must equal a Tag value in the
  // coupon's tags array exactly, searchQuery must be part of the name, and tagName binds first
  // because it comes first in the SQL.
  @Override
  public Object fetchCouponByTagName(final String searchQuery, final String tagName,
      final Continuation<? super List<CouponModel>> $completion) {
    final String _sql = "Select (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId, c.* from coupon_list c where ? IN (SELECT json_extract(value, '$.Tag') FROM json_each(c.tags)) AND name  like '%' || ? || '%' GROUP by tags  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tagName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagName);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CouponModel>>() {
      @Override
      @NonNull
      public List<CouponModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CouponModel _item;
            _item = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one coupon by id; the result is null when no row matches.
  @Override
  public Object fetchCoupon(final long couponId,
      final Continuation<? super CouponModel> $completion) {
    // The id carries no wildcard, so LIKE compares it as text with couponId and matches only an
    // identical id: 42 matches 42 but not 420.
    final String _sql = "SELECT (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId,c.* FROM coupon_list c WHERE couponId  like ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, couponId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CouponModel>() {
      @Override
      @Nullable
      public CouponModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CouponModel _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Gives a list of at most one coupon: the first row when sorted ascending by the column named by
  // sortKey.
  @Override
  public Object getKeyCoupons(final String sortKey,
      final Continuation<? super List<CouponModel>> $completion) {
    // ORDER BY cannot take a bound value, so sortKey goes into the SQL as a double-quoted
    // identifier with its inner quotes doubled, and a null sortKey gives ORDER BY NULL, which
    // leaves the order unspecified. With sortKey rank the query ends ORDER BY "rank" ASC LIMIT 1,
    // and SQLite puts NULL ranks before any number.
    final String _sql = "SELECT (SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId,c.* FROM coupon_list c  ORDER BY " + (sortKey == null ? "NULL" : "\"" + sortKey.replace("\"", "\"\"") + "\"") + " ASC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CouponModel>>() {
      @Override
      @NonNull
      public List<CouponModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CouponModel> _result = new ArrayList<CouponModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CouponModel _item;
            _item = __entityCursorConverter_comWeldevikModelsCouponModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empties coupon_list in one transaction; this statement leaves shopping_list rows untouched.
  @Override
  public Object clearCoupons(
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired for this call and released in finally after the transaction ends, so it is
        // handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCoupons.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCoupons.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets activatedTimestamp on the coupon with couponId. A null timestamp writes NULL, and an id
  // with no row changes nothing and raises no error.
  @Override
  public Object updateCoupon(final long couponId, final String activatedTimeStamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoupon.acquire();
        int _argIndex = 1;
        // The timestamp binds to the first placeholder, in SET, and the id to the second, in
        // WHERE, matching their order in the SQL.
        if (activatedTimeStamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activatedTimeStamp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, couponId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCoupon.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the same update as updateCoupon, through its own shared statement.
  @Override
  public Object clipCoupon(final long couponId, final String activatedTimeStamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClipCoupon.acquire();
        int _argIndex = 1;
        if (activatedTimeStamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activatedTimeStamp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, couponId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClipCoupon.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds one CouponModel from the cursor's current row; callers move the cursor there first with
  // moveToNext or moveToFirst.
  @NonNull
  private CouponModel __entityCursorConverter_comWeldevikModelsCouponModel(@NonNull final Cursor cursor) {
    final CouponModel _entity;
    // Indexes are found by column name, not position, because every query puts shoppingListItemId
    // before c.*. A column missing from the cursor gives -1, and its field keeps the value a new
    // CouponModel starts with.
    final int _cursorIndexOfCouponId = CursorUtil.getColumnIndex(cursor, "couponId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndex(cursor, "expirationTimestamp");
    final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndex(cursor, "expirationStoreTimestamp");
    final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndex(cursor, "isRedeemed");
    final int _cursorIndexOfActivated = CursorUtil.getColumnIndex(cursor, "isActivated");
    final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndex(cursor, "categorySortKey");
    final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndex(cursor, "text2ClipCode");
    final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndex(cursor, "arrayOfProductCodes");
    final int _cursorIndexOfRank = CursorUtil.getColumnIndex(cursor, "rank");
    final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndex(cursor, "validLoyalty");
    final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndex(cursor, "mediaPath");
    final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndex(cursor, "merchandiseCategoryCode");
    final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndex(cursor, "merchandiseCategoryId");
    final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndex(cursor, "detailMediaPath");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndex(cursor, "merchandiseCategoryName");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfRules = CursorUtil.getColumnIndex(cursor, "rules");
    final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndex(cursor, "activatedTimestamp");
    final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndex(cursor, "redemptionStoreTimestamp");
    final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndex(cursor, "hasProductCodes");
    final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndex(cursor, "couponClippable");
    final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndex(cursor, "campaignImpressionId");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndex(cursor, "tags");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final int _cursorIndexOfClipCoupon = CursorUtil.getColumnIndex(cursor, "isClipCoupon");
    final int _cursorIndexOfApptitle1 = CursorUtil.getColumnIndex(cursor, "apptitle1");
    final int _cursorIndexOfApptitle2 = CursorUtil.getColumnIndex(cursor, "apptitle2");
    final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndex(cursor, "shoppingListItemId");
    _entity = new CouponModel();
    // Primitive fields such as couponId are read without an isNull check; boxed ones check isNull
    // first, so SQL NULL becomes null.
    if (_cursorIndexOfCouponId != -1) {
      final long _tmpCouponId;
      _tmpCouponId = cursor.getLong(_cursorIndexOfCouponId);
      _entity.setCouponId(_tmpCouponId);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfExpirationTimestamp != -1) {
      final String _tmpExpirationTimestamp;
      if (cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
        _tmpExpirationTimestamp = null;
      } else {
        _tmpExpirationTimestamp = cursor.getString(_cursorIndexOfExpirationTimestamp);
      }
      _entity.setExpirationTimestamp(_tmpExpirationTimestamp);
    }
    if (_cursorIndexOfExpirationStoreTimestamp != -1) {
      final String _tmpExpirationStoreTimestamp;
      if (cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
        _tmpExpirationStoreTimestamp = null;
      } else {
        _tmpExpirationStoreTimestamp = cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
      }
      _entity.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
    }
    // The stored 1 or 0 is read back as a boolean, and any non-zero value reads as true.
    if (_cursorIndexOfRedeemed != -1) {
      final boolean _tmpIsRedeemed;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfRedeemed);
      _tmpIsRedeemed = _tmp != 0;
      _entity.setRedeemed(_tmpIsRedeemed);
    }
    // Three-state read: NULL gives null, 0 gives false and any other integer gives true, so 2
    // reads as true.
    if (_cursorIndexOfActivated != -1) {
      final Boolean _tmpIsActivated;
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfActivated)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfActivated);
      }
      _tmpIsActivated = _tmp_1 == null ? null : _tmp_1 != 0;
      _entity.setActivated(_tmpIsActivated);
    }
    if (_cursorIndexOfCategorySortKey != -1) {
      final String _tmpCategorySortKey;
      if (cursor.isNull(_cursorIndexOfCategorySortKey)) {
        _tmpCategorySortKey = null;
      } else {
        _tmpCategorySortKey = cursor.getString(_cursorIndexOfCategorySortKey);
      }
      _entity.setCategorySortKey(_tmpCategorySortKey);
    }
    if (_cursorIndexOfText2ClipCode != -1) {
      final Long _tmpText2ClipCode;
      if (cursor.isNull(_cursorIndexOfText2ClipCode)) {
        _tmpText2ClipCode = null;
      } else {
        _tmpText2ClipCode = cursor.getLong(_cursorIndexOfText2ClipCode);
      }
      _entity.setText2ClipCode(_tmpText2ClipCode);
    }
    // The text is turned back into the product-code list by Converters.fromString, which receives
    // null for a NULL column.
    if (_cursorIndexOfArrayOfProductCodes != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfArrayOfProductCodes);
      }
      _entity.setArrayOfProductCodes(Converters.fromString(_tmp_2));
    }
    if (_cursorIndexOfRank != -1) {
      final Integer _tmpRank;
      if (cursor.isNull(_cursorIndexOfRank)) {
        _tmpRank = null;
      } else {
        _tmpRank = cursor.getInt(_cursorIndexOfRank);
      }
      _entity.setRank(_tmpRank);
    }
    if (_cursorIndexOfValidLoyalty != -1) {
      final boolean _tmpValidLoyalty;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfValidLoyalty);
      _tmpValidLoyalty = _tmp_3 != 0;
      _entity.setValidLoyalty(_tmpValidLoyalty);
    }
    if (_cursorIndexOfMediaPath != -1) {
      final String _tmpMediaPath;
      if (cursor.isNull(_cursorIndexOfMediaPath)) {
        _tmpMediaPath = null;
      } else {
        _tmpMediaPath = cursor.getString(_cursorIndexOfMediaPath);
      }
      _entity.setMediaPath(_tmpMediaPath);
    }
    if (_cursorIndexOfMerchandiseCategoryCode != -1) {
      final String _tmpMerchandiseCategoryCode;
      if (cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
        _tmpMerchandiseCategoryCode = null;
      } else {
        _tmpMerchandiseCategoryCode = cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
      }
      _entity.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
    }
    if (_cursorIndexOfMerchandiseCategoryId != -1) {
      final long _tmpMerchandiseCategoryId;
      _tmpMerchandiseCategoryId = cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
      _entity.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
    }
    if (_cursorIndexOfDetailMediaPath != -1) {
      final String _tmpDetailMediaPath;
      if (cursor.isNull(_cursorIndexOfDetailMediaPath)) {
        _tmpDetailMediaPath = null;
      } else {
        _tmpDetailMediaPath = cursor.getString(_cursorIndexOfDetailMediaPath);
      }
      _entity.setDetailMediaPath(_tmpDetailMediaPath);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfMerchandiseCategoryName != -1) {
      final String _tmpMerchandiseCategoryName;
      if (cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
        _tmpMerchandiseCategoryName = null;
      } else {
        _tmpMerchandiseCategoryName = cursor.getString(_cursorIndexOfMerchandiseCategoryName);
      }
      _entity.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfRules != -1) {
      final String _tmpRules;
      if (cursor.isNull(_cursorIndexOfRules)) {
        _tmpRules = null;
      } else {
        _tmpRules = cursor.getString(_cursorIndexOfRules);
      }
      _entity.setRules(_tmpRules);
    }
    if (_cursorIndexOfActivatedTimestamp != -1) {
      final String _tmpActivatedTimestamp;
      if (cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
        _tmpActivatedTimestamp = null;
      } else {
        _tmpActivatedTimestamp = cursor.getString(_cursorIndexOfActivatedTimestamp);
      }
      _entity.setActivatedTimestamp(_tmpActivatedTimestamp);
    }
    if (_cursorIndexOfRedemptionStoreTimestamp != -1) {
      final String _tmpRedemptionStoreTimestamp;
      if (cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
        _tmpRedemptionStoreTimestamp = null;
      } else {
        _tmpRedemptionStoreTimestamp = cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
      }
      _entity.setRedemptionStoreTimestamp(_tmpRedemptionStoreTimestamp);
    }
    if (_cursorIndexOfHasProductCodes != -1) {
      final Boolean _tmpHasProductCodes;
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfHasProductCodes)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfHasProductCodes);
      }
      _tmpHasProductCodes = _tmp_4 == null ? null : _tmp_4 != 0;
      _entity.setHasProductCodes(_tmpHasProductCodes);
    }
    if (_cursorIndexOfCouponClippable != -1) {
      final Boolean _tmpCouponClippable;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfCouponClippable)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfCouponClippable);
      }
      _tmpCouponClippable = _tmp_5 == null ? null : _tmp_5 != 0;
      _entity.setCouponClippable(_tmpCouponClippable);
    }
    if (_cursorIndexOfCampaignImpressionId != -1) {
      final long _tmpCampaignImpressionId;
      _tmpCampaignImpressionId = cursor.getLong(_cursorIndexOfCampaignImpressionId);
      _entity.setCampaignImpressionId(_tmpCampaignImpressionId);
    }
    // The tags text is rebuilt by the same TagArrayConverter instance that wrote it.
    if (_cursorIndexOfTags != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfTags);
      }
      _entity.setTags(__tagArrayConverter.toArrayList(_tmp_6));
    }
    if (_cursorIndexOfTimestamp != -1) {
      final String _tmpTimestamp;
      if (cursor.isNull(_cursorIndexOfTimestamp)) {
        _tmpTimestamp = null;
      } else {
        _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
      }
      _entity.setTimestamp(_tmpTimestamp);
    }
    if (_cursorIndexOfClipCoupon != -1) {
      final boolean _tmpIsClipCoupon;
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfClipCoupon);
      _tmpIsClipCoupon = _tmp_7 != 0;
      _entity.setClipCoupon(_tmpIsClipCoupon);
    }
    if (_cursorIndexOfApptitle1 != -1) {
      final String _tmpApptitle1;
      if (cursor.isNull(_cursorIndexOfApptitle1)) {
        _tmpApptitle1 = null;
      } else {
        _tmpApptitle1 = cursor.getString(_cursorIndexOfApptitle1);
      }
      _entity.setApptitle1(_tmpApptitle1);
    }
    if (_cursorIndexOfApptitle2 != -1) {
      final String _tmpApptitle2;
      if (cursor.isNull(_cursorIndexOfApptitle2)) {
        _tmpApptitle2 = null;
      } else {
        _tmpApptitle2 = cursor.getString(_cursorIndexOfApptitle2);
      }
      _entity.setApptitle2(_tmpApptitle2);
    }
    // Filled from the subquery column that every coupon-returning query adds; null when no
    // shopping_list row points at the coupon.
    if (_cursorIndexOfShoppingListItemId != -1) {
      final Long _tmpShoppingListItemId;
      if (cursor.isNull(_cursorIndexOfShoppingListItemId)) {
        _tmpShoppingListItemId = null;
      } else {
        _tmpShoppingListItemId = cursor.getLong(_cursorIndexOfShoppingListItemId);
      }
      _entity.setShoppingListItemId(_tmpShoppingListItemId);
    }
    return _entity;
  }

  // Empty because this class creates TagArrayConverter itself and calls Converters statically, so
  // no converter has to be supplied when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
