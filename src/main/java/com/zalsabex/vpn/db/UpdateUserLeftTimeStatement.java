/*
 * Supplies the reusable statement that writes leftVipTime into every row of users;
 * UserDao_Impl.updateUserLeftTime binds its one placeholder.
 */
package com.zalsabex.vpn.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserLeftTimeStatement extends SharedSQLiteStatement {
    public UpdateUserLeftTimeStatement(RoomDatabase dataBase) {
        super(dataBase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE users SET leftVipTime = ? ";
    }

}
