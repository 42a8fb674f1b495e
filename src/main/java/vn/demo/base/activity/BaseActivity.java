package vn.demo.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base library's activity that the app's screens extend.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
