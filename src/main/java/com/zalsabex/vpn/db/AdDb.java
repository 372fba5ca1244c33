/*
 * Abstract Room database whose subclass must supply non-null user and app-config DAOs.
 */
package com.zalsabex.vpn.db;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

public abstract class AdDb extends RoomDatabase {

    @NotNull
    public abstract UserDao getUserDao();

    @NotNull
    public abstract AppConfigDao getAppConfigDao();

}
