/*
 * Binds a UserInfo into an INSERT OR REPLACE on users, the path UserDao_Impl.insertUser takes. The
 * query text is compiled from createQuery, and bind then fills its placeholders for each entity
 * before execution.
 */
package com.zalsabex.vpn.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 用于插入或替换新用户信息
 */
public final class UserInfoInsertAdapter extends EntityInsertionAdapter<UserInfo> {
    public UserInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that clashes on a uniqueness constraint
        // before inserting, so such a clash overwrites instead of failing.
        return "INSERT OR REPLACE INTO `users` (`userId`,`unlockDay`,`leftVipTime`,`coinNum`,`isClickWatch`,`leftGameTime`,`lastUnlockTime`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UserInfo entity) {
        // Placeholders 1 to 7 follow the column order in createQuery(). A null userId is bound as SQL NULL.
        if (entity.getUserId() == null) statement.bindNull(1);
        else statement.bindString(1, entity.getUserId());
        statement.bindLong(2, entity.getUnlockDay());
        statement.bindLong(3, entity.getLeftVipTime());
        statement.bindLong(4, entity.getCoinNum());
        // isClickWatch() supplies an integer flag that is stored as a long in column five.
        statement.bindLong(5, entity.isClickWatch());
        statement.bindLong(6, entity.getLeftGameTime());
        statement.bindLong(7, entity.getLastUnlockTime());
    }
}
