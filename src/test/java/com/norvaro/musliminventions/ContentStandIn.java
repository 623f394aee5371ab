package com.norvaro.musliminventions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.musliminventions.utils.BackEnd;

import contentstub.ContentServer;

import org.junit.rules.ExternalResource;

import java.nio.file.Files;
import java.nio.file.Path;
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
        // Path is relative to the working directory the tests run in.
        start(Paths.get("stubs/data/content.json"));
    }

    private void start(Path data) throws Exception {
        // Port 0 lets the system pick a free port, so each test gets its own server.
        server = new ContentServer(data, 0);
        // Set after the server starts so the URL carries the real port; BackEnd reads the property
        // on every request.
        System.setProperty(BackEnd.SERVER_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Serves json in place of the sample data. */
    public void serve(String json) throws Exception {
        // Stops first so the new server can start; start sets the property to the new server's
        // port.
        server.stop();
        Path data = Files.createTempFile("content", ".json");
        Files.writeString(data, json);
        start(data);
    }

    /** Points the app at a port where nothing answers. */
    public void stop() {
        // The property still names the stopped server's address, so requests fail to connect.
        server.stop();
    }

    /** Runs the main looper until done holds, as the app's callbacks arrive. */
    public static void idleUntil(BooleanSupplier done) {
        // Gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling the main looper runs posted callbacks; the sleep gives Volley's network
            // threads time to deliver their responses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more second of looper time runs work queued by the last callback, such as layout or
        // animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The intent of the next screen that activity started, which must be screen. */
    public static Intent started(Activity activity, Class<?> screen) {
        // Null when nothing was started, which then fails on getComponent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Binds the holder of the row at from to the row at to, which has no image, after the holder
     * showed another picture.
     */
    @SuppressWarnings("unchecked")
    public static void assertRebindDropsTheOldPicture(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(from));
        ImageView image = holder.itemView.findViewById(R.id.invention_imgview);
        // A fresh red drawable marks the picture the holder showed before.
        Drawable old = new ColorDrawable(Color.RED);
        image.setImageDrawable(old);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, to);
        assertNotNull(image.getDrawable());
        // The rebind must set a new drawable, neither keeping the old one nor clearing the image.
        assertNotSame(old, image.getDrawable());
    }

    /** The text of the TextView with this id in view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
