package com.zalsabex.vpn.db;

import app.tasks.c0_2;
import app.tasks.l_2;

import n1.f_2;

/**
 * 用于按 userId 更新用户信息
 */
public final class UserInfoUpdateAdapter extends l_2<UserInfo> {
    public UserInfoUpdateAdapter(c0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Placeholders 1 to 7 set the columns and 8 selects the row. A constraint conflict aborts
        // this statement.
        return "UPDATE OR ABORT `users` SET `userId` = ?,`unlockDay` = ?,`leftVipTime` = ?,`coinNum` = ?,`isClickWatch` = ?,`leftGameTime` = ?,`lastUnlockTime` = ? WHERE `userId` = ?";
    }

    @Override
    public final void d(f_2 statement, UserInfo entity) {
        if (entity.getUserId() == null) statement.v(1);
        else statement.o(1, entity.getUserId());
        statement.N(2, entity.getUnlockDay());
        statement.N(3, entity.getLeftVipTime());
        statement.N(4, entity.getCoinNum());
        statement.N(5, entity.isClickWatch());
        statement.N(6, entity.getLeftGameTime());
        statement.N(7, entity.getLastUnlockTime());
        // The WHERE key is the entity's own userId. A NULL key compares as never equal, so no row
        // is updated.
        if (entity.getUserId() == null) statement.v(8);
        else statement.o(8, entity.getUserId());
    }
}
