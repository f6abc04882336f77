package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The name the Hilt-style activity bases give androidx.appcompat.app.AppCompatActivity.
 */
public abstract class CompatActivity extends AppCompatActivity {
}
