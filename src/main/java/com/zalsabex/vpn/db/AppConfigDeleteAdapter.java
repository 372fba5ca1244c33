/*
 * Deletes the appconfig row whose id equals the entity's id, binding that id as the single
 * parameter.
 */
package com.zalsabex.vpn.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppConfigDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public AppConfigDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `appconfig` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((AppConfigInfo) entity).getId());
    }
}
