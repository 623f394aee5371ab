/*
 * Hosts the home timeline. onCreate wires the toolbar and a right-edge drawer, reads layout
 * options from the launching intent, builds the list and starts the inventions request with the
 * spinner showing. The request reports back through failed or getInventionsSuccess. The success
 * path keeps the returned list in mDataList and wraps it in a TimeLineAdapter. After that, each
 * change in the search box filters mDataList by title and body and swaps in a fresh adapter over
 * the matches, so mDataList is the shared source for both the full timeline and every search
 * result.
 */
package com.norvaro.musliminventions.activities;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.VolleyError;
import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.adapters.TimeLineAdapter;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.services.GetInventionsListner;
import com.norvaro.musliminventions.services.Services;
import com.norvaro.musliminventions.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class MainActivity extends AppCompatActivity implements GetInventionsListner, SearchView.OnQueryTextListener {

    /**
     * These intent keys are read in onCreate. When a key is absent, the orientation is null and
     * the padding flag is false, which gives a vertical list without line padding.
     */
    public static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";
    public static final String EXTRA_WITH_LINE_PADDING = "EXTRA_WITH_LINE_PADDING";
    private RecyclerView mRecyclerView;
    private TimeLineAdapter mTimeLineAdapter;
    private Constants.Orientation mOrientation;
    private boolean mWithLinePadding;
    /**
     * Starts empty, so a search typed before the data arrives filters nothing instead of failing.
     * It is replaced by the service's own list on success.
     */
    private List<Invention> mDataList = new ArrayList<>();
    private ProgressBar progressBar;
    CoordinatorLayout myCoordinatorLayout;
    DrawerLayout drawer;
    Toolbar toolbar;
    TextView titleTxtView;
    Stack<Integer> displayBreadCrum = new Stack<Integer>();
    ViewFlipper mainViewFlipper;
    Menu menu;

    public DrawerLayout getDrawer() {
        return drawer;
    }

    public CoordinatorLayout getMyCoordinatorLayout() {
        return myCoordinatorLayout;
    }

    public TextView getTitleTxtView() {
        return titleTxtView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        displayBreadCrum.push(0);
        myCoordinatorLayout = findViewById(R.id.myCoordinatorLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                MainActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Returns false even after toggling, so a caller sees the item as not consumed.
            public boolean onOptionsItemSelected(MenuItem item) {

                // The home item toggles the drawer, which opens and closes on the right edge, not
                // the start edge.
                if (item != null && item.getItemId() == android.R.id.home) {

                    if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                        drawer.closeDrawer(Gravity.RIGHT);
                    } else {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }
                return false;
            }
        };

        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // Set after syncState, which installs the toggle's own indicator, so this icon is the one
        // left showing.
        toolbar.setNavigationIcon(R.drawable.icon_menu);

        // Must be read before getLinearLayoutManager runs below, because that choice depends on
        // it.
        mOrientation = (Constants.Orientation) getIntent().getSerializableExtra(EXTRA_ORIENTATION);
        mWithLinePadding = getIntent().getBooleanExtra(EXTRA_WITH_LINE_PADDING, false);
        titleTxtView = findViewById(R.id.toolbar_title);
        setTitle("");


        mRecyclerView = findViewById(R.id.timeline_recycler_view);
        mRecyclerView.setLayoutManager(getLinearLayoutManager());
        mRecyclerView.setHasFixedSize(false);


        // Both views are looked up before initView, which makes the progress bar visible at once.
        progressBar = findViewById(R.id.progress_bar);
        mainViewFlipper = findViewById(R.id.vf);
        initView();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset on every resume, so the home label returns whenever this screen comes back to the
        // front.
        titleTxtView.setText(R.string.home);
    }

    private LinearLayoutManager getLinearLayoutManager() {
        // Anything other than HORIZONTAL gives a vertical list, including a null orientation from
        // a missing extra.
        return mOrientation == Constants.Orientation.HORIZONTAL ?
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) :
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    private void initView() {

        progressBar.setVisibility(View.VISIBLE);

        // Passes this activity as the listener; either failed or getInventionsSuccess then hides
        // the spinner.
        Services.GetInventions(this);

    }

    @Override
    public void failed(VolleyError error) {
        // Only hides the spinner; the list and background stay as they were.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void getInventionsSuccess(List<Invention> inventionList) {

        myCoordinatorLayout.setBackgroundResource(R.drawable.bg_timeline);
        progressBar.setVisibility(View.GONE);

        // Keeps the service's list itself, not a copy, so later searches read and sort that same
        // list.
        mDataList = inventionList;
        mTimeLineAdapter = new TimeLineAdapter(mDataList, mOrientation, mWithLinePadding);
        mRecyclerView.setAdapter(mTimeLineAdapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        this.menu = menu;
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    /**
     * menu stays null until onCreateOptionsMenu has run, so calls made before then change nothing.
     */
    public void showOverflowMenu(boolean showMenu) {
        if (menu != null) {
            menu.setGroupVisible(R.id.main_menu_group, showMenu);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; results already
        // follow each keystroke in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // An empty query matches every item, because every string contains the empty string, so
        // clearing the box lists all of mDataList again.
        final List<Invention> filteredModelList = filter(mDataList, query);

        if (!query.isEmpty()) {
            for (Invention invention : filteredModelList) {
                // The flags are set on the shared Invention objects, so they stay on those items
                // until the box is cleared.
                invention.setHideTimeLineView(true);
            }
        } else {
            // Sorts mDataList in place by Invention's natural ordering, then clears the hide flag
            // on each item whose invention date equals that of the item just before it. For dates
            // A, A, B only the second A is cleared here; the first item is never changed because
            // the check starts at index 1.
            Collections.sort(mDataList);

            for (int i = 0; i < mDataList.size(); i++) {
                Invention invention = mDataList.get(i);
                if (i > 0) {
                    Invention inventionBefore = mDataList.get(i - 1);
                    if (invention.getInventionDate().equals(inventionBefore.getInventionDate())) {
                        invention.setHideTimeLineView(false);
                    }
                }
            }
        }

        // Builds a new adapter each time rather than updating the old one, showing only the
        // matches in filter order.
        mTimeLineAdapter = new TimeLineAdapter(filteredModelList, mOrientation, mWithLinePadding);
        mRecyclerView.setAdapter(mTimeLineAdapter);
        return false;
    }


    /**
     * Matches case-insensitively on title or body. String.valueOf turns a null body into the text
     * null, so only the title must be non-null. Example: the query Clock matches the title water
     * clock.
     */
    private static List<Invention> filter(List<Invention> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();

        final List<Invention> filteredModelList = new ArrayList<>();
        for (Invention model : models) {
            final String title = model.getTitle().toLowerCase();
            final String body = String.valueOf(model.getBody()).toLowerCase();
            if (title.contains(lowerCaseQuery) || body.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


}
