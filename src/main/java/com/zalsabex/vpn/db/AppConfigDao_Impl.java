package com.zalsabex.vpn.db;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import app.tasks.c0_2;
import app.tasks.e0_2;
import app.tasks.l_2;
import app.tasks.m_2;

import m1.b_2;

/**
 * Every write runs in its own transaction, so a failing statement leaves the table unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDao_Impl implements AppConfigDao {
  private final c0_2 __db;

  private final m_2<AppConfigInfo> __insertionAdapterOfAppConfigInfo;

  private final l_2<AppConfigInfo> __deletionAdapterOfAppConfigInfo;

  private final l_2<AppConfigInfo> __updateAdapterOfAppConfigInfo;

  public AppConfigDao_Impl(final c0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfigInfo = new AppConfigInsertAdapter(__db);
    this.__deletionAdapterOfAppConfigInfo = new AppConfigDeleteAdapter(__db);
    this.__updateAdapterOfAppConfigInfo = new AppConfigUpdateAdapter(__db);
  }

  @Override
  public void insertAppConfig(final AppConfigInfo config) {
    // Refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts, or replaces the row that has the same id.
      __insertionAdapterOfAppConfigInfo.e(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAppConfig(final AppConfigInfo config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches. No matching row is not an error.
      __deletionAdapterOfAppConfigInfo.e(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAppConfig(final AppConfigInfo config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only a row with the entity's id changes. With no such row, nothing happens.
      __updateAdapterOfAppConfigInfo.e(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppConfigInfo getAppConfigInfo() {
    // The query has no ORDER BY. Only the first row is read, so if several rows exist, SQL does
    // not fix which one is returned.
    final String _sql = "SELECT * FROM appconfig";
    final e0_2 _statement = e0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are looked up by name, so the column order in the table does not matter.
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfIsActivated = b_2.a(_cursor, "isActivated");
      final int _cursorIndexOfRedirectUrl = b_2.a(_cursor, "redirectUrl");
      final int _cursorIndexOfIsWebEnabled = b_2.a(_cursor, "isWebEnabled");
      final int _cursorIndexOfWebViewLink = b_2.a(_cursor, "webViewLink");
      final int _cursorIndexOfAboutUsUrl = b_2.a(_cursor, "aboutUsUrl");
      final int _cursorIndexOfContactUsUrl = b_2.a(_cursor, "contactUsUrl");
      final int _cursorIndexOfTermsUrl = b_2.a(_cursor, "termsUrl");
      final int _cursorIndexOfPolicyUrl = b_2.a(_cursor, "policyUrl");
      final AppConfigInfo _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsActivated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActivated);
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpIsActivated = _tmp != 0;
        final String _tmpRedirectUrl;
        // Text columns are NOT NULL in the schema, but a NULL would still read as null here.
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
        // An empty table yields null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released even if reading a row throws.
      _cursor.close();
      _statement.B();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
