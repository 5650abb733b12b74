package com.elrarix.image.eldaren;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (README; left out of `mvn test`): runs the app the way its host does. It starts
 * the stand-in server on stubs/data and points the app at it, lets Robolectric create the
 * application from the manifest, launches the manifest's MAIN/LAUNCHER activity, lets the main
 * looper run, and prints the activity and the dialog shown; it saves target/screen.png. With
 * -Dstart.agree=true it taps "同意" on the consent dialog and follows the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The relative path resolves against the working directory, so the command must run from
        // the project root.
        StandInServer server = AppTestSupport.startServer(new File("stubs/data"));
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first activity matching MAIN/LAUNCHER in the app's package. If the manifest
            // declares none, get(0) throws IndexOutOfBoundsException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            // The query alone leaves the intent without a component. show() loads the class from
            // the component, so it must be set here.
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            Activity activity = show(launcher);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The tap happens only when the property is set and the consent dialog is still up.
            // Otherwise the first screen is saved as it launched.
            if (Boolean.getBoolean("start.agree") && dialog != null && dialog.isShowing()) {
                System.out.println("Tapping 同意");
                dialog.findViewById(com.eldaren.privacyagreement.R.id.textAgree).performClick();
                run();
                // Each started intent is read once and then cleared. The loop builds screen after
                // screen until the last one built started nothing.
                for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    activity = show(next);
                }
            }
            // The dialog is read again because the one seen before the tap may have closed or been
            // replaced.
            save(activity, ShadowDialog.getLatestDialog());
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        run();
        System.out.println("Activity shown: " + cls.getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog shown: " + dialog.getClass().getName() + texts(dialog.getWindow().getDecorView()));
        } else {
            System.out.println("Dialog shown: none");
        }
        return activity;
    }

    /** Lets the main looper run the app's delayed steps (the launch screen waits 1.5 s, then 2 s). */
    private static void run() {
        // Eight rounds of 500 ms move the looper clock 4 s. That is past the launch screen's 1.5 s
        // and then 2 s wait, 3.5 s in all.
        for (int i = 0; i < 8; i++) {
            // A condition that is always true makes this a single pass that runs the tasks already
            // due, before the clock moves.
            AppTestSupport.idleUntil(() -> true);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView ends the walk. Each text gets a " | " prefix, so the printed line reads
            // "Dialog shown: X | a | b".
            return " | " + ((TextView) view).getText();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The activity's window with the dialog's window drawn over it, centred, as the screen shows them. */
    private static void save(Activity activity, Dialog dialog) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Black at alpha 0x99, about 60% (153 of 255), dims the activity under the dialog.
            canvas.drawColor(0x99000000);
            // This centres the dialog window. At xhdpi the screen is 720 px wide, so a 600 px
            // dialog shifts right by 60 px.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
