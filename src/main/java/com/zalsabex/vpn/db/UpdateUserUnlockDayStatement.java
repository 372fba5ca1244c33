package com.zalsabex.vpn.db;

import app.tasks.c0_2;
import app.tasks.g0_2;

public final class UpdateUserUnlockDayStatement extends g0_2 {
    public UpdateUserUnlockDayStatement(c0_2 dataBase) {
        super(dataBase);
    }

    @Override
    public final String b() {
        // There is no WHERE clause, so every row in users is updated.
        return "UPDATE users SET unlockDay = ? ";
    }

}
