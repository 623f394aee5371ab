/*
 * Drives the invention details screen under Robolectric against the content server that the
 * ContentStandIn rule starts for each test. Each test opens the screen with an invention id and a
 * starting tab tag and waits for the content to load. It then checks the tab buttons, the flipper
 * page and what the chosen tab shows. The tabs are indexed read 0, watch 1, play 2, detect 3 and
 * try 4.
 */
package com.norvaro.musliminventions;

import static com.norvaro.musliminventions.ContentStandIn.idleUntil;
import static com.norvaro.musliminventions.ContentStandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.norvaro.musliminventions.activities.InventionDetailsActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The 2000dp height lets every list row be laid out and reached with getChildAt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class InventionDetailsActivityTest {
    @Rule
    public final ContentStandIn server = new ContentStandIn();

    /**
     * Opens the screen for inventionId on the tab given by tag, with an empty title. It returns
     * only once tryBtn is set, which happens after the content arrives.
     */
    private static InventionDetailsActivity_ open(String inventionId, int tag) {
        InventionDetailsActivity_ activity = Robolectric.buildActivity(InventionDetailsActivity_.class,
                InventionDetailsActivity_.intent(RuntimeEnvironment.getApplication())
                        .inventionId(inventionId).inventionTitle("").tag(tag).get()).setup().get();
        idleUntil(() -> activity.tryBtn != null);
        return activity;
    }

    /**
     * Checks that only the tab at index tab is selected and shown. For tab 2, playBtn is selected
     * at alpha 0 and playBtnSelected is at alpha 1. Every other button is unselected at alpha 1
     * with its twin at alpha 0, and details_vf shows its third child.
     */
    private static void assertShowsTab(InventionDetailsActivity_ activity, int tab) {
        View[] buttons = {activity.readBtn, activity.watchBtn, activity.playBtn, activity.detectBtn, activity.tryBtn};
        View[] twins = {activity.readBtnSelected, activity.watchBtnSelected, activity.playBtnSelected,
                activity.detectBtnSelected, activity.tryBtnSelected};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(i == tab, buttons[i].isSelected());
            assertEquals(i == tab ? 1f : 0f, twins[i].getAlpha(), 0f);
            assertEquals(i == tab ? 0f : 1f, buttons[i].getAlpha(), 0f);
        }
        assertEquals(tab, ((ViewFlipper) activity.findViewById(R.id.details_vf)).getDisplayedChild());
    }

    /**
     * Joins the titles of the laid-out try rows, each followed by a semicolon, so rows A and B
     * give "A;B;" and an empty list gives "".
     */
    private static String tryRows(InventionDetailsActivity_ activity) {
        RecyclerView list = activity.findViewById(R.id.try_recycler_view);
        idleUntil(() -> true);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(text(list.getChildAt(i), R.id.title_txtview)).append(';');
        }
        return rows.toString();
    }

    /**
     * Tag 0 opens on read, with the spinner gone, the play and detect frames hidden and two
     * collapsed section titles listed.
     */
    @Test
    public void theReadTabExpandsEachSectionToItsRightToLeftText() {
        InventionDetailsActivity_ activity = open("100", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("تفاصيل الإسهام", text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals(View.GONE, activity.playFrame.getVisibility());
        assertEquals(View.GONE, activity.detectFrame.getVisibility());
        assertShowsTab(activity, 0);
        RecyclerView sections = activity.findViewById(R.id.read_list_include);
        assertEquals(2, sections.getChildCount());
        assertEquals("الأجزاء", text(sections.getChildAt(1), R.id.title_txtview));

        // Tapping the first title expands it, which inserts its text row at index 1 and raises the
        // child count from 2 to 3.
        sections.getChildAt(0).performClick();
        idleUntil(() -> sections.getChildCount() == 3);
        WebView body = sections.getChildAt(1).findViewById(R.id.read_webview);
        // The loaded markup must start with an html element whose direction is right to left,
        // followed by the section paragraph.
        assertEquals("<html dir=rtl><p>يجري الماء فيحرك العوامة.</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Clicks watch, play, detect, try and then read, so click i must show tab (i + 1) % 5; the
     * last click, i = 4, returns to tab 0.
     */
    @Test
    public void eachTabButtonFlipsToItsSelectedTwinAndShowsItsPage() {
        InventionDetailsActivity_ activity = open("100", 0);
        View[] buttons = {activity.watchBtn, activity.playBtn, activity.detectBtn, activity.tryBtn, activity.readBtn};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            idleUntil(() -> true);
            assertShowsTab(activity, (i + 1) % buttons.length);
        }
    }

    /**
     * Tag 1 opens on watch, whose VideoView must hold the sample video's address and be started.
     */
    @Test
    public void theWatchTabPlaysTheVideo() {
        InventionDetailsActivity_ activity = open("100", 1);
        assertShowsTab(activity, 1);
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.watch_videoview));
        assertEquals("https://content.example/videos/clock.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playAndDetectLoadTheirLinksAndAnEmptyLinkShowsNone() {
        InventionDetailsActivity_ play = open("100", 2);
        assertShowsTab(play, 2);
        assertEquals("https://content.example/games/clock",
                shadowOf((WebView) play.findViewById(R.id.play_webview)).getLastLoadedUrl());
        InventionDetailsActivity_ detect = open("100", 3);
        assertShowsTab(detect, 3);
        assertEquals("https://content.example/quiz/clock",
                shadowOf((WebView) detect.findViewById(R.id.detect_webview)).getLastLoadedUrl());

        // Invention 103 has an empty detect link, so a toast shows instead and the detect WebView
        // never loads a URL.
        InventionDetailsActivity_ empty = open("103", 3);
        assertEquals("لا يوجد", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.detect_webview)).getLastLoadedUrl());
    }

    /**
     * Invention 100 has trials for both schools, so each button keeps its own label and lists only
     * its own trial.
     */
    @Test
    public void theSchoolButtonsListTheirOwnTrials() {
        InventionDetailsActivity_ activity = open("100", 4);
        assertShowsTab(activity, 4);
        assertEquals(activity.getString(R.string.primary_school), activity.primarySchoolBtn.getText().toString());
        assertEquals(activity.getString(R.string.high_school), activity.highSchoolBtn.getText().toString());
        assertNotEquals(Typeface.DEFAULT, activity.primarySchoolBtn.getTypeface());
        activity.primarySchoolBtn.performClick();
        assertEquals("تجربة الكأس;", tryRows(activity));
        assertTrue(activity.primarySchoolBtn.isSelected());
        activity.highSchoolBtn.performClick();
        assertEquals("قياس التدفق;", tryRows(activity));
        assertTrue(activity.highSchoolBtn.isSelected());
    }

    /**
     * Invention 101 has only a secondary trial, so both buttons read secondary and list the same
     * row.
     */
    @Test
    public void bothSchoolButtonsFallBackToSecondaryAndAMissingListIsHidden() {
        InventionDetailsActivity_ secondary = open("101", 4);
        assertEquals(secondary.getString(R.string.secondary_school), secondary.primarySchoolBtn.getText().toString());
        assertEquals(secondary.getString(R.string.secondary_school), secondary.highSchoolBtn.getText().toString());
        secondary.primarySchoolBtn.performClick();
        assertEquals("نموذج التروس;", tryRows(secondary));
        secondary.highSchoolBtn.performClick();
        assertEquals("نموذج التروس;", tryRows(secondary));

        // Invention 102 lacks the high school list: that button hides the list, and the primary
        // button shows it again.
        InventionDetailsActivity_ none = open("102", 4);
        none.highSchoolBtn.performClick();
        assertEquals(View.GONE, none.findViewById(R.id.try_recycler_view).getVisibility());
        none.primarySchoolBtn.performClick();
        assertEquals(View.VISIBLE, none.findViewById(R.id.try_recycler_view).getVisibility());
    }

    /**
     * With nothing answering, the spinner must still end hidden and readBtn must stay null.
     */
    @Test
    public void aFailedLoadHidesTheSpinner() {
        server.stop();
        // The activity is built here rather than through open, because open's wait for tryBtn
        // would time out after 15 seconds.
        InventionDetailsActivity_ activity = Robolectric.buildActivity(InventionDetailsActivity_.class,
                InventionDetailsActivity_.intent(RuntimeEnvironment.getApplication())
                        .inventionId("100").inventionTitle("").tag(0).get()).setup().get();
        idleUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertNull(activity.readBtn);
    }
}
