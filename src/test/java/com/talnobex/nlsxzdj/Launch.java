package com.talnobex.nlsxzdj;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talnobex.nlsxzdj.unity.UnityWMAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The start, run with mvn -B test -Dtest=Launch: launches the app as Android does, with the ad
 * permissions granted, runs it for 16 s, prints the log and writes the screen to target/splash.png
 * (at 1 s) and target/screen.png. The tests launch the app through start() too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = start(true).get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shoot(activity, "target/splash.png");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        shoot(activity, "target/screen.png");
    }

    private static void shoot(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Starts the launcher activity that the manifest names, with the launcher intent; granted: the
     * user has given UnityWMAd.permission.
     */
    public static ActivityController<? extends Activity> start(boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(UnityWMAd.permission);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /**
     * What the game has been sent, as "method message".
     */
    public static List<String> sent() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith("send UMeng_SDK_Tools ")).map(m -> m.substring(21)).collect(Collectors.toList());
    }
}
