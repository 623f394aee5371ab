package com.norvaro.musliminventions;

import static com.norvaro.musliminventions.ContentStandIn.assertRebindDropsTheOldPicture;
import static com.norvaro.musliminventions.ContentStandIn.idleUntil;
import static com.norvaro.musliminventions.ContentStandIn.started;
import static com.norvaro.musliminventions.ContentStandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.norvaro.musliminventions.activities.AboutActivity_;
import com.norvaro.musliminventions.activities.InventionDetailsActivity_;
import com.norvaro.musliminventions.activities.SciencesActivity_;
import com.norvaro.musliminventions.activities.SciencesInventionsActivity_;
import com.norvaro.musliminventions.activities.ScientistsActivity_;
import com.norvaro.musliminventions.activities.ScientistsInventionsActivity_;
import com.norvaro.musliminventions.activities.StudentInventionDetailsActivity_;
import com.norvaro.musliminventions.activities.StudentInventionsActivity_;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ScreensTest {
    @Rule
    public final ContentStandIn server = new ContentStandIn();

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * T is taken from the assignment at the call site, so the cast is unchecked and a wrong target
     * type fails there with a ClassCastException. setup() takes the activity through create, start
     * and resume before it is returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits for exactly rows children, not at least that many, so an extra or missing row fails
     * the test. Only then is the spinner checked, because it is hidden once loading ends.
     */
    private static RecyclerView loaded(Activity activity, int listId, int rows) {
        RecyclerView list = activity.findViewById(listId);
        idleUntil(() -> list.getChildCount() == rows);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        return list;
    }

    private static String toolbarTitle(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.toolbar_title);
    }

    /**
     * Carousel children are not in adapter order: the layout manager adds the farthest items
     * first. With the centre at 0 and two visible on either side, the children are added as
     * positions 2, 1, 0, so child 0 is position 2. The lookup therefore goes by layout position.
     */
    private static View card(RecyclerView carousel, int position) {
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildLayoutPosition(carousel.getChildAt(i)) == position) {
                return carousel.getChildAt(i);
            }
        }
        throw new AssertionError("no card at " + position);
    }

    @Test
    public void sciencesShowInACarouselAndTheCentredCardOpensItsInventions() throws Exception {
        SciencesActivity_ activity = open(SciencesActivity_.intent(app).get());
        RecyclerView carousel = loaded(activity, R.id.sciences_recycler_view, 3);
        assertEquals(activity.getString(R.string.invents_menu), toolbarTitle(activity));
        assertEquals("الكيمياء", text(card(carousel, 0), R.id.title_txtview));
        // The first science comes with a picture. The third has none, so its image view has no
        // drawable but keeps a background.
        assertNotNull(((ImageView) card(carousel, 0).findViewById(R.id.invention_imgview)).getDrawable());
        assertNull(((ImageView) card(carousel, 2).findViewById(R.id.invention_imgview)).getDrawable());
        assertNotNull(card(carousel, 2).findViewById(R.id.invention_imgview).getBackground());
        // Nothing has scrolled yet, so the first card is the centred one, and only a tap on the
        // centred card opens the next screen.
        assertEquals(0, ((CarouselLayoutManager) carousel.getLayoutManager()).getCenterItemPosition());

        card(carousel, 0).performClick();
        Intent next = started(activity, SciencesInventionsActivity_.class);
        assertEquals("1", next.getStringExtra("scienceId"));
        assertEquals("الكيمياء", next.getStringExtra("scienceName"));
    }

    @Test
    public void aSciencesInventionsListItsRowsAndEachButtonOpensItsTab() throws Exception {
        SciencesInventionsActivity_ activity = open(SciencesInventionsActivity_.intent(app).scienceId("2").scienceName("الهندسة").get());
        RecyclerView list = loaded(activity, R.id.invenetions_sciences_recycler_view, 2);
        assertEquals("الهندسة", toolbarTitle(activity));
        View row = list.getChildAt(1);
        assertEquals("آلة رفع الماء", text(row, R.id.title_txtview));
        assertEquals("الساقية", text(row, R.id.desc_txtview));
        // On this phone-width configuration the play and detect frames are hidden; the sw600dp
        // test checks that they show.
        assertEquals(View.GONE, row.findViewById(R.id.play_frame).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.detect_frame).getVisibility());

        // Each button's index in this array is the tab it must open: read 0, watch 1, play 2,
        // detect 3, try 4. performClick still fires on the hidden play and detect buttons.
        int[] buttons = {R.id.read_btn, R.id.watch_btn, R.id.play_btn, R.id.detect_btn, R.id.try_btn};
        for (int tab = 0; tab < buttons.length; tab++) {
            row.findViewById(buttons[tab]).performClick();
            Intent next = started(activity, InventionDetailsActivity_.class);
            assertEquals("101", next.getStringExtra("inventionId"));
            assertEquals("آلة رفع الماء", next.getStringExtra("inventionTitle"));
            assertEquals(tab, next.getIntExtra("tag", -1));
        }
        assertRebindDropsTheOldPicture(list, 0, 1);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void playAndDetectButtonsShowOnTablets() throws Exception {
        ScientistsInventionsActivity_ activity = open(ScientistsInventionsActivity_.intent(app).scientistId("10").scientistName("جابر بن حيان").get());
        View row = loaded(activity, R.id.invenetions_scientist_recycler_view, 1).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.play_frame).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.detect_frame).getVisibility());
        InventionDetailsActivity_ details = open(InventionDetailsActivity_.intent(app).inventionId("103").inventionTitle("").tag(0).get());
        // The details screen's view fields are read below, so this waits until they are bound
        // before checking them.
        idleUntil(() -> details.tryBtn != null);
        assertEquals(View.VISIBLE, details.playFrame.getVisibility());
        assertEquals(View.VISIBLE, details.detectFrame.getVisibility());
    }

    @Test
    public void scientistsShowInACarouselAndTheCentredCardOpensTheirInventions() throws Exception {
        ScientistsActivity_ activity = open(ScientistsActivity_.intent(app).get());
        RecyclerView carousel = activity.findViewById(R.id.scientists_recycler_view);
        // The number of scientists is not pinned here, so this waits only for the first card.
        idleUntil(() -> carousel.getChildCount() > 0);
        assertEquals(activity.getString(R.string.scientists_menu), toolbarTitle(activity));
        assertEquals(0, ((CarouselLayoutManager) carousel.getLayoutManager()).getCenterItemPosition());
        View card = card(carousel, 0);
        assertEquals("جابر بن حيان", text(card, R.id.title_txtview));

        card.performClick();
        Intent next = started(activity, ScientistsInventionsActivity_.class);
        assertEquals("10", next.getStringExtra("scientistId"));
        assertEquals("جابر بن حيان", next.getStringExtra("scientistName"));
        assertRebindDropsTheOldPicture(carousel, 0, 2);
    }

    @Test
    public void aScientistsInventionsListItsRowsAndOpenTheirTabs() throws Exception {
        ScientistsInventionsActivity_ activity = open(ScientistsInventionsActivity_.intent(app).scientistId("11").scientistName("الجزري").get());
        RecyclerView list = loaded(activity, R.id.invenetions_scientist_recycler_view, 2);
        assertEquals("الجزري", toolbarTitle(activity));
        assertEquals("الساعة المائية", text(list.getChildAt(0), R.id.title_txtview));

        list.getChildAt(0).findViewById(R.id.try_btn).performClick();
        Intent next = started(activity, InventionDetailsActivity_.class);
        assertEquals("100", next.getStringExtra("inventionId"));
        // The try button is the last tab, 4, matching its place in the button array of the
        // sciences test.
        assertEquals(4, next.getIntExtra("tag", -1));
        assertRebindDropsTheOldPicture(list, 0, 1);
    }

    @Test
    public void studentInventionsOpenTheirDetails() throws Exception {
        StudentInventionsActivity_ activity = open(StudentInventionsActivity_.intent(app).get());
        RecyclerView list = loaded(activity, R.id.invenetions_student_recycler_view, 2);
        assertEquals(activity.getString(R.string.invents_student_menu), toolbarTitle(activity));
        list.getChildAt(1).findViewById(R.id.invention_view).performClick();

        Intent next = started(activity, StudentInventionDetailsActivity_.class);
        // Opening the captured intent proves the title and description reach the details screen
        // through its extras alone.
        StudentInventionDetailsActivity_ details = open(next);
        assertEquals("سلة ذكية", toolbarTitle(details));
        assertEquals("سلة تفرز النفايات القابلة للتدوير.", text(details.getWindow().getDecorView(), R.id.desc_label));
    }

    @Test
    public void aboutShowsItsTitleAndText() throws Exception {
        AboutActivity_ activity = open(AboutActivity_.intent(app).get());
        assertEquals(activity.getString(R.string.about_menu), toolbarTitle(activity));
        ArrayList<View> shown = new ArrayList<>();
        // Counts the views whose text contains the about text. Exactly one must match, so the text
        // is neither missing nor shown twice.
        activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void theBackButtonOfEachInnerScreenClosesIt() throws Exception {
        // Each row pairs a screen's intent with the id of its back button, since the screens'
        // layouts use one of two ids.
        Object[][] screens = {
                {AboutActivity_.intent(app).get(), R.id.toolbar_back},
                {SciencesActivity_.intent(app).get(), R.id.toolbar_back},
                {SciencesInventionsActivity_.intent(app).scienceId("1").scienceName("").get(), R.id.ib_back},
                {ScientistsActivity_.intent(app).get(), R.id.ib_back},
                {ScientistsInventionsActivity_.intent(app).scientistId("10").scientistName("").get(), R.id.ib_back},
                {StudentInventionsActivity_.intent(app).get(), R.id.ib_back},
                {StudentInventionDetailsActivity_.intent(app).title("").description("").get(), R.id.ib_back},
                {InventionDetailsActivity_.intent(app).inventionId("100").inventionTitle("").tag(0).get(), R.id.toolbar_back},
        };
        for (Object[] screen : screens) {
            Intent intent = (Intent) screen[0];
            Activity activity = open(intent);
            activity.findViewById((Integer) screen[1]).performClick();
            // The class name is the assertion message, so a failure names the screen whose back
            // button did not finish it.
            assertTrue(intent.getComponent().getClassName(), activity.isFinishing());
        }
    }

    @Test
    public void aFailedLoadHidesTheSpinnerOfEachList() throws Exception {
        // A title given as an object instead of a string cannot be parsed, and the spinner must
        // still be hidden after the failed parse.
        server.serve("{\"scientist-inventions\": [{\"tid\": \"10\", \"title\": {}}]}");
        Activity unparsable = open(ScientistsInventionsActivity_.intent(app).scientistId("10").scientistName("").get());
        idleUntil(() -> unparsable.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        server.stop();
        Intent[] screens = {
                SciencesActivity_.intent(app).get(),
                SciencesInventionsActivity_.intent(app).scienceId("1").scienceName("").get(),
                ScientistsActivity_.intent(app).get(),
                ScientistsInventionsActivity_.intent(app).scientistId("10").scientistName("").get(),
                StudentInventionsActivity_.intent(app).get(),
        };
        for (Intent intent : screens) {
            Activity activity = open(intent);
            idleUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        }
    }
}
