package com.zalsabex.vpn.db;

import app.tasks.c0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract database. AdDb_Impl supplies both DAOs, creating each one once and caching it.
 */
public abstract class AdDb extends c0_2 {

    @NotNull
    public abstract UserDao getUserDao();

    @NotNull
    public abstract AppConfigDao getAppConfigDao();

}
