/*
 * Builds and binds the statement that inserts an AppConfigInfo into appconfig, replacing any row
 * with the same id.
 */
package com.zalsabex.vpn.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppConfigInsertAdapter extends EntityInsertionAdapter {
    public AppConfigInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new AUTOINCREMENT id. For
        // example, id 0 inserts a new row, while id 5 replaces row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `appconfig` (`id`,`isActivated`,`redirectUrl`,`isWebEnabled`,`webViewLink`,`aboutUsUrl`,`contactUsUrl`,`termsUrl`,`policyUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Parameters are 1-based and follow the column list in order. Booleans are stored as 1 or
        // 0. A null string binds SQL NULL, which the table's NOT NULL columns refuse.
        final AppConfigInfo value = (AppConfigInfo) entity;
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.isActivated() ? 1L : 0L);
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
    }
}
