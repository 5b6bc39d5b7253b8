package com.renvenix.golo3.control;

import android.app.Activity;

/** Base of the golo modules' own screens (e.g. the picture preview). */
public class BaseActivity extends Activity {
}
