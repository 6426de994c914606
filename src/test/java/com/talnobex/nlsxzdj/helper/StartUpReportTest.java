/*
 * Robolectric tests of the network calls made at launch, against a local MockWebServer that
 * BASE_URL is pointed at. They check three things: the config JSON is fetched and its body handed
 * to the game; the startUp report is posted only on a launch after UnityWMAd.onInit has stored its
 * flag; and a failing config still lets the launch go on.
 */
package com.talnobex.nlsxzdj.helper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.talnobex.nlsxzdj.Launch;
import com.talnobex.nlsxzdj.unity.UnityConstant;
import com.talnobex.nlsxzdj.unity.UnityWMAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StartUpReportTest {
    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Collects each request that arrives within one second of the one before it, as "METHOD path
     * body". The list is sorted so the result does not depend on which background call finished
     * first; a GET has an empty body, hence the trailing space.
     */
    private List<String> requests() throws InterruptedException {
        List<String> requests = new ArrayList<>();
        RecordedRequest request;
        while ((request = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            requests.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
        }
        requests.sort(null);
        return requests;
    }

    @Test
    public void theConfigReachesTheGameAndStartUpIsReportedOnlyAfterOnInit() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Queues one answer for each request the two launches make: one GET, then a GET and a
            // POST, three in all.
            server.enqueue(new MockResponse().setBody("{\"level\": 3}"));
        }
        UnityConstant.BASE_URL = server.url("/").toString();
        // The first launch makes only the config GET because INIT_KEY is not yet set.
        Launch.start(true).pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(List.of("GET /game/xiangpirendazuozhan/config/data.json "), requests());
        // The config body reaches the game unchanged through gameConfigCallback.
        assertEquals(List.of("gameConfigCallback {\"level\": 3}"), Launch.sent());

        // Sets INIT_KEY, so the next launch also posts the startUp report.
        UnityWMAd.onInit();
        Launch.start(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(List.of("GET /game/xiangpirendazuozhan/config/data.json ",
                "POST /game/xiangpirendazuozhan/report startUp=startUpValue"), requests());
    }

    @Test
    public void aFailedConfigSendsTheGameNothingAndTheLaunchGoesOn() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        UnityConstant.BASE_URL = server.url("/").toString();
        Launch.start(true);
        // Waits for the config request, then polls for up to 400 × 25 ms = 10 s until the
        // background callback has logged.
        server.takeRequest();
        for (int i = 0; i < 400 && ShadowLog.getLogsForTag("UnityConfig").isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertEquals(List.of("config 500"), ShadowLog.getLogsForTag("UnityConfig").stream().map(l -> l.msg).collect(Collectors.toList()));
        assertEquals(List.of(), Launch.sent());
        // The cover is gone as usual, so the launch did not wait on the failed config.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
