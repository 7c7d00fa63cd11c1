/*
 * Checks app classes that need no running app against a StubServer: ApiService replies passing
 * through BaseSubscriber into a NetworkCallback, CommonUtil.round, TimeUtil.getDateDetail and
 * CookieManger. One server is started before all tests and stopped after them, and every API test
 * uses the one ApiService built on it. The call adapter is created without a scheduler, so each
 * request runs on the subscribing thread and the Result is filled in by the time subscribe
 * returns.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.base.network.BaseSubscriber;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.keepcookie.CookieManger;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.TimeUtil;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.entity.ring.RingHomeEntity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import vringserver.StubServer;

/**
 * Classes every screen of the current version shares: the API and its replies, times, cookies. None
 * needs the app started, so a plain Application runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedClassesTest {

    /**
     * Shared by all tests of the class; set once in startServer and stopped in stopServer.
     */
    private static StubServer server;
    private static ApiService api;

    @BeforeClass
    public static void startServer() {
        // Asks for port 0; the address the requests use is read back from baseUrl() rather than
        // assumed.
        server = StubServer.start(0);
        // Uses the app's own base OkHttp client, so requests go through the same client the
        // screens use, with the server's address as base.
        api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(CommonHelper.getInstance().getBaseOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Records what a BaseSubscriber hands on; without schedulers the request runs synchronously. */
    private static class Result<T> implements NetworkCallback<T> {
        /**
         * Stays null unless onSuccess ran; error likewise stays null unless onError ran, so each
         * test can tell which path was taken.
         */
        T value;
        Throwable error;

        @Override
        public void onSuccess(BaseResponse<T> baseResponse, String message) {
            value = baseResponse.result;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }

    @Test
    public void ringRepliesReachTheCallbackAsTheSharedRingBeans() {
        Result<RingHomeEntity> home = new Result<>();
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse<RingHomeEntity> at runtime, which a class literal cannot express.
        api.getRingHomeList().subscribe(new BaseSubscriber<>(home, new TypeToken<BaseResponse<RingHomeEntity>>() {}));
        assertNull(home.error);
        // The first video of the first rotation category; any real record has a positive id.
        MultimediaVO first = home.value.getRotationClassifyAndMultimediaVOs().get(0).getMultimediaVO().get(0);
        assertTrue(first.getMultimediaId() > 0);

        Result<MultimediaVO> info = new Result<>();
        // ringInfo takes the whole path with its query; id 101 is the same video the banners open.
        api.ringInfo("/api/multimedia/call/info?multimediaId=101&userId=-1")
                .subscribe(new BaseSubscriber<>(info, new TypeToken<BaseResponse<MultimediaVO>>() {}));
        assertEquals("清晨闹钟小猫", info.value.getMultimediaTitle());
        assertEquals(73, info.value.getClickEvent());
        assertNotNull(info.value.getVideoPath());
    }

    @Test
    public void aReplyWithAnErrorCodeGoesToOnError() {
        Result<MultimediaVO> missing = new Result<>();
        // A negative id gets a reply carrying an error code, so the callback sees onError and no
        // value.
        api.ringInfo("/api/multimedia/call/info?multimediaId=-5&userId=-1")
                .subscribe(new BaseSubscriber<>(missing, new TypeToken<BaseResponse<MultimediaVO>>() {}));
        assertNull(missing.value);
        assertNotNull(missing.error);
    }

    @Test
    public void roundKeepsTheFractionUnlessZerosAreTrimmed() {
        // With these arguments 12340 comes out as 123.40, two decimals kept; with the last flag
        // true the trailing zero is trimmed to 123.4.
        assertEquals("123.40", CommonUtil.round(12340, 2, 2, false));
        assertEquals("123.4", CommonUtil.round(12340, 2, 2, true));
    }

    @Test
    public void dateDetailCountsCalendarDaysFromToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // One day in milliseconds, used to step to the next calendar day.
        long day = 24L * 60 * 60 * 1000;
        // Now gives 0 and now plus 24 h gives 1; a string that does not parse as a date gives -1.
        assertEquals(0, TimeUtil.getDateDetail(format.format(new Date())));
        assertEquals(1, TimeUtil.getDateDetail(format.format(new Date(System.currentTimeMillis() + day))));
        assertEquals(-1, TimeUtil.getDateDetail("tomorrow"));
    }

    @Test
    public void cookiesGoBackOnlyToTheirHostAndANewValueReplacesTheOld() {
        CookieManger jar = new CookieManger();
        HttpUrl site = HttpUrl.get("http://127.0.0.1/api/user/info.json");
        // Each cookie is parsed against the site URL; the second has the same name and path, so it
        // takes the first's place.
        jar.saveFromResponse(site, Collections.singletonList(Cookie.parse(site, "sid=one; Path=/")));
        jar.saveFromResponse(site, Arrays.asList(Cookie.parse(site, "sid=two; Path=/")));

        assertEquals("two", jar.loadForRequest(site).get(0).value());
        assertEquals(1, jar.loadForRequest(site).size());
        // A different host name gets none, even if it may reach the same machine: cookies match by
        // host string. hasNext() also holds for an empty list.
        assertFalse(jar.loadForRequest(HttpUrl.get("http://localhost/api/user/info.json")).iterator().hasNext());
    }
}
