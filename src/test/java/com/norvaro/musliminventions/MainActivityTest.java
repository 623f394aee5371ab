/*
 * Exercises the home screen under Robolectric against the content server of the ContentStandIn
 * rule. It covers the timeline of four sample inventions, search over that timeline, and the
 * right-hand drawer with its menu rows. Most tests call start first, then reach views through the
 * activity's getters and resource ids. A screen opened by a tap is checked only through the intent
 * it starts.
 */
package com.norvaro.musliminventions;

import static com.norvaro.musliminventions.ContentStandIn.assertRebindDropsTheOldPicture;
import static com.norvaro.musliminventions.ContentStandIn.idleUntil;
import static com.norvaro.musliminventions.ContentStandIn.started;
import static com.norvaro.musliminventions.ContentStandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.musliminventions.activities.AboutActivity_;
import com.norvaro.musliminventions.activities.InventionDetailsActivity_;
import com.norvaro.musliminventions.activities.MainActivity;
import com.norvaro.musliminventions.activities.MenuFragment;
import com.norvaro.musliminventions.activities.SciencesActivity_;
import com.norvaro.musliminventions.activities.ScientistsActivity_;
import com.norvaro.musliminventions.activities.StudentInventionsActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The 2000dp height lets all timeline and menu rows be laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainActivityTest {
    @Rule
    public final ContentStandIn server = new ContentStandIn();

    /**
     * Runs the whole start-up and returns once the timeline has laid out all four sample rows.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.timeline_recycler_view);
        idleUntil(() -> list.getChildCount() == 4);
        return activity;
    }

    /**
     * Writes each row's year, or a dash where the year view is not visible, separated by spaces.
     * Rows of 1206, a hidden year, 1021 and 800 give "1206 - 1021 800".
     */
    private static void assertYears(RecyclerView list, String years) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View year = list.getChildAt(i).findViewById(R.id.year_txtview);
            shown.append(year.getVisibility() == View.VISIBLE ? text(year, R.id.year_txtview) : "-").append(' ');
        }
        assertEquals(years, shown.toString().trim());
    }

    /** Draws a frame of the drawer, which moves its sliding menu on. */
    private static boolean slid(DrawerLayout drawer) {
        // The bitmap matches the root view's size, so the root must already be laid out with a
        // non-zero width and height.
        View root = drawer.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // Always true, so it can lead a && in idleUntil and force a frame before each drawer
        // check.
        return true;
    }

    /**
     * Stops after create to see the spinner while the request is pending, then finishes start-up
     * and waits for the four rows.
     */
    @Test
    public void showsTheTimelineNewestYearFirst() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        controller.start().resume().visible();
        RecyclerView list = activity.findViewById(R.id.timeline_recycler_view);
        idleUntil(() -> list.getChildCount() == 4);

        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(activity.getString(R.string.home), activity.getTitleTxtView().getText().toString());
        assertNotNull(activity.getMyCoordinatorLayout().getBackground());
        assertYears(list, "1206 - 1021 800");
        assertEquals("الساعة المائية", text(list.getChildAt(0), R.id.title_txtview));
        assertEquals("ساعة الفيل التي صنعها الجزري تقيس الوقت بالماء.", text(list.getChildAt(0), R.id.desc_txtview));
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.invention_imgview)).getDrawable());
        // Row 1 has an image. Rebinding its holder to row 2, which has none, must replace the red
        // drawable the helper set rather than leave it in place.
        assertRebindDropsTheOldPicture(list, 1, 2);
    }

    /**
     * No server answers, so the spinner must still end hidden and the timeline never gets an
     * adapter.
     */
    @Test
    public void aFailedLoadHidesTheSpinnerAndLeavesTheListEmpty() {
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertNull(((RecyclerView) activity.findViewById(R.id.timeline_recycler_view)).getAdapter());
    }

    @Test
    public void tappingARowOpensItsDetailsOnTheReadTab() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.timeline_recycler_view);
        list.getChildAt(1).findViewById(R.id.invention_view).performClick();

        // started asserts that the tap opened the details screen. A tag default of -1 makes a
        // missing extra fail, and 0 is the read tab.
        Intent next = started(activity, InventionDetailsActivity_.class);
        assertEquals("101", next.getStringExtra("inventionId"));
        assertEquals("آلة رفع الماء", next.getStringExtra("inventionTitle"));
        assertEquals(0, next.getIntExtra("tag", -1));
    }

    /**
     * setQuery with submit false only changes the text, so the list must filter as the text
     * changes. Matching ignores case, since "OBSCURA" finds a mixed-case title. It also covers
     * descriptions, since the second query appears only in row 0's description.
     */
    @Test
    public void searchFiltersByTitleOrBodyAndAnEmptyQueryRestoresTheTimeline() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.timeline_recycler_view);
        SearchView search = (SearchView) activity.getToolbar().getMenu().findItem(R.id.action_search).getActionView();

        search.setQuery("OBSCURA", false);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("الكاميرا المظلمة Camera Obscura", text(list.getChildAt(0), R.id.title_txtview));

        search.setQuery("بالماء", false);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("الساعة المائية", text(list.getChildAt(0), R.id.title_txtview));

        // This shorter query matches two rows, both from 1206, and each keeps its year in the
        // filtered list.
        search.setQuery("الماء", false);
        idleUntil(() -> list.getChildCount() == 2);
        assertYears(list, "1206 1206");

        search.setQuery("", false);
        idleUntil(() -> list.getChildCount() == 4);
        assertYears(list, "1206 - 1021 800");
    }

    /**
     * The menu icon is the toolbar's ImageButton child, the last one if there are several. Each
     * click toggles the drawer at the right edge, and exit_icon inside the drawer closes it.
     */
    @Test
    public void theMenuIconTogglesTheRightHandDrawerAndTheExitIconClosesIt() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.getDrawer();
        View menuIcon = null;
        for (int i = 0; i < activity.getToolbar().getChildCount(); i++) {
            if (activity.getToolbar().getChildAt(i) instanceof ImageButton) {
                menuIcon = activity.getToolbar().getChildAt(i);
            }
        }

        menuIcon.performClick();
        idleUntil(() -> slid(drawer) && drawer.isDrawerOpen(Gravity.RIGHT));
        menuIcon.performClick();
        // isDrawerVisible stays true while the drawer is still sliding, so waiting for it to be
        // false waits for a full close.
        idleUntil(() -> slid(drawer) && !drawer.isDrawerVisible(Gravity.RIGHT));

        menuIcon.performClick();
        idleUntil(() -> slid(drawer) && drawer.isDrawerOpen(Gravity.RIGHT));
        activity.findViewById(R.id.exit_icon).performClick();
        idleUntil(() -> slid(drawer) && !drawer.isDrawerVisible(Gravity.RIGHT));
    }

    /**
     * Goes from row 4 down to 0 so that the home tap, which finishes the activity, comes last. The
     * earlier isFinishing checks therefore see a running activity.
     */
    @Test
    public void eachMenuRowShowsItsIconAndNameAndOpensItsScreen() {
        MainActivity activity = start();
        RecyclerView rows = activity.findViewById(R.id.recycler);
        int[] names = {R.string.home_menu, R.string.inventions, R.string.invents_student_menu,
                R.string.scientists_menu, R.string.about_menu};
        Class<?>[] screens = {MainActivity.class, SciencesActivity_.class, StudentInventionsActivity_.class,
                ScientistsActivity_.class, AboutActivity_.class};
        assertEquals(5, rows.getChildCount());
        for (int i = 4; i >= 0; i--) {
            View row = rows.getChildAt(i);
            assertEquals(activity.getString(names[i]), text(row, R.id.side_home_view_txt));
            assertNotNull(((ImageView) row.findViewById(R.id.icon_1)).getDrawable());
            row.performClick();
            // started pops the next started intent, so each check sees only the screen this row
            // opened.
            started(activity, screens[i]);
            assertEquals(i == 0, activity.isFinishing());
        }
    }

    /**
     * Blanking the first row's label and sending the UpdateList broadcast must rebind the menu,
     * restoring the label without adding rows.
     */
    @Test
    public void anUpdateListBroadcastRebuildsTheMenuRows() {
        MainActivity activity = start();
        RecyclerView rows = activity.findViewById(R.id.recycler);
        View home = rows.getChildAt(0).findViewById(R.id.side_home_view_txt);
        ((TextView) home).setText("");

        activity.sendBroadcast(new Intent(MenuFragment.UpdateList));
        idleUntil(() -> !text(rows.getChildAt(0), R.id.side_home_view_txt).isEmpty());
        assertEquals(activity.getString(R.string.home_menu), text(rows.getChildAt(0), R.id.side_home_view_txt));
        assertEquals(5, rows.getChildCount());
    }
}
