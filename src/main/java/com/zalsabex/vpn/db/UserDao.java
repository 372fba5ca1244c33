/*
 * Declares operations on UserInfo records: whole-record insert and update, five single-field
 * updates, and a single-record read. None of the single-field updates takes a parameter that names
 * a user.
 */
package com.zalsabex.vpn.db;

public interface UserDao {

    void insertUser(UserInfo userInfo);

    void updateUser(UserInfo userInfo);

    void updateUserUnlockDay(long day);

    void updateUserLeftTime(long left_time);

    void updateUserCoin(long coin_num);

    void updateUserLastUnlockTime(long unlock_time);

    void updateUserLeftGameTime(int game_num);

    UserInfo getUserInfo();

}
