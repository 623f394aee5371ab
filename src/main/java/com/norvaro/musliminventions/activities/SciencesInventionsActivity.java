/*
 * Shows the inventions of one science as a vertical list. The generated activity receives
 * scienceId and scienceName as extras. Once the views are bound, AfterViews sets the toolbar title
 * and starts a fetch through Services, with this activity as the listener. The request ends in
 * getInventionsScienceSuccess, which builds the list and its adapter, or in failed. Both callbacks
 * hide the progress bar that was shown before the request.
 */
package com.norvaro.musliminventions.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.adapters.InventionScienceAdapter;
import com.norvaro.musliminventions.base.BaseActivity;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.model.InventionScience;
import com.norvaro.musliminventions.services.GetInventionsScienceListener;
import com.norvaro.musliminventions.services.Services;
import com.norvaro.musliminventions.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sciences_invents)
public class SciencesInventionsActivity extends BaseActivity implements GetInventionsScienceListener {

    public static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";
    public static final String EXTRA_WITH_LINE_PADDING = "EXTRA_WITH_LINE_PADDING";

    @ViewById(R.id.myCoordinatorLayout)
    protected View myCoordinatorLayout;
    public View getMyCoordinatorLayout() {
        return myCoordinatorLayout;
    }

    @ViewById(R.id.toolbar_view)
    protected View toolbar;

    @ViewById(R.id.toolbar_title)
    protected TextView toolbar_title;

    private Constants.Orientation mOrientation;
    private boolean mWithLinePadding;
    private List<Invention> mDataList = new ArrayList<>();

    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    /**
     * Filled by AndroidAnnotations from the launching intent before AfterViews runs, and passed
     * unchanged as the id to fetch.
     */
    @Extra
    String scienceId;

    @Extra
    String scienceName;

    /**
     * Created on each successful response, so a second success replaces the previous adapter.
     */
    InventionScienceAdapter inventionScienenceadapter;


    @AfterViews
    protected void AfterViews() {
        // Blanks the activity's own title; the visible heading is toolbar_title, set from the
        // scienceName extra.
        setTitle("");
       toolbar_title.setText(scienceName);

        // getSerializableExtra yields null when the extra is absent, and casting null succeeds, so
        // mOrientation may be null here.
        mOrientation = (Constants.Orientation) getIntent().getSerializableExtra(EXTRA_ORIENTATION);
        mWithLinePadding = getIntent().getBooleanExtra(EXTRA_WITH_LINE_PADDING, false);

        getMyCoordinatorLayout().setBackgroundResource(R.drawable.bg_inners);



        initView();
    }

    @Click(R.id.ib_back)
    protected void toolbar_back() {
        // Runs the inherited back handling, so the toolbar arrow acts like the system back key.
        super.onBackPressed();
    }

    private LinearLayoutManager getLinearLayoutManager() {
        if (mOrientation == Constants.Orientation.HORIZONTAL) {
            return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        } else {
            return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        }
    }
    /**
     * The spinner is shown before the request so that it stays visible until one of the two
     * callbacks hides it.
     */
    private void initView() {
        progressBar.setVisibility(View.VISIBLE);
        Services.GetInventionByScienceId(this,scienceId);
    }


    @Override
    public void failed(VolleyError error) {
        // On error only the spinner is hidden; the list is left without an adapter and no message
        // is shown.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getInventionsScienceSuccess(List<InventionScience> inventions) {
        progressBar.setVisibility(View.GONE);

        RecyclerView recyclerView = findViewById(R.id.invenetions_sciences_recycler_view);
        // The list is vertical whatever mOrientation holds, because a default LinearLayoutManager
        // is used.
        LinearLayoutManager verticalLayoutManagaer = new LinearLayoutManager(this);

        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turns off the cross-fade that DefaultItemAnimator plays when an item is reported
        // changed, so a rebound item updates in place.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        inventionScienenceadapter = new InventionScienceAdapter(inventions);
        recyclerView.setLayoutManager(verticalLayoutManagaer);
        recyclerView.setAdapter(inventionScienenceadapter);
    }


}
