package com.zaldevan.net.translation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;
import loading.LoadingDialog;

import static org.robolectric.Shadows.shadowOf;

/** The tests' way through the app: from the launcher to the main screen, and waiting for work off the main thread. */
final class Screens {

    static MainActivity openMain() throws Exception {
        Activity splash = AppHost.install();
        // Six seconds covers the splash's five-second countdown and the main screen it starts.
        idle(Duration.ofSeconds(6));
        return (MainActivity) AppHost.next(splash);
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main thread until done, while the app's background tasks go on. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The limit uses wall-clock time because background tasks run in real time, not on the
        // paused looper clock.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        // Work already posted runs before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // The short sleep lets background threads make progress between drains of the main
            // looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the app's busy dialog has closed. */
    static void waitForLoading() throws InterruptedException {
        waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // This is also true when no dialog was ever shown, or when a later dialog replaced the
            // busy one.
            return !(latest instanceof LoadingDialog) || !latest.isShowing();
        });
    }

    /** Types the text and presses the translate button. */
    static void translate(MainActivity main, String text) throws InterruptedException {
        ((EditText) main.findViewById(R.id.sourceText)).setText(text);
        main.findViewById(R.id.fab).performClick();
        waitForLoading();
    }
}
