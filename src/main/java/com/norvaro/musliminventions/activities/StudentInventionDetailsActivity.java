/*
 * Displays a single student invention, with its title in the toolbar and its description as body
 * text, both taken from intent extras and with no network request.
 */
package com.norvaro.musliminventions.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_student_invention_details)
public class StudentInventionDetailsActivity extends BaseActivity  {



    @ViewById(R.id.myCoordinatorLayout)
    protected View myCoordinatorLayout;

    public View getMyCoordinatorLayout() {
        return myCoordinatorLayout;
    }

    @ViewById(R.id.toolbar_view)
    protected View toolbar;

    @ViewById(R.id.toolbar_title)
    protected TextView toolbar_title;

    @ViewById(R.id.desc_label)
    TextView descriptionTxtView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @Extra
    String title;

    /**
     * Injected from the intent before AfterViews runs. A missing extra leaves it null, and
     * TextView shows null text as empty.
     */
    @Extra
    String description;


    @AfterViews
    protected void AfterViews() {
        setTitle("");
        toolbar_title.setText(title);

        descriptionTxtView.setText(description);


    }

    @Click(R.id.ib_back)
    protected void toolbar_back() {
        // The toolbar back arrow leaves through the inherited back handling.
        super.onBackPressed();
    }


}
