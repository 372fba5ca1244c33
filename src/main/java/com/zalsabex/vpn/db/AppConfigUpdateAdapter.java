/*
 * Builds and binds the statement that overwrites every column of the appconfig row with a matching
 * id.
 */
package com.zalsabex.vpn.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppConfigUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public AppConfigUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure cancel the statement's own changes.
        return "UPDATE OR ABORT `appconfig` SET `id` = ?,`isActivated` = ?,`redirectUrl` = ?,`isWebEnabled` = ?,`webViewLink` = ?,`aboutUsUrl` = ?,`contactUsUrl` = ?,`termsUrl` = ?,`policyUrl` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final AppConfigInfo value = (AppConfigInfo) entity;
        // The id is bound twice: as the new value at position 1 and as the WHERE key at position
        // 10. The row keeps its id, and a row with a different id is never touched.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.isActivated() ? 1L : 0L);
        // A null string binds SQL NULL, which the table's NOT NULL columns refuse, so the update
        // aborts.
        if (value.getRedirectUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getRedirectUrl());
        }
        statement.bindLong(4, value.isWebEnabled() ? 1L : 0L);
        if (value.getWebViewLink() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getWebViewLink());
        }
        if (value.getAboutUsUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getAboutUsUrl());
        }
        if (value.getContactUsUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getContactUsUrl());
        }
        if (value.getTermsUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getTermsUrl());
        }
        if (value.getPolicyUrl() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getPolicyUrl());
        }
        statement.bindLong(10, value.getId());
    }
}
