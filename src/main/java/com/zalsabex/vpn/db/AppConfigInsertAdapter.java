package com.zalsabex.vpn.db;

import app.tasks.c0_2;
import app.tasks.m_2;

import n1.f_2;

/**
 * Binds an AppConfigInfo to an INSERT OR REPLACE. Placeholders 1 to 9 follow the column list
 * order.
 */
public final class AppConfigInsertAdapter extends m_2 {
    public AppConfigInsertAdapter(c0_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // nullif turns id 0 into NULL, so SQLite assigns a new id. For example, id 0 on an empty
        // table creates row 1, and id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `appconfig` (`id`,`isActivated`,`redirectUrl`,`isWebEnabled`,`webViewLink`,`aboutUsUrl`,`contactUsUrl`,`termsUrl`,`policyUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final AppConfigInfo value = (AppConfigInfo) entity;
        statement.N(1, ((AppConfigInfo) entity).getId());
        // Booleans are bound as 1 or 0.
        statement.N(2, value.isActivated() ? 1L : 0L);
        // A null string is bound as SQL NULL. The column is NOT NULL with no default, so REPLACE
        // falls back to ABORT and the insert fails.
        if (value.getRedirectUrl() == null) {
            statement.v(3);
        } else {
            statement.o(3, value.getRedirectUrl());
        }
        statement.N(4, value.isWebEnabled() ? 1L : 0L);
        if (value.getWebViewLink() == null) {
            statement.v(5);
        } else {
            statement.o(5, value.getWebViewLink());
        }
        if (value.getAboutUsUrl() == null) {
            statement.v(6);
        } else {
            statement.o(6, value.getAboutUsUrl());
        }
        if (value.getContactUsUrl() == null) {
            statement.v(7);
        } else {
            statement.o(7, value.getContactUsUrl());
        }
        if (value.getTermsUrl() == null) {
            statement.v(8);
        } else {
            statement.o(8, value.getTermsUrl());
        }
        if (value.getPolicyUrl() == null) {
            statement.v(9);
        } else {
            statement.o(9, value.getPolicyUrl());
        }
    }
}
