/*
 * Shows all student inventions as a vertical list. AfterViews binds the RecyclerView to
 * mRecyclerView, gives it an initial linear layout, sets the background and starts the fetch
 * through Services, with this activity as the listener. getInventionStudentSuccess then installs a
 * vertical layout and a fresh adapter on that same RecyclerView, while failed only hides the
 * progress bar. No extra selects what is fetched, because the request takes only this listener.
 */
package com.norvaro.musliminventions.activities;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.adapters.InventionStudentAdapter;
import com.norvaro.musliminventions.base.BaseActivity;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.model.InventionStudent;
import com.norvaro.musliminventions.services.GetInventionStudentListener;
import com.norvaro.musliminventions.services.Services;
import com.norvaro.musliminventions.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_student_invents)
public class StudentInventionsActivity extends BaseActivity implements GetInventionStudentListener {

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
     * Bound in AfterViews before the request starts, so it is already set whenever either callback
     * runs.
     */
    private RecyclerView mRecyclerView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;



    @AfterViews
    protected void AfterViews() {
        setTitle("");
        // A fixed heading from resources, unlike the sibling screens, which take their title from
        // an extra.
        toolbar_title.setText(R.string.invents_student_menu);

        // Null when the extra is absent, in which case getLinearLayoutManager picks vertical.
        mOrientation = (Constants.Orientation) getIntent().getSerializableExtra(EXTRA_ORIENTATION);
        mWithLinePadding = getIntent().getBooleanExtra(EXTRA_WITH_LINE_PADDING, false);
        mRecyclerView = findViewById(R.id.invenetions_student_recycler_view);


        // The initial layout follows the orientation extra; a successful response replaces it with
        // a vertical one.
        mRecyclerView.setLayoutManager(getLinearLayoutManager());
        // Declares that the RecyclerView's size may change with its contents.
        mRecyclerView.setHasFixedSize(false);


        myCoordinatorLayout.setBackgroundResource(R.drawable.bg_inners);

        initView();
    }

    @Click(R.id.ib_back)
    protected void toolbar_back() {
        super.onBackPressed();
    }

    private LinearLayoutManager getLinearLayoutManager() {
        if (mOrientation == Constants.Orientation.HORIZONTAL) {
            return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        } else {
            return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        }
    }
    private void initView() {
        progressBar.setVisibility(View.VISIBLE);
        // The outcome arrives through getInventionStudentSuccess or failed, and both hide the
        // progress bar.
        Services.GetStudentInventions(this);
    }


    @Override
    public void failed(VolleyError error) {
        // The RecyclerView keeps its initial layout and has no adapter.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getInventionStudentSuccess(List<InventionStudent> inventions) {
        progressBar.setVisibility(View.GONE);

        // Vertical regardless of mOrientation, so a HORIZONTAL extra only shapes the list until
        // data arrives.
        LinearLayoutManager verticalLayoutManagaer = new LinearLayoutManager(this);

        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Stops the cross-fade that DefaultItemAnimator plays on item changes, so rows update in
        // place.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // A new adapter is built for each response, so a second success replaces the first.
        InventionStudentAdapter inventionStudentAdapter = new InventionStudentAdapter(inventions);
        mRecyclerView.setLayoutManager(verticalLayoutManagaer);
        mRecyclerView.setAdapter(inventionStudentAdapter);
    }



}
