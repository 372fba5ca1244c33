/*
 * Implements UserDao over Room for the users table. Reads return the first row as a UserInfo.
 * Whole-entity writes go through the insert and update adapters, and single-column writes go
 * through five shared statements built once in the constructor. Each write first asserts that the
 * thread is not inside a suspending transaction. It then runs between beginTransaction and
 * endTransaction, and marks success only after the statement finishes, so a thrown error rolls the
 * change back. The single-column setters have no WHERE clause, so they change every row in users.
 */
package com.zalsabex.vpn.db;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE query of UserInfoInsertAdapter; only insertUser uses it.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Runs the UPDATE ... WHERE userId = ? query of UserInfoUpdateAdapter; only updateUser uses it.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Each statement below belongs to this DAO and is reused across calls: acquire hands out a
   * compiled statement and release gives it back for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserCoin;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserUnlockDay;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserLeftTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserLastUnlockTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserLeftGameTime;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new UserInfoInsertAdapter(__db);
    this.__updateAdapterOfUserInfo = new UserInfoUpdateAdapter(__db);
    this.__preparedStmtOfUpdateUserCoin = new UpdateUserCoinStatement(__db);
    this.__preparedStmtOfUpdateUserUnlockDay = new UpdateUserUnlockDayStatement(__db);
    this.__preparedStmtOfUpdateUserLeftTime = new UpdateUserLeftTimeStatement(__db);
    this.__preparedStmtOfUpdateUserLastUnlockTime = new UpdateUserLastUnlockTimeStatement(__db);
    this.__preparedStmtOfUpdateUserLeftGameTime = new UpdateUserLeftGameTimeStatement(__db);
  }

  @Override
  public UserInfo getUserInfo() {
    final String _sql = "SELECT * FROM users";
    // The query has no placeholders, so zero arguments are acquired. The pooled query is released
    // in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are looked up by name before reading, so the column order of SELECT * does
      // not matter. A missing column throws instead of reading the wrong data.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUnlockDay = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockDay");
      final int _cursorIndexOfLeftVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leftVipTime");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfIsClickWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickWatch");
      final int _cursorIndexOfLeftGameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leftGameTime");
      final int _cursorIndexOfLastUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnlockTime");
      final UserInfo _result;
      // Only the first row is read. If users is empty the method returns null, so callers must
      // handle a null UserInfo.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        // userId is the only column checked for SQL NULL because it is the only object-typed
        // field; the rest are read as primitives.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpUnlockDay;
        _tmpUnlockDay = _cursor.getLong(_cursorIndexOfUnlockDay);
        final long _tmpLeftVipTime;
        _tmpLeftVipTime = _cursor.getLong(_cursorIndexOfLeftVipTime);
        final long _tmpCoinNum;
        _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        final int _tmpIsClickWatch;
        // isClickWatch and leftGameTime are read as int and the rest as long, matching the
        // argument types of the UserInfo constructor.
        _tmpIsClickWatch = _cursor.getInt(_cursorIndexOfIsClickWatch);
        final int _tmpLeftGameTime;
        _tmpLeftGameTime = _cursor.getInt(_cursorIndexOfLeftGameTime);
        final long _tmpLastUnlockTime;
        _tmpLastUnlockTime = _cursor.getLong(_cursorIndexOfLastUnlockTime);
        _result = new UserInfo(_tmpUserId,_tmpUnlockDay,_tmpLeftVipTime,_tmpCoinNum,_tmpIsClickWatch,_tmpLeftGameTime,_tmpLastUnlockTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUser(final UserInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE means a row that clashes on a uniqueness constraint is removed and the
      // new one is written in its place.
      __insertionAdapterOfUserInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the keyed UPDATE. If no row has that userId, nothing
      // changes and no error is raised.
      __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserCoin(final long coinNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserCoin.acquire();
    int _argIndex = 1;
    // Binds the only placeholder at index 1. With no WHERE clause, the UPDATE sets coinNum in
    // every row of users.
    _stmt.bindLong(_argIndex, coinNum);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction even when the update threw, so the shared statement is always
      // handed back.
      __preparedStmtOfUpdateUserCoin.release(_stmt);
    }
  }

  @Override
  public void updateUserLastUnlockTime(final long lastUnlockTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserLastUnlockTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastUnlockTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserLastUnlockTime.release(_stmt);
    }
  }

  @Override
  public void updateUserLeftGameTime(final int leftGameTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserLeftGameTime.acquire();
    int _argIndex = 1;
    // The int argument is widened to long for binding; for example, 30 is bound as 30L and stored
    // in leftGameTime.
    _stmt.bindLong(_argIndex, leftGameTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserLeftGameTime.release(_stmt);
    }
  }

  @Override
  public void updateUserLeftTime(final long leftVipTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserLeftTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, leftVipTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserLeftTime.release(_stmt);
    }
  }

  @Override
  public void updateUserUnlockDay(final long unlockDay) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserUnlockDay.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unlockDay);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserUnlockDay.release(_stmt);
    }
  }

  /**
   * Lists the type converter classes this DAO needs. It is empty because every column maps to a
   * string, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
