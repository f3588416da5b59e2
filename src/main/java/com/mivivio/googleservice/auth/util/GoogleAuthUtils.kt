/*
 * Builds a single sign-on login URL from a domain, an app id and an app token. Each of these, and
 * the wormhole flag, is chosen by comparing the fixed literal "ProYo" case-insensitively against
 * groups of variant names. Every getter follows the same branch layout, so a matching group yields
 * one domain, one id and one token. getLoginUrl is the only member that calls the others. It
 * returns a URL only when all three values are non-empty.
 */
package com.mivivio.googleservice.auth.util

import android.text.TextUtils
import kotlin.jvm.JvmStatic

object GoogleAuthUtils {
    @JvmStatic
    fun getAppId(): String {
        // The first group whose name matches "ProYo", ignoring case, picks the id. "ProYo" equals
        // none of the listed names, so the else branch is taken and the result is an empty string.
        return when {
            "ProYo".equals(
                "Hey",
                ignoreCase = true
            ) || "ProYo".equals(
                "HeyUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "Yo",
                ignoreCase = true
            ) || "ProYo".equals(
                "YoUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "Gb",
                ignoreCase = true
            ) || "ProYo".equals(
                "GbUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "WhatsappPlus",
                ignoreCase = true
            ) -> {
                "APP_ID_PLACEHOLDER_1"
            }

            "ProYo".equals("FM", ignoreCase = true) -> {
                "APP_ID_PLACEHOLDER_2"
            }

            "ProYo".equals(
                "Aero",
                ignoreCase = true
            ) || "ProYo".equals("Aero2", ignoreCase = true) -> {
                "APP_ID_PLACEHOLDER_3"
            }

            else -> ""
        }
    }

    /**
     * The token groups match those in getAppId and getDomain exactly, so that the id, token and
     * domain always come from the same branch. Changing one group without the other two would pair
     * an id with a foreign token.
     */
    @JvmStatic
    fun getAppToken(): String {
        return when {
            "ProYo".equals(
                "Hey",
                ignoreCase = true
            ) || "ProYo".equals(
                "HeyUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "Yo",
                ignoreCase = true
            ) || "ProYo".equals(
                "YoUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "Gb",
                ignoreCase = true
            ) || "ProYo".equals(
                "GbUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "WhatsappPlus",
                ignoreCase = true
            ) -> {
                "APP_TOKEN_PLACEHOLDER_1"
            }

            "ProYo".equals("FM", ignoreCase = true) -> "APP_TOKEN_PLACEHOLDER_2"
            "ProYo".equals(
                "Aero",
                ignoreCase = true
            ) || "ProYo".equals("Aero2", ignoreCase = true) -> {
                "APP_TOKEN_PLACEHOLDER_3"
            }

            else -> ""
        }
    }

    @JvmStatic
    fun getDomain(): String {
        return when {
            "ProYo".equals(
                "Hey",
                ignoreCase = true
            ) || "ProYo".equals(
                "HeyUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "Yo",
                ignoreCase = true
            ) || "ProYo".equals(
                "YoUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "Gb",
                ignoreCase = true
            ) || "ProYo".equals(
                "GbUnclone",
                ignoreCase = true
            ) || "ProYo".equals(
                "WhatsappPlus",
                ignoreCase = true
            ) -> {
                "api.service-one.example"
            }

            "ProYo".equals("FM", ignoreCase = true) -> "api.service-two.example"
            "ProYo".equals(
                "Aero",
                ignoreCase = true
            ) || "ProYo".equals("Aero2", ignoreCase = true) -> {
                "api.service-three.example"
            }

            else -> ""
        }
    }

    /**
     * This is true when "ProYo" matches any name from the three groups used by the getters above.
     * With the current literal no comparison succeeds, so it returns false.
     */
    @JvmStatic
    fun isWormholeEnabled(): Boolean {
        return "ProYo".equals(
            "Hey",
            ignoreCase = true
        ) || "ProYo".equals(
            "HeyUnclone",
            ignoreCase = true
        ) || "ProYo".equals(
            "Yo",
            ignoreCase = true
        ) || "ProYo".equals(
            "YoUnclone",
            ignoreCase = true
        ) || "ProYo".equals(
            "Gb",
            ignoreCase = true
        ) || "ProYo".equals(
            "GbUnclone",
            ignoreCase = true
        ) || "ProYo".equals(
            "WhatsappPlus",
            ignoreCase = true
        ) || "ProYo".equals(
            "FM",
            ignoreCase = true
        ) || "ProYo".equals(
            "Aero",
            ignoreCase = true
        ) || "ProYo".equals("Aero2", ignoreCase = true)
    }

    fun getLoginUrl(): String {
        val domain = getDomain()
        val appId = getAppId()
        val appToken = getAppToken()
        // An empty domain, id or token would produce a malformed URL, so any one of them being
        // empty makes the method return an empty string instead.
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(
                appToken
            )
        ) {
            // The path follows the Matrix client SSO redirect form with the provider id appended.
            // The app id and token are concatenated without URL encoding, so they must not contain
            // '&', '=' or spaces.
            return "https://" + domain + "/_matrix/client/unstable/org.matrix.msc2858/login/sso/redirect/" + SSO_PROVIDER_ID + "?redirectUrl=" + REDIRECT_URL + "&appid=" + appId + "&access_token=" + appToken
        }
        return ""
    }

    /**
     * This is a plain val rather than a const, so Java sees it through a getter, while
     * SSO_PROVIDER_ID below is inlined at compile time.
     */
    val REDIRECT_URL = "yo://connect"
    const val SSO_PROVIDER_ID = "oidc-google"
}
