package com.zalsabex.vpn.db;

import app.tasks.c0_2;
import app.tasks.l_2;

import n1.f_2;

public final class AppConfigDeleteAdapter extends l_2 {
    public AppConfigDeleteAdapter(c0_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Matches on the primary key only. An entity with the right id and any other field values
        // removes the row.
        return "DELETE FROM `appconfig` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        statement.N(1, ((AppConfigInfo) entity).getId());
    }
}
