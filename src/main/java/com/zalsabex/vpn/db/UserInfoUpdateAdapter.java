/*
 * Binds a UserInfo into an UPDATE OR ABORT that rewrites every column of the row whose userId
 * matches, the path UserDao_Impl.updateUser takes through handle.
 */
package com.zalsabex.vpn.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 用于按 userId 更新用户信息
 */
public final class UserInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserInfo> {
    public UserInfoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT means a constraint violation stops this statement, undoes its changes and
        // throws, so updateUser never marks its transaction successful.
        return "UPDATE OR ABORT `users` SET `userId` = ?,`unlockDay` = ?,`leftVipTime` = ?,`coinNum` = ?,`isClickWatch` = ?,`leftGameTime` = ?,`lastUnlockTime` = ? WHERE `userId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UserInfo entity) {
        if (entity.getUserId() == null) statement.bindNull(1);
        else statement.bindString(1, entity.getUserId());
        statement.bindLong(2, entity.getUnlockDay());
        statement.bindLong(3, entity.getLeftVipTime());
        statement.bindLong(4, entity.getCoinNum());
        statement.bindLong(5, entity.isClickWatch());
        statement.bindLong(6, entity.getLeftGameTime());
        statement.bindLong(7, entity.getLastUnlockTime());
        // Placeholder 8 is the WHERE key and carries the same userId as placeholder 1. A null
        // userId binds NULL here, and userId = NULL matches no row, so nothing is updated.
        if (entity.getUserId() == null) statement.bindNull(8);
        else statement.bindString(8, entity.getUserId());
    }
}
