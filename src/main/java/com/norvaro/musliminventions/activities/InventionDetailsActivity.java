/*
 * Shows the full details of one invention, fetched by id, behind five flip-card tab buttons (read,
 * watch, play, detect, try) that drive a ViewFlipper. After the views are bound, initView starts
 * the request, and the list callback stores the first result, wires the buttons and animators in
 * initViews, then fills the read list. selectMainTab flips the chosen button to its selected face,
 * loads that tab's content (video, web page or try list) and shows the flipper child with the same
 * index. Inside the try tab, two school buttons call selectTryTab to fill a second list. That list
 * view is only looked up when tab 4 is selected, so tab 4 must be opened before the school buttons
 * are used.
 */
package com.norvaro.musliminventions.activities;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.android.volley.VolleyError;
import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.adapters.ReadSectionAdapter;
import com.norvaro.musliminventions.base.BaseActivity;
import com.norvaro.musliminventions.model.InventionDetails;
import com.norvaro.musliminventions.model.ReadSection;
import com.norvaro.musliminventions.model.ReadSectionChild;
import com.norvaro.musliminventions.services.GetInventionDetailsListner;
import com.norvaro.musliminventions.services.Services;
import com.norvaro.musliminventions.utils.App;
import com.norvaro.musliminventions.utils.Common;
import com.norvaro.musliminventions.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invention_details)
public class InventionDetailsActivity extends BaseActivity implements GetInventionDetailsListner {
    @ViewById(R.id.myCoordinatorLayout)
    protected View myCoordinatorLayout;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @ViewById(R.id.toolbar_view)
    protected View toolbar;

    @ViewById(R.id.toolbar_title)
    protected TextView toolbar_title;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Child positions in this flipper must match the tab numbers used by selectMainTab: 0 read, 1
     * watch, 2 play, 3 detect, 4 try.
     */
    @ViewById(R.id.details_vf)
    ViewFlipper detailsViewFlipper;

    /**
     * Injected from the launching intent; inventionId is the key sent to the details request.
     */
    @Extra
    String inventionTitle, inventionId;
    /**
     * Starting tab number, 0 to 4, sent along with the details request.
     */
    @Extra
    int tag;
    /**
     * Null until getInventionDetailsListSuccess stores the first result; initViews, selectMainTab
     * and selectTryTab all read it, so none of them may run before that callback.
     */
    private InventionDetails inventionDetails;
    /**
     * Intent keys read in AfterViews for the list orientation and line-padding flag.
     */
    public static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";
    public static final String EXTRA_WITH_LINE_PADDING = "EXTRA_WITH_LINE_PADDING";
    /**
     * Null when the launching intent carries no orientation extra.
     */
    private Constants.Orientation mOrientation;
    private boolean mWithLinePadding;
    /**
     * Tablet-only frames, shown or hidden once in initView.
     */
    public View playFrame, detectFrame;
    public ImageView readBtn, watchBtn, playBtn, detectBtn, tryBtn;
    public TextView primarySchoolBtn, highSchoolBtn;
    /**
     * One pair per flip-card button. Each Front set turns the plain face in and the selected face
     * out, and each Back set does the reverse. They are created empty here and only filled with
     * animators and targets in initViews.
     */
    final AnimatorSet
            showReadFrontAnim = new AnimatorSet(),
            showReadBackAnim = new AnimatorSet(),
            showWatchFrontAnim = new AnimatorSet(),
            showWatchBackAnim = new AnimatorSet(),
            showPlayFrontAnim = new AnimatorSet(),
            showPlayBackAnim = new AnimatorSet(),
            showDetectFrontAnim = new AnimatorSet(),
            showDetectBackAnim = new AnimatorSet(),
            showTryFrontAnim = new AnimatorSet(),
            showTryBackAnim = new AnimatorSet(),
            showPrimarySchoolFrontAnim = new AnimatorSet(),
            showPrimarySchoolBackAnim = new AnimatorSet(),
            showHighSchoolFrontAnim = new AnimatorSet(),
            showHighSchoolBackAnim = new AnimatorSet();

    /**
     * Selected faces that sit behind the plain buttons and are swapped in by the Back animator
     * sets.
     */
    public ImageView readBtnSelected, watchBtnSelected, playBtnSelected, detectBtnSelected, tryBtnSelected;
    public TextView primarySchoolBtnSelected, highSchoolBtnSelected;
    /**
     * Assigned only when selectMainTab(4) runs; until then the school buttons and selectTryTab
     * have no list to work on.
     */
    RecyclerView tryRecyclerView;

    public View getMyCoordinatorLayout() {
        return myCoordinatorLayout;
    }

    @AfterViews
    protected void AfterViews() {
        setTitle("");
        toolbar_title.setText("تفاصيل الإسهام");
        // A missing extra yields null, and the cast lets null through, so mOrientation can be null
        // here.
        mOrientation = (Constants.Orientation) getIntent().getSerializableExtra(EXTRA_ORIENTATION);
        mWithLinePadding = getIntent().getBooleanExtra(EXTRA_WITH_LINE_PADDING, false);
        // Runs last, so the extras above are already stored when the request goes out.
        initView();
    }

    @Click(R.id.toolbar_back)
    protected void toolbar_back() {
        // Leaves through the inherited back handling, which closes this screen.
        super.onBackPressed();
    }

    /**
     * Only HORIZONTAL gives a horizontal manager; any other value, null included, falls through to
     * vertical.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        if (mOrientation == Constants.Orientation.HORIZONTAL)
            return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        else
            return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

    }

    private void initView() {
        playFrame = findViewById(R.id.play_frame);
        detectFrame = findViewById(R.id.detect_frame);
        // On phones the play and detect frames are removed from layout entirely (GONE), not just
        // hidden.
        if (Common.isTablet(this)) {
            playFrame.setVisibility(View.VISIBLE);
            detectFrame.setVisibility(View.VISIBLE);
        } else {
            playFrame.setVisibility(View.GONE);
            detectFrame.setVisibility(View.GONE);
        }
        // The spinner stays up until one of the callbacks below hides it.
        progressBar.setVisibility(View.VISIBLE);
        Services.GetInventionDetails(this, inventionId, tag);
    }


    @Override
    public void failed(VolleyError error) {
        // On failure only the spinner is hidden; inventionDetails stays null and no tab is set up.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getInventionDetailsSuccess(InventionDetails inventionDetails) {
        // The single-item callback only hides the spinner and stores nothing; content is built
        // solely from the list callback.
        progressBar.setVisibility(View.GONE);

    }

    /**
     * The parameter tag shadows the field, so the starting tab comes from the value the callback
     * hands back.
     */
    @Override
    public void getInventionDetailsListSuccess(List<InventionDetails> inventionDetailsList, int tag) {

        progressBar.setVisibility(View.GONE);

        // Only the first element is used, so the list needs at least one entry. It must be stored
        // before initViews, which reads its fields.
        inventionDetails = inventionDetailsList.get(0);
        initViews(tag);
        RecyclerView recyclerView = findViewById(R.id.read_list_include);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Turning off change animations makes an item changed in place, such as a section
        // expanding, rebind without a cross-fade.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        List<ReadSection> parentList = new ArrayList<>();

        // Each read section becomes a parent holding exactly one child with the same title. For
        // three sections, the list gets three parents, each with one child whose body is "<html
        // dir=rtl>" followed by that section's description.
        for (ReadSection readSec : inventionDetails.getField_read()) {
            List<ReadSectionChild> items = new ArrayList<>(1);
            ReadSectionChild readSectionChild = new ReadSectionChild(readSec.getTitle(), "<html dir=rtl>" + readSec.getDesc());
            items.add(readSectionChild);
            ReadSection readSectionParent = new ReadSection(readSec.getTitle(), items);
            parentList.add(readSectionParent);
        }
        ReadSectionAdapter adapter = new ReadSectionAdapter(parentList);

        // This list always lays out vertically; mOrientation is not consulted here.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Binds the school and main tab buttons, sets up both animator sets for each button, attaches
     * click listeners and sets the school labels. It ends by opening the starting tab.
     */
    void initViews(int tag) {
        primarySchoolBtn = findViewById(R.id.primary_btn_txtview);
        highSchoolBtn = findViewById(R.id.high_btn_txtview);
        primarySchoolBtnSelected = findViewById(R.id.primary_btn_txtview_selected);
        highSchoolBtnSelected = findViewById(R.id.high_btn_txtview_selected);

        // The font is loaded from assets again on every call.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/stv.ttf");

        primarySchoolBtn.setTypeface(typeface);
        highSchoolBtn.setTypeface(typeface);
        primarySchoolBtnSelected.setTypeface(typeface);
        highSchoolBtnSelected.setTypeface(typeface);

        // Children keep the order given to playTogether, so below index 0 is the plain view and
        // index 1 the selected view in every set.
        showPrimarySchoolFrontAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out)

        );

        // Back is the mirror pair: the plain view flips out and the selected view flips in.
        showPrimarySchoolBackAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in)
        );
        showPrimarySchoolFrontAnim.getChildAnimations().get(0).setTarget(primarySchoolBtn);
        showPrimarySchoolFrontAnim.getChildAnimations().get(1).setTarget(primarySchoolBtnSelected);
        showPrimarySchoolBackAnim.getChildAnimations().get(0).setTarget(primarySchoolBtn);
        showPrimarySchoolBackAnim.getChildAnimations().get(1).setTarget(primarySchoolBtnSelected);


        showHighSchoolFrontAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out)

        );

        showHighSchoolBackAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in)
        );
        showHighSchoolFrontAnim.getChildAnimations().get(0).setTarget(highSchoolBtn);
        showHighSchoolFrontAnim.getChildAnimations().get(1).setTarget(highSchoolBtnSelected);
        showHighSchoolBackAnim.getChildAnimations().get(0).setTarget(highSchoolBtn);
        showHighSchoolBackAnim.getChildAnimations().get(1).setTarget(highSchoolBtnSelected);

        // Main tab buttons and, below, their selected faces; the same Front/Back pattern is
        // repeated for each.
        readBtn = findViewById(R.id.read_btn);
        watchBtn = findViewById(R.id.watch_btn);
        playBtn = findViewById(R.id.play_btn);
        detectBtn = findViewById(R.id.detect_btn);
        tryBtn = findViewById(R.id.try_btn);

        readBtnSelected = findViewById(R.id.read_btn_selected);
        watchBtnSelected = findViewById(R.id.watch_btn_selected);
        playBtnSelected = findViewById(R.id.play_btn_selected);
        detectBtnSelected = findViewById(R.id.detect_btn_selected);
        tryBtnSelected = findViewById(R.id.try_btn_selected);


        showReadFrontAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out)

        );

        showReadBackAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in)
        );
        showReadFrontAnim.getChildAnimations().get(0).setTarget(readBtn);
        showReadFrontAnim.getChildAnimations().get(1).setTarget(readBtnSelected);
        showReadBackAnim.getChildAnimations().get(0).setTarget(readBtn);
        showReadBackAnim.getChildAnimations().get(1).setTarget(readBtnSelected);


        showWatchFrontAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out)
        );

        showWatchBackAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in)
        );
        showWatchFrontAnim.getChildAnimations().get(0).setTarget(watchBtn);
        showWatchFrontAnim.getChildAnimations().get(1).setTarget(watchBtnSelected);
        showWatchBackAnim.getChildAnimations().get(0).setTarget(watchBtn);
        showWatchBackAnim.getChildAnimations().get(1).setTarget(watchBtnSelected);


        showPlayFrontAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out)
        );

        showPlayBackAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in)
        );
        showPlayFrontAnim.getChildAnimations().get(0).setTarget(playBtn);
        showPlayFrontAnim.getChildAnimations().get(1).setTarget(playBtnSelected);
        showPlayBackAnim.getChildAnimations().get(0).setTarget(playBtn);
        showPlayBackAnim.getChildAnimations().get(1).setTarget(playBtnSelected);


        showDetectFrontAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out)
        );

        showDetectBackAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in)
        );
        showDetectFrontAnim.getChildAnimations().get(0).setTarget(detectBtn);
        showDetectFrontAnim.getChildAnimations().get(1).setTarget(detectBtnSelected);
        showDetectBackAnim.getChildAnimations().get(0).setTarget(detectBtn);
        showDetectBackAnim.getChildAnimations().get(1).setTarget(detectBtnSelected);


        showTryFrontAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out)
        );

        showTryBackAnim.playTogether(
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out),
                AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in)
        );
        showTryFrontAnim.getChildAnimations().get(0).setTarget(tryBtn);
        showTryFrontAnim.getChildAnimations().get(1).setTarget(tryBtnSelected);
        showTryBackAnim.getChildAnimations().get(0).setTarget(tryBtn);
        showTryBackAnim.getChildAnimations().get(1).setTarget(tryBtnSelected);


        // The numbers passed to selectMainTab are the tab and flipper child indexes.
        readBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMainTab(0);
            }
        });


        watchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMainTab(1);
            }
        });

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMainTab(2);
            }
        });

        detectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMainTab(3);
            }
        });
        tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMainTab(4);
            }
        });

        primarySchoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTryTab(0);
                // Relies on tryRecyclerView having been set by opening tab 4 first.
                tryRecyclerView.setVisibility(View.VISIBLE);

            }
        });

        highSchoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether the list is shown or hidden for this button is decided inside
                // selectTryTab.
                selectTryTab(1);
            }
        });

// Picks the first school label from the first non-null field: test_1 gives primary, otherwise sfsd
// gives secondary. If both are null, the label from the layout stays.
if (inventionDetails.getField_test_1()!=null){

        primarySchoolBtn.setText(R.string.primary_school);
        primarySchoolBtnSelected.setText(R.string.primary_school);

    }else if (inventionDetails.getField_sfsd()!=null){

        primarySchoolBtn.setText(R.string.secondary_school);
        primarySchoolBtnSelected.setText(R.string.secondary_school);

    }


        // The second label follows the same rule with assss and sfsd, so when only sfsd exists
        // both buttons read secondary.
        if (inventionDetails.getField_assss()!=null){
            highSchoolBtn.setText(R.string.high_school);
            highSchoolBtnSelected.setText(R.string.high_school);
        }else if (inventionDetails.getField_sfsd()!=null){
            highSchoolBtn.setText(R.string.secondary_school);
            highSchoolBtnSelected.setText(R.string.secondary_school);
        }


        // Called last because it starts the animator sets and reads inventionDetails, both of
        // which must be ready.
        selectMainTab(tag);
    }

    /**
     * Fills the try list for school tab 0 or 1 and flips the two school buttons. Any other value
     * only makes the list visible and builds a manager that is never attached.
     */
    void selectTryTab(int tab) {
        tryRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.ItemAnimator animator = tryRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        List<ReadSection> parentList = new ArrayList<>();
        // Stays null when no matching field exists, so the fallback branch below detaches any
        // previous list.
        ReadSectionAdapter adapter = null;
        switch (tab) {
            case 0:
                // Calling end right after start jumps to the final state, so the school buttons
                // swap faces without a visible animation.
                showPrimarySchoolBackAnim.start();
                showPrimarySchoolBackAnim.end();
                primarySchoolBtn.setSelected(true);

                showHighSchoolFrontAnim.start();
                showHighSchoolFrontAnim.end();
                highSchoolBtn.setSelected(false);
                if (inventionDetails.getField_test_1()!=null){
                    primarySchoolBtn.setText(R.string.primary_school);
                    primarySchoolBtnSelected.setText(R.string.primary_school);
                    for (ReadSection readSec : inventionDetails.getField_test_1()) {
                        List<ReadSectionChild> items = new ArrayList<>(1);
                        // Unlike the read list, each body here is wrapped in a complete html
                        // document with right-to-left direction.
                        ReadSectionChild readSectionChild = new ReadSectionChild(readSec.getTitle(), "<html dir=\"rtl\"><body>" + readSec.getDesc() + "</body></html>");
                        items.add(readSectionChild);
                        ReadSection readSectionParent = new ReadSection(readSec.getTitle(), items);
                        parentList.add(readSectionParent);
                    }

                    adapter = new ReadSectionAdapter(parentList);
                    tryRecyclerView.setLayoutManager(layoutManager);
                    tryRecyclerView.setAdapter(adapter);
                }else if (inventionDetails.getField_sfsd()!=null){
                    primarySchoolBtn.setText(R.string.secondary_school);
                    primarySchoolBtnSelected.setText(R.string.secondary_school);
                    for (ReadSection readSec : inventionDetails.getField_sfsd()) {
                        List<ReadSectionChild> items = new ArrayList<>(1);
                        ReadSectionChild readSectionChild = new ReadSectionChild(readSec.getTitle(), "<html dir=\"rtl\"><body>" + readSec.getDesc() + "</body></html>");
                        items.add(readSectionChild);
                        ReadSection readSectionParent = new ReadSection(readSec.getTitle(), items);
                        parentList.add(readSectionParent);
                    }

                    adapter = new ReadSectionAdapter(parentList);
                    tryRecyclerView.setLayoutManager(layoutManager);
                    tryRecyclerView.setAdapter(adapter);
                }else {

                    // With a null adapter the list empties but stays visible, while tab 1 hides
                    // the list in the same case.
                    tryRecyclerView.setLayoutManager(layoutManager);
                    tryRecyclerView.setAdapter(adapter);
                }

                break;

            case 1:
                showPrimarySchoolFrontAnim.start();
                showPrimarySchoolFrontAnim.end();
                primarySchoolBtn.setSelected(false);

                showHighSchoolBackAnim.start();
                showHighSchoolBackAnim.end();
                highSchoolBtn.setSelected(true);


                // The second school tab prefers assss and falls back to sfsd, mirroring tab 0's
                // test_1/sfsd order.
                if (inventionDetails.getField_assss()!=null) {
                highSchoolBtn.setText(R.string.high_school);
                highSchoolBtnSelected.setText(R.string.high_school);
                    for (ReadSection readSec : inventionDetails.getField_assss()) {
                        List<ReadSectionChild> items = new ArrayList<>(1);
                        ReadSectionChild readSectionChild = new ReadSectionChild(readSec.getTitle(), "<html dir=\"rtl\"><body>" + readSec.getDesc() + "</body></html>");
                        items.add(readSectionChild);
                        ReadSection readSectionParent = new ReadSection(readSec.getTitle(), items);
                        parentList.add(readSectionParent);
                    }

                    adapter = new ReadSectionAdapter(parentList);
                    tryRecyclerView.setLayoutManager(layoutManager);
                    tryRecyclerView.setAdapter(adapter);
                }else if (inventionDetails.getField_sfsd()!=null){
                    highSchoolBtn.setText(R.string.secondary_school);
                    highSchoolBtnSelected.setText(R.string.secondary_school);
                    for (ReadSection readSec : inventionDetails.getField_sfsd()) {
                        List<ReadSectionChild> items = new ArrayList<>(1);
                        ReadSectionChild readSectionChild = new ReadSectionChild(readSec.getTitle(), "<html dir=\"rtl\"><body>" + readSec.getDesc() + "</body></html>");
                        items.add(readSectionChild);
                        ReadSection readSectionParent = new ReadSection(readSec.getTitle(), items);
                        parentList.add(readSectionParent);
                    }

                    adapter = new ReadSectionAdapter(parentList);
                    tryRecyclerView.setLayoutManager(layoutManager);
                    tryRecyclerView.setAdapter(adapter);
                }else {
                    // No data for this tab, so the list is removed from view rather than emptied.
                    tryRecyclerView.setVisibility(View.GONE);
                }

                break;

        }

        }

        /**
         * Each case flips the chosen button with a visible Back animation and snaps the other four
         * to their plain faces with start then end, then loads that tab's content. For example,
         * selecting 2 animates play while read, watch, detect and try jump straight to their plain
         * faces.
         */
        void selectMainTab(int tab) {
        // A new dialog on every call; the web view error handlers below capture it, so errors
        // report through the dialog of the most recent selection.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        switch (tab) {

        case 0:
        // The selected button's animation is started but not ended, so its flip plays visibly.
        showReadBackAnim.start();
        readBtn.setSelected(true);

        showWatchFrontAnim.start();
        showWatchFrontAnim.end();
        watchBtn.setSelected(false);

        showPlayFrontAnim.start();
        showPlayFrontAnim.end();
        playBtn.setSelected(false);

        showDetectFrontAnim.start();
        showDetectFrontAnim.end();
        detectBtn.setSelected(false);

        showTryFrontAnim.start();
        showTryFrontAnim.end();
        tryBtn.setSelected(false);

        break;

        case 1:
        showReadFrontAnim.start();
        showReadFrontAnim.end();
        readBtn.setSelected(false);

        showWatchBackAnim.start();
        watchBtn.setSelected(true);

        showPlayFrontAnim.start();
        showPlayFrontAnim.end();
        playBtn.setSelected(false);

        showDetectFrontAnim.start();
        showDetectFrontAnim.end();
        detectBtn.setSelected(false);

        showTryFrontAnim.start();
        showTryFrontAnim.end();
        tryBtn.setSelected(false);
        // Every selection of tab 1 sets the video source again and starts playback, with the media
        // controller anchored to the video view.
        VideoView watchVideoView = findViewById(R.id.watch_videoview);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(watchVideoView);
        watchVideoView.setMediaController(mediaController);
        watchVideoView.setVideoURI(Uri.parse(inventionDetails.getField_video_urll()));
        watchVideoView.start();


        break;

        case 2:
        showReadFrontAnim.start();
        showReadFrontAnim.end();
        readBtn.setSelected(false);

        showWatchFrontAnim.start();
        showWatchFrontAnim.end();
        watchBtn.setSelected(false);

        showPlayBackAnim.start();
        playBtn.setSelected(true);

        showDetectFrontAnim.start();
        showDetectFrontAnim.end();
        detectBtn.setSelected(false);

        showTryFrontAnim.start();
        showTryFrontAnim.end();
        tryBtn.setSelected(false);
        // This local shadows the field playFrame and refers to a different view, the play_include
        // container.
        FrameLayout playFrame = findViewById(R.id.play_include);
        final WebView playWebView = playFrame.findViewById(R.id.play_webview);

        // JavaScript is on, pages are fitted to the screen width, and pinch zoom works without
        // on-screen zoom buttons.
        WebSettings settingsPlay = playWebView.getSettings();
        settingsPlay.setJavaScriptEnabled(true);
        settingsPlay.setLoadWithOverviewMode(true);
        settingsPlay.setUseWideViewPort(true);
        settingsPlay.setBuiltInZoomControls(true);
        settingsPlay.setDisplayZoomControls(false);

        // Shown before loading; the client's onPageFinished or the empty-link branch hides it.
        progressBar.setVisibility(View.VISIBLE); // Display Progress Bar

        playWebView.setWebViewClient(new WebViewClient() {

@Override
public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("Play Webview", "Processing webview url click...");
        view.loadUrl(url);
        return true;
        }

@Override
public void onPageFinished(WebView view, String url) {
        Log.i("Play Webview", "Finished loading URL: " + url);
        // The spinner is hidden when a page finishes, or at once if the link is empty.
        progressBar.setVisibility(View.GONE);
        }

@Override
public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("Detect Webview", "Error: " + description);
        Toast.makeText(InventionDetailsActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
        alertDialog.setTitle("Error");
        alertDialog.setMessage(description);
        alertDialog.show();
        }
        });// End of setWebViewClient

        // An empty link shows a short notice instead of loading.
        if (inventionDetails.getField_link_frame().isEmpty()) {
        App.Toast(this, "لا يوجد");
        progressBar.setVisibility(View.GONE);
        } else {
        playWebView.loadUrl(inventionDetails.getField_link_frame());
        }

        break;


        case 3:
        showReadFrontAnim.start();
        showReadFrontAnim.end();
        readBtn.setSelected(false);

        showWatchFrontAnim.start();
        showWatchFrontAnim.end();
        watchBtn.setSelected(false);

        showPlayFrontAnim.start();
        showPlayFrontAnim.end();
        playBtn.setSelected(false);


        showDetectBackAnim.start();
        detectBtn.setSelected(true);

        showTryFrontAnim.start();
        showTryFrontAnim.end();
        tryBtn.setSelected(false);
        // Local detectFrame shadows the field and points at the detect_include container, not
        // detect_frame.
        FrameLayout detectFrame = findViewById(R.id.detect_include);
        final WebView detectWebView = detectFrame.findViewById(R.id.detect_webview);

        WebSettings settings = detectWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        progressBar.setVisibility(View.VISIBLE); // Display Progress Bar

        // Same client behaviour as the play tab: links stay in this view, a finished page hides
        // the spinner and errors show in the dialog.
        detectWebView.setWebViewClient(new WebViewClient() {

@Override
public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("Detect Webview", "Processing webview url click...");
        view.loadUrl(url);
        return true;
        }

@Override
public void onPageFinished(WebView view, String url) {
        Log.i("Detect Webview", "Finished loading URL: " + url);
        progressBar.setVisibility(View.GONE);
        }

@Override
public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("Detect Webview", "Error: " + description);
        Toast.makeText(InventionDetailsActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
        alertDialog.setTitle("Error");
        alertDialog.setMessage(description);
        alertDialog.show();
        }
        });// End of setWebViewClient

        // The detect tab uses the assessment link field; when it is empty, a notice is shown and
        // the spinner hidden.
        if (inventionDetails.getField_link_frame_assesst().isEmpty()) {
        App.Toast(this, "لا يوجد");
        progressBar.setVisibility(View.GONE);
        } else {
        detectWebView.loadUrl(inventionDetails.getField_link_frame_assesst());
        }

        break;


        case 4:
        showReadFrontAnim.start();
        showReadFrontAnim.end();
        readBtn.setSelected(false);

        showWatchFrontAnim.start();
        showWatchFrontAnim.end();
        watchBtn.setSelected(false);

        showPlayFrontAnim.start();
        showPlayFrontAnim.end();
        playBtn.setSelected(false);

        showDetectFrontAnim.start();
        showDetectFrontAnim.end();
        detectBtn.setSelected(false);

        showTryBackAnim.start();
        tryBtn.setSelected(true);
        // Only looks up the try list here; it is filled later by the school buttons through
        // selectTryTab.
        LinearLayout tryFrame = findViewById(R.id.try_include);
        tryRecyclerView = tryFrame.findViewById(R.id.try_recycler_view);

        break;
        }
        // Runs for every value, so the flipper child always follows the tab number even when no
        // case matched.
        detailsViewFlipper.setDisplayedChild(tab);
        }

}
