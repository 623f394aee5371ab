/*
 * Lists scientists in a horizontal, zooming carousel and opens the chosen scientist's inventions.
 * AfterViews first gives the RecyclerView a linear layout and starts the fetch.
 * getScientistsSuccess later swaps in a CarouselLayoutManager together with the adapter and the
 * scroll and click listeners. Tapping the centred card launches ScientistsInventionsActivity with
 * that scientist's tid and name as extras. Both callbacks hide the progress bar that was shown
 * before the request.
 */
package com.norvaro.musliminventions.activities;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.adapters.ScientistsAdapter;
import com.norvaro.musliminventions.base.BaseActivity;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.model.Scientist;
import com.norvaro.musliminventions.services.GetScientistsListner;
import com.norvaro.musliminventions.services.Services;
import com.norvaro.musliminventions.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_scientists)
public class ScientistsActivity extends BaseActivity implements GetScientistsListner {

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
    /**
     * Looked up in AfterViews and reused by initScientistsRecyclerView, so the carousel can only
     * be set up after AfterViews has run.
     */
    private RecyclerView mRecyclerView;


    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;


    @AfterViews
    protected void AfterViews() {
        setTitle("");
        toolbar_title.setText(R.string.scientists_menu);

        // An absent extra gives null, and null fails the HORIZONTAL check, so the list starts out
        // vertical.
        mOrientation = (Constants.Orientation) getIntent().getSerializableExtra(EXTRA_ORIENTATION);
        mWithLinePadding = getIntent().getBooleanExtra(EXTRA_WITH_LINE_PADDING, false);
        mRecyclerView = findViewById(R.id.scientists_recycler_view);

        // Temporary layout used until the response arrives; initScientistsRecyclerView then
        // replaces it with the carousel.
        mRecyclerView.setLayoutManager(getLinearLayoutManager());
        mRecyclerView.setHasFixedSize(false);

        getMyCoordinatorLayout().setBackgroundResource(R.drawable.bg_timeline);


        initView();
    }

    @Click(R.id.ib_back)
    protected void toolbar_back() {
        super.onBackPressed();
    }

    /**
     * Example: HORIZONTAL gives a horizontal list, while VERTICAL or a missing extra gives a
     * vertical one. Items are never laid out in reverse.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        if (mOrientation == Constants.Orientation.HORIZONTAL) {
            return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        } else {
            return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        }
    }

    /**
     * The spinner is shown first so that it stays up until getScientistsSuccess or failed hides
     * it.
     */
    private void initView() {
        progressBar.setVisibility(View.VISIBLE);
        Services.GetScienctists(this);
    }

    @Override
    public void failed(VolleyError error) {
        // Only the spinner is hidden; the RecyclerView keeps its empty linear layout.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getScientistsSuccess(List<Scientist> scientistList) {
        progressBar.setVisibility(View.GONE);

        final ScientistsAdapter adapter = new ScientistsAdapter(scientistList);

        // A horizontal carousel; the false flag builds it as a non-circular layout, so it does not
        // wrap from the last item back to the first.
        initScientistsRecyclerView(new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false),adapter);
    }


    private void initScientistsRecyclerView(final CarouselLayoutManager layoutManager, final ScientistsAdapter adapter) {
        // Scales each item by its distance from the centre, so the centred card appears largest.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        // Limits how many items the carousel shows beside the centred one.
        layoutManager.setMaxVisibleItems(1);
        mRecyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not resize the RecyclerView, which lets it skip a full
        // relayout; the earlier linear layout used false.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // enable center post scrolling
        mRecyclerView.addOnScrollListener(new CenterScrollListener());
        // enable center post touching on post and it's neighbor
        // onClick inside this handler will be called only for centered views
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                            @NonNull final CarouselLayoutManager carouselLayoutManager,
                                            @NonNull final View v) {
                // The layout position of the tapped card, used directly as the index into the
                // adapter's list.
                final int position = recyclerView.getChildLayoutPosition(v);
                Scientist scientist= adapter.getItem(position);
                // Uses the intent builder generated for ScientistsInventionsActivity. scientistId
                // and scientistName fill that activity's @Extra fields, so the next screen fetches
                // by tid and uses the name as its title.
                ScientistsInventionsActivity_.intent(ScientistsActivity.this).scientistId(scientist.getTid()).scientistName(scientist.getName()).start();

            }
        }, mRecyclerView, layoutManager);
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
            }
        });
    }



}
