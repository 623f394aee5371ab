package com.norvaro.musliminventions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvaro.musliminventions.utils.BackEnd;

import contentstub.ContentServer;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the content stand-in with the sample data for each test and points the app at it.
 */
public class ContentStandIn extends ExternalResource {
    private ContentServer server;

    @Override
    protected void before() throws Exception {
        server = new ContentServer(Paths.get("stubs/data/content.json"), 0);
        System.setProperty(BackEnd.SERVER_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Points the app at a port where nothing answers. */
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until done holds, as the app's callbacks arrive. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The intent of the next screen that activity started, which must be screen. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The text of the TextView with this id in view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
