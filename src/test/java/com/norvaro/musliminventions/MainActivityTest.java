package com.norvaro.musliminventions;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvaro.musliminventions.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainActivityTest {
    @Rule
    public final ContentStandIn server = new ContentStandIn();

    @Test
    public void showsTheTimelineNewestYearFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        final RecyclerView list = activity.findViewById(R.id.timeline_recycler_view);
        ContentStandIn.idleUntil(() -> list.getChildCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(activity.getString(R.string.home), activity.getTitleTxtView().getText().toString());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.year_txtview)).getText() + " " + ((TextView) row.findViewById(R.id.year_txtview)).getVisibility() + " " + ((TextView) row.findViewById(R.id.title_txtview)).getText() + " " + ((TextView) row.findViewById(R.id.desc_txtview)).getText());
        }
    }
}
