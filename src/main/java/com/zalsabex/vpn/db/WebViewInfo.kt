/*
 * Proxy settings, credentials, content URL and optional blacklist, stored as JSON by
 * WebViewInfoConverter.
 */
package com.zalsabex.vpn.db

data class WebViewInfo(
    val proxyProtocol: String,
    val proxyHost: String,
    val proxyPort: Int,
    val userName: String,
    val password: String,
    val contentUrl: String,
    val blackList: Array<Any>?
)
