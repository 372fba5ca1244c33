/*
 * Singleton that builds the Room AdDb in file fast.db on first use of db, allows main-thread
 * queries, and reuses that instance.
 */
package com.zalsabex.vpn.db

import androidx.room.Room
import app.util.WindowUtils

object DBHelper {
    private const val DB_FILE_NAME = "fast.db"

    val db: AdDb by lazy {
        Room.databaseBuilder(WindowUtils.appContext, AdDb::class.java, DB_FILE_NAME)
            .allowMainThreadQueries()
            .build()
    }
}
