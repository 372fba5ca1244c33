package com.zalsabex.vpn.db;

import app.tasks.c0_2;
import app.tasks.m_2;

import n1.f_2;

/**
 * 用于插入或替换新用户信息
 */
public final class UserInfoInsertAdapter extends m_2<UserInfo> {
    public UserInfoInsertAdapter(c0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // A row that breaks a uniqueness constraint is deleted and replaced rather than making the
        // insert fail.
        return "INSERT OR REPLACE INTO `users` (`userId`,`unlockDay`,`leftVipTime`,`coinNum`,`isClickWatch`,`leftGameTime`,`lastUnlockTime`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, UserInfo entity) {
        // Placeholders 1 to 7 follow the column order in b(). A null userId is bound as SQL NULL.
        if (entity.getUserId() == null) statement.v(1);
        else statement.o(1, entity.getUserId());
        statement.N(2, entity.getUnlockDay());
        statement.N(3, entity.getLeftVipTime());
        statement.N(4, entity.getCoinNum());
        statement.N(5, entity.isClickWatch());
        statement.N(6, entity.getLeftGameTime());
        statement.N(7, entity.getLastUnlockTime());
    }
}
