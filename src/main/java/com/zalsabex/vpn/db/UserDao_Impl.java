package com.zalsabex.vpn.db;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import app.tasks.c0_2;
import app.tasks.e0_2;
import app.tasks.g0_2;
import app.tasks.l_2;
import app.tasks.m_2;

import m1.b_2;

import n1.f_2;

/**
 * Data access for the users table. Every write runs in its own transaction, and the single-column
 * updates change every row.
 */
public final class UserDao_Impl implements UserDao {
  private final c0_2 __db;

  private final m_2<UserInfo> __insertionAdapterOfUserInfo;

  private final l_2<UserInfo> __updateAdapterOfUserInfo;

  private final g0_2 __preparedStmtOfUpdateUserCoin;

  private final g0_2 __preparedStmtOfUpdateUserUnlockDay;

  private final g0_2 __preparedStmtOfUpdateUserLeftTime;

  private final g0_2 __preparedStmtOfUpdateUserLastUnlockTime;

  private final g0_2 __preparedStmtOfUpdateUserLeftGameTime;

  public UserDao_Impl(final c0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new UserInfoInsertAdapter(__db);
    this.__updateAdapterOfUserInfo = new UserInfoUpdateAdapter(__db);
    this.__preparedStmtOfUpdateUserCoin = new UpdateUserCoinStatement(__db);
    this.__preparedStmtOfUpdateUserUnlockDay = new UpdateUserUnlockDayStatement(__db);
    this.__preparedStmtOfUpdateUserLeftTime = new UpdateUserLeftTimeStatement(__db);
    this.__preparedStmtOfUpdateUserLastUnlockTime = new UpdateUserLastUnlockTimeStatement(__db);
    this.__preparedStmtOfUpdateUserLeftGameTime = new UpdateUserLeftGameTimeStatement(__db);
  }

  /**
   * Returns the first row of users, or null when the table is empty.
   */
  @Override
  public UserInfo getUserInfo() {
    final String _sql = "SELECT * FROM users";
    final e0_2 _statement = e0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfUserId = b_2.a(_cursor, "userId");
      final int _cursorIndexOfUnlockDay = b_2.a(_cursor, "unlockDay");
      final int _cursorIndexOfLeftVipTime = b_2.a(_cursor, "leftVipTime");
      final int _cursorIndexOfCoinNum = b_2.a(_cursor, "coinNum");
      final int _cursorIndexOfIsClickWatch = b_2.a(_cursor, "isClickWatch");
      final int _cursorIndexOfLeftGameTime = b_2.a(_cursor, "leftGameTime");
      final int _cursorIndexOfLastUnlockTime = b_2.a(_cursor, "lastUnlockTime");
      final UserInfo _result;
      // Only the first row is read. Any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        // userId is the only column checked for NULL. The numeric columns below are read without a
        // null check.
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
        _tmpIsClickWatch = _cursor.getInt(_cursorIndexOfIsClickWatch);
        final int _tmpLeftGameTime;
        _tmpLeftGameTime = _cursor.getInt(_cursorIndexOfLeftGameTime);
        final long _tmpLastUnlockTime;
        _tmpLastUnlockTime = _cursor.getLong(_cursorIndexOfLastUnlockTime);
        // The argument order must match the UserInfo constructor. Swapping two longs here would
        // compile without error.
        _result = new UserInfo(_tmpUserId,_tmpUnlockDay,_tmpLeftVipTime,_tmpCoinNum,_tmpIsClickWatch,_tmpLeftGameTime,_tmpLastUnlockTime);
      } else {
        _result = null;
      }
      // The cursor and statement are released in finally, even if reading a column throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.B();
    }
  }

  /**
   * The insert runs inside a transaction. endTransaction in finally runs whether or not the insert
   * threw.
   */
  @Override
  public void insertUser(final UserInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.e(info);
      // This line is reached only if the insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An entity whose userId is NULL matches no row, so nothing changes.
   */
  @Override
  public void updateUser(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfo.e(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * There is no WHERE clause, so every row in users gets this coin count.
   */
  @Override
  public void updateUserCoin(final long coinNum) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateUserCoin.a();
    // Bind indexes start at 1, matching the single placeholder in the SQL.
    int _argIndex = 1;
    _stmt.N(_argIndex, coinNum);
    // The value is bound before the transaction begins. The statement is handed back only after
    // the transaction ends.
    __db.beginTransaction();
    try {
      _stmt.s();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned in finally, so a failed update does not keep it.
      __preparedStmtOfUpdateUserCoin.c(_stmt);
    }
  }

  @Override
  public void updateUserLastUnlockTime(final long lastUnlockTime) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateUserLastUnlockTime.a();
    int _argIndex = 1;
    _stmt.N(_argIndex, lastUnlockTime);
    __db.beginTransaction();
    try {
      _stmt.s();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserLastUnlockTime.c(_stmt);
    }
  }

  @Override
  public void updateUserLeftGameTime(final int leftGameTime) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateUserLeftGameTime.a();
    int _argIndex = 1;
    _stmt.N(_argIndex, leftGameTime);
    __db.beginTransaction();
    try {
      _stmt.s();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserLeftGameTime.c(_stmt);
    }
  }

  @Override
  public void updateUserLeftTime(final long leftVipTime) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateUserLeftTime.a();
    int _argIndex = 1;
    _stmt.N(_argIndex, leftVipTime);
    __db.beginTransaction();
    try {
      _stmt.s();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserLeftTime.c(_stmt);
    }
  }

  @Override
  public void updateUserUnlockDay(final long unlockDay) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateUserUnlockDay.a();
    int _argIndex = 1;
    _stmt.N(_argIndex, unlockDay);
    __db.beginTransaction();
    try {
      _stmt.s();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserUnlockDay.c(_stmt);
    }
  }

  /**
   * No type converters are needed because every column is a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
