package com.zalsabex.vpn.db;

import android.content.Context;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.tasks.d0_2;
import app.tasks.j_2;

/**
 * Room database implementation. The schema built here, the validation in g() and the identity hash
 * must all change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDb_Impl extends AdDb {
  private volatile UserDao _userDao;

  private volatile AppConfigDao _appConfigDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views. Observers are notified on writes to users and appconfig
    // only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","appconfig");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row must not run on the main thread.
    super.assertNotMainThread();
    final n1.a_2 _db = super.getOpenHelper().a0();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.n("DELETE FROM `users`");
      _db.n("DELETE FROM `appconfig`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the checkpoint and VACUUM happen even when the deletes fail. VACUUM
      // reclaims the pages the deletes freed.
      super.endTransaction();
      _db.e0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.C()) {
        _db.n("VACUUM");
      }
    }
  }

  @Override
  public n1.c_2 createOpenHelper(final j_2 configuration) {
    // Schema version 1. The hash inserted into room_master_table must equal the first hash passed
    // below, or opening the database fails.
    final d0_2 _openCallback = new d0_2(configuration, new d0_2.a_2(1) {
      @Override
      public void a(final n1.a_2 _db) {
        // Every column, type and NOT NULL flag here must match what g() expects, or validation
        // fails.
        _db.n("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `unlockDay` INTEGER NOT NULL, `leftVipTime` INTEGER NOT NULL, `coinNum` INTEGER NOT NULL, `isClickWatch` INTEGER NOT NULL, `leftGameTime` INTEGER NOT NULL, `lastUnlockTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // This index repeats the primary key, but g() expects it, so removing it makes validation
        // fail.
        _db.n("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_userId` ON `users` (`userId`)");
        // With AUTOINCREMENT, inserts that bind id as NULL get a new id assigned by SQLite.
        _db.n("CREATE TABLE IF NOT EXISTS `appconfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isActivated` INTEGER NOT NULL, `redirectUrl` TEXT NOT NULL, `isWebEnabled` INTEGER NOT NULL, `webViewLink` TEXT NOT NULL, `aboutUsUrl` TEXT NOT NULL, `contactUsUrl` TEXT NOT NULL, `termsUrl` TEXT NOT NULL, `policyUrl` TEXT NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which is compared on every open.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf883e1fc1943302dae9b7cc8f749c07')");
      }

      @Override
      public void b(final n1.a_2 _db) {
        // Drops both tables. Tables created later are not listed here and would be left behind.
        _db.n("DROP TABLE IF EXISTS `users`");
        _db.n("DROP TABLE IF EXISTS `appconfig`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void c() {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void d(final n1.a_2 _db) {
        // mDatabase is set before the invalidation tracker and the callbacks use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(final n1.a_2 _db) {
        m1.c_2.a(_db);
      }

      @Override
      public d0_2.b_2 g(final n1.a_2 _db) {
        // Builds the expected table description and compares it with the one read from the file.
        // On a mismatch it returns failure with both listings.
        final HashMap<String, m1.d_2.a_2> _columnsUsers = new HashMap<String, m1.d_2.a_2>(7);
        _columnsUsers.put("userId", new m1.d_2.a_2("userId", "TEXT", true, 1, null, 1));
        _columnsUsers.put("unlockDay", new m1.d_2.a_2("unlockDay", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("leftVipTime", new m1.d_2.a_2("leftVipTime", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("coinNum", new m1.d_2.a_2("coinNum", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("isClickWatch", new m1.d_2.a_2("isClickWatch", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("leftGameTime", new m1.d_2.a_2("leftGameTime", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("lastUnlockTime", new m1.d_2.a_2("lastUnlockTime", "INTEGER", true, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysUsers = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesUsers = new HashSet<m1.d_2.d_3>(1);
        _indicesUsers.add(new m1.d_2.d_3("index_users_userId", true, Arrays.asList("userId")));
        final m1.d_2 _infoUsers = new m1.d_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final m1.d_2 _existingUsers = m1.d_2.a(_db, "users");
        // Checking stops at the first mismatch, so appconfig is not checked when users fails.
        if (! _infoUsers.equals(_existingUsers)) {
          return new d0_2.b_2(false, "users(com.zalsabex.vpn.db.UserInfo).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, m1.d_2.a_2> _columnsAppconfig = new HashMap<String, m1.d_2.a_2>(9);
        _columnsAppconfig.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAppconfig.put("isActivated", new m1.d_2.a_2("isActivated", "INTEGER", true, 0, null, 1));
        _columnsAppconfig.put("redirectUrl", new m1.d_2.a_2("redirectUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("isWebEnabled", new m1.d_2.a_2("isWebEnabled", "INTEGER", true, 0, null, 1));
        _columnsAppconfig.put("webViewLink", new m1.d_2.a_2("webViewLink", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("aboutUsUrl", new m1.d_2.a_2("aboutUsUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("contactUsUrl", new m1.d_2.a_2("contactUsUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("termsUrl", new m1.d_2.a_2("termsUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("policyUrl", new m1.d_2.a_2("policyUrl", "TEXT", true, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysAppconfig = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesAppconfig = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoAppconfig = new m1.d_2("appconfig", _columnsAppconfig, _foreignKeysAppconfig, _indicesAppconfig);
        final m1.d_2 _existingAppconfig = m1.d_2.a(_db, "appconfig");
        if (! _infoAppconfig.equals(_existingAppconfig)) {
          return new d0_2.b_2(false, "appconfig(com.zalsabex.vpn.db.AppConfigInfo).\n"
                  + " Expected:\n" + _infoAppconfig + "\n"
                  + " Found:\n" + _existingAppconfig);
        }
        // Both tables match the expected schema.
        return new d0_2.b_2(true, null);
      }
    }, "cf883e1fc1943302dae9b7cc8f749c07", "d8bee038974a1641431c54875f4fb225");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A configuration without a context is rejected before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n1.c_2.b_2 _sqliteConfig = new n1.c_2.b_2(_context, _name, _openCallback, false);
    final n1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking. Because the field is volatile, the unsynchronised read sees a fully
  // built DAO, and only one DAO exists per database.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy single-instance rule as getUserDao.
  @Override
  public AppConfigDao getAppConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }
}
