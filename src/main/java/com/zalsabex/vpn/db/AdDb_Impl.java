/*
 * Room database class for two tables, users and appconfig, at schema version 1. createOpenHelper
 * wraps a delegate that creates, drops, opens and checks these tables, then hands it to the
 * configured SQLite helper factory. Both DAOs are created on first request and shared after that.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.zalsabex.vpn.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room database implementation. The schema built here, the validation in onValidateSchema() and the identity hash
 * must all change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDb_Impl extends AdDb {
  // Volatile so the unlocked null check in getUserDao sees a fully built DAO published by another
  // thread.
  private volatile UserDao _userDao;

  private volatile AppConfigDao _appConfigDao;

  // Watches only the two real tables, with no shadow tables or views.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","appconfig");
  }

  // Refuses to run on the main thread. The two deletes share one transaction, so either both
  // tables are emptied or neither is.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `appconfig`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing and VACUUM run after the transaction has ended, because SQLite cannot VACUUM
      // inside a transaction. The check below skips VACUUM when an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 passed here is the schema version that the delegate answers for.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Every column, type and NOT NULL flag here must match what onValidateSchema() expects, or validation
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `unlockDay` INTEGER NOT NULL, `leftVipTime` INTEGER NOT NULL, `coinNum` INTEGER NOT NULL, `isClickWatch` INTEGER NOT NULL, `leftGameTime` INTEGER NOT NULL, `lastUnlockTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // This index repeats the primary key, but onValidateSchema() expects it, so removing it makes validation
        // fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_userId` ON `users` (`userId`)");
        // AUTOINCREMENT on id works with the insert adapter's nullif(?, 0): a row inserted with id
        // 0 gets a fresh id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appconfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isActivated` INTEGER NOT NULL, `redirectUrl` TEXT NOT NULL, `isWebEnabled` INTEGER NOT NULL, `webViewLink` TEXT NOT NULL, `aboutUsUrl` TEXT NOT NULL, `contactUsUrl` TEXT NOT NULL, `termsUrl` TEXT NOT NULL, `policyUrl` TEXT NOT NULL)");
        // The hash stored here is the same text as the first hash passed to RoomOpenHelper below,
        // so the two must be changed together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf883e1fc1943302dae9b7cc8f749c07')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // The loop after the drops only checks that each registered callback is non-null, throwing
        // if one is null. It does not call the callbacks.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `appconfig`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up before any callback's
        // onOpen runs, so callbacks see a ready tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected layout of each table and compares it with the layout read from the
      // file. users is checked first, and the first mismatch returns a failure whose message gives
      // both the expected and the found layout. In each Column, the boolean is the NOT NULL flag
      // and the next number is the primary-key position: 1 for userId and id, 0 for the rest.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(7);
        _columnsUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsUsers.put("unlockDay", new TableInfo.Column("unlockDay", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("leftVipTime", new TableInfo.Column("leftVipTime", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("coinNum", new TableInfo.Column("coinNum", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("isClickWatch", new TableInfo.Column("isClickWatch", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("leftGameTime", new TableInfo.Column("leftGameTime", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("lastUnlockTime", new TableInfo.Column("lastUnlockTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        // The expected index must be unique and cover userId alone, matching the CREATE statement
        // above.
        _indicesUsers.add(new TableInfo.Index("index_users_userId", true, Arrays.asList("userId")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.zalsabex.vpn.db.UserInfo).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsAppconfig = new HashMap<String, TableInfo.Column>(9);
        _columnsAppconfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppconfig.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, 1));
        _columnsAppconfig.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("isWebEnabled", new TableInfo.Column("isWebEnabled", "INTEGER", true, 0, null, 1));
        _columnsAppconfig.put("webViewLink", new TableInfo.Column("webViewLink", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("aboutUsUrl", new TableInfo.Column("aboutUsUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("contactUsUrl", new TableInfo.Column("contactUsUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("termsUrl", new TableInfo.Column("termsUrl", "TEXT", true, 0, null, 1));
        _columnsAppconfig.put("policyUrl", new TableInfo.Column("policyUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppconfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppconfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppconfig = new TableInfo("appconfig", _columnsAppconfig, _foreignKeysAppconfig, _indicesAppconfig);
        final TableInfo _existingAppconfig = TableInfo.read(_db, "appconfig");
        if (! _infoAppconfig.equals(_existingAppconfig)) {
          return new RoomOpenHelper.ValidationResult(false, "appconfig(com.zalsabex.vpn.db.AppConfigInfo).\n"
                  + " Expected:\n" + _infoAppconfig + "\n"
                  + " Found:\n" + _existingAppconfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cf883e1fc1943302dae9b7cc8f749c07", "d8bee038974a1641431c54875f4fb225");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Throws IllegalArgumentException for a missing context before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The configured factory builds the actual SQLite helper around the Room callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Collects each DAO's required type converters. AppConfigDao_Impl supplies an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation under the database's lock, so concurrent callers share a single
  // UserDao_Impl.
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

  // Same lazy pattern as getUserDao, so there is only one AppConfigDao_Impl per database.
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
