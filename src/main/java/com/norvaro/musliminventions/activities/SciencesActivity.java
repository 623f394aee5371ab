/*
 * Shows the sciences screen. The after-views hook sets the toolbar title, reads the orientation
 * and padding extras, gives the list a plain linear layout and asks the service for sciences with
 * the spinner visible. On success the same list gets a vertical carousel over a SciencesAdapter,
 * and tapping the centred card opens SciencesInventionsActivity for that science's id and name.
 * The inventions-by-science callback fills a second list inside the invenetion_science_include
 * layout. Both result paths hide the shared progress bar, as does failed.
 */
package com.norvaro.musliminventions.activities;

import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.adapters.InventionScienceAdapter;
import com.norvaro.musliminventions.adapters.SciencesAdapter;
import com.norvaro.musliminventions.base.BaseActivity;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.model.InventionScience;
import com.norvaro.musliminventions.model.Science;
import com.norvaro.musliminventions.services.GetInventionsScienceListener;
import com.norvaro.musliminventions.services.GetSciencesListner;
import com.norvaro.musliminventions.services.Services;
import com.norvaro.musliminventions.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invents)
public class SciencesActivity extends BaseActivity implements GetSciencesListner, GetInventionsScienceListener {

    @ViewById(R.id.myCoordinatorLayout)
    protected View myCoordinatorLayout;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;
    @ViewById(R.id.toolbar_view)
    protected View toolbar;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer;

    @ViewById(R.id.toolbar_title)
    protected TextView toolbar_title;

    public View getMyCoordinatorLayout() {
        return myCoordinatorLayout;
    }

    public static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";
    public static final String EXTRA_WITH_LINE_PADDING = "EXTRA_WITH_LINE_PADDING";
    private RecyclerView mRecyclerView;
    InventionScienceAdapter inventionScienenceadapter;
    private boolean mWithLinePadding;
    private List<Invention> mDataList = new ArrayList<>();


    private Constants.Orientation mOrientation;


    @AfterViews
    protected void AfterViews() {
        setTitle("");
        toolbar_title.setText(R.string.invents_menu);

        // A missing orientation extra leaves mOrientation null, which getLinearLayoutManager
        // treats as vertical.
        mOrientation = (Constants.Orientation) getIntent().getSerializableExtra(EXTRA_ORIENTATION);
        mWithLinePadding = getIntent().getBooleanExtra(EXTRA_WITH_LINE_PADDING, false);


        mRecyclerView = findViewById(R.id.sciences_recycler_view);
        // This linear layout only holds until getSciencesSuccess installs the carousel layout
        // manager on the same view.
        mRecyclerView.setLayoutManager(getLinearLayoutManager());
        mRecyclerView.setHasFixedSize(false);
        getMyCoordinatorLayout().setBackgroundResource(R.drawable.bg_timeline);
        // Runs last, after the list is set up, because getSciencesSuccess works on mRecyclerView.
        initView();
    }

    @Click(R.id.toolbar_back)
    protected void toolbar_back() {
        super.onBackPressed();
    }

    private LinearLayoutManager getLinearLayoutManager() {
        return mOrientation == Constants.Orientation.HORIZONTAL ?
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) :
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }


    private void initView() {

        progressBar.setVisibility(View.VISIBLE);

        Services.GetSciences(this);

    }

    @Override
    public void failed(VolleyError error) {
        // Hides the spinner and leaves the list as it was, with no retry.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void getSciencesSuccess(List<Science> sciencesList) {

        myCoordinatorLayout.setBackgroundResource(R.drawable.bg_timeline);
        progressBar.setVisibility(View.GONE);


        final SciencesAdapter adapter = new SciencesAdapter(sciencesList);
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, false);
        initSciencesRecyclerView(layoutManager, adapter);
    }


    private void initSciencesRecyclerView(final CarouselLayoutManager layoutManager, final SciencesAdapter adapter) {

        // The zoom listener and the cap of four visible items are set before the manager is
        // attached to the view.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(4);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // CenterScrollListener centres the nearest card once scrolling settles.
        mRecyclerView.addOnScrollListener(new CenterScrollListener());

        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                            @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                // As wired by initCenterItemListener, this runs for the centred card. Its layout
                // position indexes the adapter; for example, the third card gives position 2 and
                // the third science.
                final int position = recyclerView.getChildLayoutPosition(v);
                Science science = adapter.getItem(position);
                SciencesInventionsActivity_.intent(SciencesActivity.this).scienceId(science.getTid())
                        .scienceName(science.getName())
                        .start();
            }
        }, mRecyclerView, layoutManager);

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {

            }
        });
    }

    @Override
    public void getInventionsScienceSuccess(List<InventionScience> inventionList) {
        progressBar.setVisibility(View.GONE);

        RecyclerView recyclerview;
        // The second list lives inside the included layout, so it is found through that layout
        // rather than through mRecyclerView.
        RelativeLayout mRelativeLayout = findViewById(R.id.invenetion_science_include);

        recyclerview = mRelativeLayout.findViewById(R.id.invenetions_science_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Change animations are turned off only when the view uses a DefaultItemAnimator; any
        // other animator is left alone.
        RecyclerView.ItemAnimator itemAnimator = recyclerview.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // A new adapter is built for each result, replacing any list shown before.
        inventionScienenceadapter = new InventionScienceAdapter(inventionList);

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(inventionScienenceadapter);

    }
}
