/*
 * Implements OkHttp's CookieJar with an in-memory map keyed by host name. saveFromResponse
 * replaces any stored cookie with the same name and path and then appends the new one.
 * loadForRequest returns the stored cookies for the request's host that have not expired and match
 * its URL. Both methods are synchronized on the jar, so a list is never changed during a read, and
 * the store lasts only as long as this object.
 */
package com.pelvavio.vring.common.keepcookie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies each host sets and sends back the unexpired ones that match a request.
 */
public class CookieManger implements CookieJar {

    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = cookieStore.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            cookieStore.put(url.host(), stored);
        }
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                // The same name and path means the same cookie, so it is replaced rather than
                // duplicated. For example, a second "sid" on "/" drops the first.
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = cookieStore.get(url.host());
        if (stored != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : stored) {
                // Expired cookies are skipped here but stay in the store. matches() also checks
                // the domain, path and secure flag against the URL.
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
