/*
 * Room type converter that turns a WebViewInfo into a Gson JSON string and back, so it fits one
 * column.
 */
package com.zalsabex.vpn.db

import androidx.room.TypeConverter

import java.lang.reflect.Type

import com.google.gson.reflect.TypeToken

import com.google.gson.Gson

class WebViewInfoConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToObject(value: String?): WebViewInfo? {
        val infoType: Type = object : TypeToken<WebViewInfo>() {}.type
        // A null value makes Gson return null.
        return gson.fromJson(value, infoType)
    }

    @TypeConverter
    fun objectToString(webViewInfo: WebViewInfo): String {
        return gson.toJson(webViewInfo)
    }
}
