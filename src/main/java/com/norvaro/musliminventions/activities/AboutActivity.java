/*
 * Shows the about screen: AndroidAnnotations fills in the layout and the four view fields, the
 * after-views hook writes the about label into the custom toolbar title, and the toolbar back
 * button acts like the system back key.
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
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about)
public class AboutActivity extends BaseActivity {

    @ViewById(R.id.myCoordinatorLayout)
    protected View myCoordinatorLayout;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;
    @ViewById(R.id.toolbar_view)
    protected View toolbar;
    @ViewById(R.id.toolbar_title)
    protected TextView toolbar_title;


    public View getMyCoordinatorLayout() {
        return myCoordinatorLayout;
    }

    @AfterViews
    protected void AfterViews() {
        // Blanks the framework title so the screen name comes only from toolbar_title.
        setTitle("");
        toolbar_title.setText(R.string.about_menu);

    }


    @Click(R.id.toolbar_back)
    protected void toolbar_back() {
        super.onBackPressed();
    }

}
