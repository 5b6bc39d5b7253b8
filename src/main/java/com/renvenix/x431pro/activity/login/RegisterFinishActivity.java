/*
 * Shows the finish screen without its header bar, and the confirm button opens MainActivity and
 * closes this screen.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.activity.MainActivity;

/** The end of registration: the connector is activated; Finish opens the main menu. */
public class RegisterFinishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_finish);
        setHeadVisibility(View.GONE);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterFinishActivity.this, MainActivity.class));
                // Finishing keeps this screen out of the back stack, so Back from the main menu
                // doesn't return here.
                finish();
            }
        });
    }
}
