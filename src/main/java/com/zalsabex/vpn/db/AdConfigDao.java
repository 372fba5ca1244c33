/*
 * Declares insert, update, delete and single-record read operations for AdConfigInfo records.
 */
package com.zalsabex.vpn.db;

public interface AdConfigDao {

    void insertAdConfig(AdConfigInfo config);

    void updateAdConfig(AdConfigInfo config);

    void deleteAdConfig(AdConfigInfo config);

    AdConfigInfo getAdConfigInfo();

}
