/*
 * Room converter that stores Array<Any> columns as Gson JSON text and parses them back.
 */
package com.zalsabex.vpn.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ArrayConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToObject(json: String?): Array<Any> {
        // The anonymous TypeToken subclass keeps the generic array type that Gson needs at
        // runtime.
        val listType = object : TypeToken<Array<Any>>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun fromArray(list: Array<Any>): String {
        return gson.toJson(list)
    }
}
