package com.talnobex.nlsxzdj.helper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.talnobex.nlsxzdj.Launch;
import com.talnobex.nlsxzdj.unity.UnityConstant;
import com.talnobex.nlsxzdj.unity.UnityWMAd;
import com.talnobex.share.ShareBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class UnityWMShareHelperTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** Serves data (or 404 for null) as the share data and the placeholder picture at every other path. */
    private ActivityController<? extends Activity> launchAndServe(String data) throws Exception {
        // BASE_URL is changed only after launch, so only requests built from here on, such as the
        // share fetch, reach this server.
        ActivityController<? extends Activity> controller = Launch.start(true);
        // Reads the PNG through a relative path, so the tests must run from the module directory.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/unity_bg.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/share/data.json")) {
                    // null data gives a 404 for the share data, which is the failed-fetch case.
                    return data == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(data);
                }
                return new MockResponse().setBody(new Buffer().write(picture));
            }
        });
        UnityConstant.BASE_URL = server.url("/").toString();
        return controller;
    }

    /** The picture offered by the next share sheet, once the main looper has been given it. */
    private static File shared(Activity activity) throws InterruptedException {
        // Polls up to 400 times, 25 ms apart (about 10 s), running main-looper work each time,
        // until a chooser has been started.
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser != null) {
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("image/*", send.getType());
                return new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no share sheet");
    }

    private String picturePath() throws InterruptedException {
        RecordedRequest request;
        // Skips the data.json requests and returns the first other path, which is the downloaded
        // picture; takeRequest blocks until a request arrives.
        while ((request = server.takeRequest()).getPath().endsWith("data.json")) {
        }
        return request.getPath();
    }

    @Test
    public void todaysPictureIsSharedAndAPermissionResultRepeatsTheShareOnce() throws Exception {
        String base = server.url("/").toString();
        // Today's entry, dated with LocalDate.now(), wins over both the old entry and the
        // top-level imageUrl.
        Activity activity = launchAndServe("{\"imageUrl\": \"" + base + "bean.png\", \"images\": [{\"date\": \"2000-01-01\", \"imageUrl\": \""
                + base + "old.png\"}, {\"date\": \"" + LocalDate.now() + "\", \"imageUrl\": \"" + base + "today.png\"}]}").get();
        UnityWMAd.onShare("msg");
        File file = shared(activity);
        // The picture is saved under a fixed name whatever its URL.
        assertEquals("share_rubber_pic.jpg", file.getName());
        assertTrue(file.length() > 0);
        assertEquals("/today.png", picturePath());
        // Success (code 1) is not sent yet when the sheet appears, but is sent within 3 s of fake
        // time.
        assertFalse(Launch.sent().contains("shareCallback 1|msg"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Launch.sent().contains("shareCallback 1|msg"));

        // Two permission results with request code 1 leave onShare logged only twice: the original
        // share and one repeat. A further share sheet then follows.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, ShadowLog.getLogsForTag("UnityWMAdShare").stream().filter(l -> l.msg.equals("onShare---: ")).count());
        shared(activity);
    }

    @Test
    public void aFailedFetchTellsTheGameAtOnceAndStillSharesTheDefaultPicture() throws Exception {
        // When the fetch fails, code 0 reaches the game at once and the default picture
        // /game/shenxian.jpg is shared. No code 1 follows, even after 3 s.
        Activity activity = launchAndServe(null).get();
        UnityWMAd.onShare("msg");
        shared(activity);
        assertTrue(Launch.sent().contains("shareCallback 0|msg"));
        assertEquals("/game/shenxian.jpg", picturePath());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(Launch.sent().contains("shareCallback 1|msg"));
    }

    @Test
    public void withoutAnEntryForTodayTheDefaultPictureWinsAndWithoutAListTheBeansPicture() throws Exception {
        // onFetchShare is called directly with parsed beans, bypassing the fetch.
        Activity activity = launchAndServe(null).get();
        String base = server.url("/").toString();
        Gson gson = new Gson();
        // An images list without an entry for today falls back to the default picture, not to the
        // bean's imageUrl.
        UnityWMShareHelper.onFetchShare(activity, gson.fromJson("{\"imageUrl\": \"" + base + "bean.png\", \"images\": [{\"date\": \"2000-01-01\", \"imageUrl\": \""
                + base + "old.png\"}]}", ShareBean.class), "msg");
        shared(activity);
        assertEquals("/game/shenxian.jpg", picturePath());
        // With no images list at all, the bean's own imageUrl is used.
        UnityWMShareHelper.onFetchShare(activity, gson.fromJson("{\"imageUrl\": \"" + base + "bean.png\"}", ShareBean.class), "msg");
        shared(activity);
        assertEquals("/bean.png", picturePath());
    }

    @Test
    public void leavingTheGameBeforeTheFetchAnswersDoesNotCrashIt() throws Exception {
        // "{}" gives a bean with no fields. The activity is destroyed before the fetch answers,
        // yet code 1 still reaches the game.
        ActivityController<? extends Activity> controller = launchAndServe("{}");
        UnityWMAd.onShare("msg");
        controller.pause().stop().destroy();
        // Alternates fake-clock and real-time waits, for up to 400 rounds, because both the
        // background fetch and the delayed main-looper work must run.
        for (int i = 0; i < 400 && !Launch.sent().contains("shareCallback 1|msg"); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            Thread.sleep(25);
        }
        assertTrue(Launch.sent().contains("shareCallback 1|msg"));
    }
}
