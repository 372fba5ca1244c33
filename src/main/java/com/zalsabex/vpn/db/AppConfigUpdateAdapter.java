package com.zalsabex.vpn.db;

import app.tasks.c0_2;
import app.tasks.l_2;

import n1.f_2;

/**
 * Binds ten parameters: 1 to 9 are the new values, and 10 is the id in the WHERE clause.
 */
public final class AppConfigUpdateAdapter extends l_2 {
    public AppConfigUpdateAdapter(c0_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // OR ABORT cancels the statement's changes on any constraint conflict.
        return "UPDATE OR ABORT `appconfig` SET `id` = ?,`isActivated` = ?,`redirectUrl` = ?,`isWebEnabled` = ?,`webViewLink` = ?,`aboutUsUrl` = ?,`contactUsUrl` = ?,`termsUrl` = ?,`policyUrl` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final AppConfigInfo value = (AppConfigInfo) entity;
        statement.N(1, ((AppConfigInfo) entity).getId());
        statement.N(2, value.isActivated() ? 1L : 0L);
        // A null string is bound as NULL, which the NOT NULL column rejects, aborting the update.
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
        // The same id is used in SET and WHERE, so the id never changes. An id of 0 matches no
        // row.
        statement.N(10, ((AppConfigInfo) entity).getId());
    }
}
