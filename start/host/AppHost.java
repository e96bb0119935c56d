package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import endpoints.TranslateEndpoints;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, that Android gives an installed app and Robolectric doesn't: a fresh app data
 * folder at the fixed path the code uses, the network (the stand-in of the translate and speech
 * endpoints, reached through the proxy settings) and media that the player can prepare.
 */
public class AppHost {
    static final String DATA_DIR = "/data/data/com.zaldevan.net.cntltranslation";

    /** Installs the app afresh and connects it; returns the launcher activity, started. */
    public static Activity install() throws Exception {
        newProcess();
        File data = new File(DATA_DIR);
        delete(data);
        if (!data.mkdirs()) {
            throw new IllegalStateException("cannot make " + DATA_DIR);
        }
        TranslateEndpoints.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        launch.setClassName(pkg, found.get(0).activityInfo.name);
        return start(launch);
    }

    /** Starts the activity that an intent names, as the system does, and shows it. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Draws the activity's window into a PNG file and returns the file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }

    /**
     * A new process starts with the app's static state unset; Robolectric keeps it from one run
     * to the next in the same JVM.
     */
    private static void newProcess() throws Exception {
        for (String name : new String[] {"com.zaldevan.net.translation.util.TranslationDatabase",
                "consent.ConsentManager", "com.google.android.ump.UserMessagingPlatform"}) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
