/*
 * Declares insert, update, delete and single-record read operations for AppConfigInfo records.
 */
package com.zalsabex.vpn.db;

public interface AppConfigDao {

    void insertAppConfig(AppConfigInfo config);

    void updateAppConfig(AppConfigInfo config);

    void deleteAppConfig(AppConfigInfo config);

    AppConfigInfo getAppConfigInfo();
}
