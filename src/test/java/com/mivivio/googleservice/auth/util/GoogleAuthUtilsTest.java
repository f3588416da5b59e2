/*
 * Checks that GoogleAuthUtils returns an empty string for the app id, the token and the domain,
 * and that its INSTANCE gives an empty login URL.
 */
package com.mivivio.googleservice.auth.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GoogleAuthUtilsTest {
    @Test
    public void thisFlavourHasNoLoginUrl() {
        assertEquals("", GoogleAuthUtils.getAppId());
        assertEquals("", GoogleAuthUtils.getAppToken());
        assertEquals("", GoogleAuthUtils.getDomain());
        assertEquals("", GoogleAuthUtils.INSTANCE.getLoginUrl());
    }
}
