package com.norvaro.musliminventions.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the inner screens: an AppCompat activity whose layout carries its own toolbar view.
 */
public class BaseActivity extends AppCompatActivity {
}
