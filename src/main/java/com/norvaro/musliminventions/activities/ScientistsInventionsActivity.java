/*
 * Shows the inventions credited to one scientist as a vertical list. ScientistsActivity launches
 * it with scientistId and scientistName extras. AfterViews sets the toolbar title and background,
 * then asks Services for that scientist's inventions with this activity as the listener.
 * getInventionsScientistSuccess builds the list from the response, and failed only stops the
 * spinner.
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
import com.norvaro.musliminventions.adapters.InventionScientistAdapter;
import com.norvaro.musliminventions.base.BaseActivity;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.model.InventionScientist;
import com.norvaro.musliminventions.services.GetInventionsScientistListener;
import com.norvaro.musliminventions.services.Services;
import com.norvaro.musliminventions.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_scientists_invents)
public class ScientistsInventionsActivity extends BaseActivity implements GetInventionsScientistListener{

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
    private RecyclerView mRecyclerView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @Extra
    String scientistId;

    @Extra
    String scientistName;


    @AfterViews
    protected void AfterViews() {
        setTitle("");
        // The heading comes from the name extra; setTitle above blanks the default activity title.
        toolbar_title.setText(scientistName);


        // A missing extra leaves mOrientation null, which getLinearLayoutManager treats as
        // vertical.
        mOrientation = (Constants.Orientation) getIntent().getSerializableExtra(EXTRA_ORIENTATION);
        mWithLinePadding = getIntent().getBooleanExtra(EXTRA_WITH_LINE_PADDING, false);


        myCoordinatorLayout.setBackgroundResource(R.drawable.bg_inners);


        initView();
    }

    @Click(R.id.ib_back)
    protected void toolbar_back() {
        // The toolbar back arrow runs the inherited back handling, just as the system back key
        // would.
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
        // Concatenating with an empty string always yields a String, so a null extra is sent as
        // the text "null" rather than as a null argument.
        Services.GetInventionByScientistId(this,""+scientistId);
    }


    @Override
    public void failed(VolleyError error) {
        // No message is shown, and the list area stays empty.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getInventionsScientistSuccess(List<InventionScientist> inventions) {
        progressBar.setVisibility(View.GONE);

        // Looked up again on each success rather than stored in mRecyclerView.
        RecyclerView recyclerView = findViewById(R.id.invenetions_scientist_recycler_view);
        LinearLayoutManager verticalLayoutManagaer = new LinearLayoutManager(this);

        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Disables the change cross-fade in DefaultItemAnimator, so changed rows are redrawn in
        // place.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        InventionScientistAdapter inventionScientistAdapter = new InventionScientistAdapter(inventions);
        // The list is always vertical here, because the default LinearLayoutManager ignores the
        // orientation extra.
        recyclerView.setLayoutManager(verticalLayoutManagaer);
        recyclerView.setAdapter(inventionScientistAdapter);
    }



}
