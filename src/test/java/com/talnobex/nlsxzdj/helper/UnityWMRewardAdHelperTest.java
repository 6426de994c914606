/*
 * Robolectric tests of the reward video flow, read through the messages the game receives, such as
 * "rewardVideoAdCallback code|type". The first test loads an ad, plays it directly and then
 * through RewardActivity, and checks that the banner is loaded afterwards. The second checks that
 * an empty ad id sends code 4 and that RewardActivity finishes when it has nothing to show.
 */
package com.talnobex.nlsxzdj.helper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.talnobex.nlsxzdj.Launch;
import com.talnobex.nlsxzdj.R;
import com.talnobex.nlsxzdj.unity.UnityWMAd;
import com.talnobex.rubber.games.RewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityWMRewardAdHelperTest {
    /**
     * Runs pending main-looper work, then returns only the game messages from index from onward,
     * skipping those sent earlier.
     */
    private static List<String> sentAfter(int from) {
        shadowOf(getMainLooper()).idle();
        List<String> sent = Launch.sent();
        return sent.subList(from, sent.size());
    }

    @Test
    public void videoPlaysForTheGameAndInRewardActivityThenTheBannerIsRefreshed() throws Exception {
        // launched before the permissions are given, so that the banner has not been loaded yet
        Activity activity = Launch.start(false).get();
        shadowOf(activity.getApplication()).grantPermissions(UnityWMAd.permission);
        UnityWMRewardAdHelper.onShow("a", activity, null); // the type; an earlier test's ad answers it
        int from = sentAfter(0).size();
        // With false, onReword only loads the ad: the game gets code 0 for type a, and nothing
        // plays.
        UnityWMRewardAdHelper.onReword(activity, "p1", false);
        assertEquals(Arrays.asList("rewardVideoAdCallback 0|a"), sentAfter(from));
        UnityWMRewardAdHelper.onShow("a", activity, null);
        List<String> played = sentAfter(from + 1);
        // The code is not known in advance, so it is taken from the third message and then checked
        // in both the VCode and the RedEnvelope lines.
        String code = played.get(2).substring("rewardVideoAdVCode ".length());
        // A direct play sends 1, then 3, then the code twice, and ends with 5.
        assertEquals(Arrays.asList("rewardVideoAdCallback 1|a", "rewardVideoAdCallback 3|a", "rewardVideoAdVCode " + code,
                "RedEnvelopeCallback " + code, "rewardVideoAdCallback 5|a"), played);

        ViewGroup banner = activity.findViewById(R.id.layout_banner);
        // After the play, the banner gets its one child within 15 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, banner.getChildCount());

        // With true, onReword starts RewardActivity carrying the type a instead of playing here.
        UnityWMRewardAdHelper.onReword(activity, "p1", true);
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("a", started.getStringExtra("type"));
        from = Launch.sent().size();
        // RewardActivity plays the ad as it is created: its fifth message is code 5, and it is
        // already finishing because its listener calls finish.
        Activity reward = Robolectric.buildActivity(RewardActivity.class, started).setup().get();
        assertEquals("rewardVideoAdCallback 5|a", sentAfter(from).get(4));
        assertTrue(reward.isFinishing());
    }

    @Test
    public void noAdTellsTheGameAndClosesRewardActivity() throws Exception {
        Activity activity = Launch.start(true).get();
        UnityWMRewardAdHelper.onShow("a", activity, null);
        int from = sentAfter(0).size();
        // An empty id sends code 4 at once and starts no activity.
        UnityWMRewardAdHelper.onReword(activity, "", true);
        assertEquals(Arrays.asList("rewardVideoAdCallback 4|a"), sentAfter(from));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent intent = new Intent(activity, RewardActivity.class).putExtra("type", "a");
        Activity reward = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
        // A RewardActivity started directly with no ad loaded sends code 4 again and finishes.
        assertEquals(Arrays.asList("rewardVideoAdCallback 4|a"), sentAfter(from + 1));
        assertTrue(reward.isFinishing());
    }
}
