package com.norvaro.musliminventions;

import static com.norvaro.musliminventions.ContentStandIn.idleUntil;
import static com.norvaro.musliminventions.ContentStandIn.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvaro.musliminventions.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app here: the launcher activity under Robolectric, against the content stand-in with
 * the sample data. Prints what the first screen shows and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {
    @Rule
    public final ContentStandIn server = new ContentStandIn();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.timeline_recycler_view);
        // Only waits for the first row, so the printout lists whichever rows are laid out at that
        // moment.
        idleUntil(() -> list.getChildCount() > 0);
        System.out.println(activity.getTitleTxtView().getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            View year = list.getChildAt(i).findViewById(R.id.year_txtview);
            // Rows whose year view is hidden print four spaces instead, so the titles stay lined
            // up under the years.
            System.out.println((year.getVisibility() == View.VISIBLE ? text(year, R.id.year_txtview) : "    ")
                    + "  " + text(list.getChildAt(i), R.id.title_txtview));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup, here the configured 400 by 800 dp
        // window converted to pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, so target must already exist there. PNG
        // is lossless, so the quality argument of 100 has no effect.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/home.png");
    }
}
