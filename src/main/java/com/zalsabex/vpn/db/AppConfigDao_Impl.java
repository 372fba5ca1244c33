/*
 * Implements AppConfigDao on top of a RoomDatabase. Each write runs its adapter inside a
 * transaction on that database. The read maps the first row of appconfig into an AppConfigInfo,
 * converting stored 0/1 integers to booleans.
 */
package com.zalsabex.vpn.db;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDao_Impl implements AppConfigDao {
  // Every adapter below is built on this same database, so their statements run on its connection
  // and inside its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppConfigInfo> __insertionAdapterOfAppConfigInfo;

  private final EntityDeletionOrUpdateAdapter<AppConfigInfo> __deletionAdapterOfAppConfigInfo;

  private final EntityDeletionOrUpdateAdapter<AppConfigInfo> __updateAdapterOfAppConfigInfo;

  public AppConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfigInfo = new AppConfigInsertAdapter(__db);
    this.__deletionAdapterOfAppConfigInfo = new AppConfigDeleteAdapter(__db);
    this.__updateAdapterOfAppConfigInfo = new AppConfigUpdateAdapter(__db);
  }

  // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
  // insert back.
  @Override
  public void insertAppConfig(final AppConfigInfo config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfigInfo.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The delete adapter matches by id alone, so only the entity's id matters here.
  @Override
  public void deleteAppConfig(final AppConfigInfo config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppConfigInfo.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The update adapter overwrites every column of the row whose id matches. If no row matches,
  // nothing changes.
  @Override
  public void updateAppConfig(final AppConfigInfo config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppConfigInfo.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns null on an empty table. With several rows only the first is mapped, and without ORDER
  // BY which row comes first is not fixed.
  @Override
  public AppConfigInfo getAppConfigInfo() {
    final String _sql = "SELECT * FROM appconfig";
    // The statement takes no bound arguments and goes back to its pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Each lookup throws if the named column is missing from the result, rather than reading the
      // wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
      final int _cursorIndexOfIsWebEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebEnabled");
      final int _cursorIndexOfWebViewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewLink");
      final int _cursorIndexOfAboutUsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsUrl");
      final int _cursorIndexOfContactUsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contactUsUrl");
      final int _cursorIndexOfTermsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "termsUrl");
      final int _cursorIndexOfPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "policyUrl");
      final AppConfigInfo _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsActivated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActivated);
        // Any nonzero value maps to true. For example, a stored 1 gives true and a stored 0 gives
        // false.
        _tmpIsActivated = _tmp != 0;
        final String _tmpRedirectUrl;
        // The string columns get a null check even though the table declares them NOT NULL, so a
        // NULL read here gives a null field.
        if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
          _tmpRedirectUrl = null;
        } else {
          _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
        }
        final boolean _tmpIsWebEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWebEnabled);
        _tmpIsWebEnabled = _tmp_1 != 0;
        final String _tmpWebViewLink;
        if (_cursor.isNull(_cursorIndexOfWebViewLink)) {
          _tmpWebViewLink = null;
        } else {
          _tmpWebViewLink = _cursor.getString(_cursorIndexOfWebViewLink);
        }
        final String _tmpAboutUsUrl;
        if (_cursor.isNull(_cursorIndexOfAboutUsUrl)) {
          _tmpAboutUsUrl = null;
        } else {
          _tmpAboutUsUrl = _cursor.getString(_cursorIndexOfAboutUsUrl);
        }
        final String _tmpContactUsUrl;
        if (_cursor.isNull(_cursorIndexOfContactUsUrl)) {
          _tmpContactUsUrl = null;
        } else {
          _tmpContactUsUrl = _cursor.getString(_cursorIndexOfContactUsUrl);
        }
        final String _tmpTermsUrl;
        if (_cursor.isNull(_cursorIndexOfTermsUrl)) {
          _tmpTermsUrl = null;
        } else {
          _tmpTermsUrl = _cursor.getString(_cursorIndexOfTermsUrl);
        }
        final String _tmpPolicyUrl;
        if (_cursor.isNull(_cursorIndexOfPolicyUrl)) {
          _tmpPolicyUrl = null;
        } else {
          _tmpPolicyUrl = _cursor.getString(_cursorIndexOfPolicyUrl);
        }
        _result = new AppConfigInfo(_tmpId,_tmpIsActivated,_tmpRedirectUrl,_tmpIsWebEnabled,_tmpWebViewLink,_tmpAboutUsUrl,_tmpContactUsUrl,_tmpTermsUrl,_tmpPolicyUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on success and on any exception.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
