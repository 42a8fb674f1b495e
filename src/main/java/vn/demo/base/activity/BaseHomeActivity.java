package vn.demo.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base library's activity for the app's home screen.
 */
public abstract class BaseHomeActivity extends AppCompatActivity {
}
