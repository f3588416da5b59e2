/*
 * Resolves resource ids by name and type within the app's own package, using the application
 * context stored by init. init must run before any lookup, or reading the lateinit context throws.
 */
package com.mivivio.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Looks resources up by name in the app's package.
 */
@SuppressLint("DiscouragedApi")
object ResMgr {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getIdentifier(name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    @JvmStatic
    fun getId(name: String): Int = getIdentifier(name, "id")

    @JvmStatic
    fun getLayoutId(name: String): Int = getIdentifier(name, "layout")

    @JvmStatic
    fun getDrawableId(name: String): Int = getIdentifier(name, "drawable")

    /**
     * An unknown name resolves to id 0, and getString throws for that id.
     */
    @JvmStatic
    fun getString(name: String): String = context.getString(getIdentifier(name, "string"))
}
