/*
 * Opens the help screen. When the launching intent carries both a module and a keyword, it shows a
 * single help file and passes those extras on; otherwise it shows the general help page. The base
 * layout's left and right buttons are hidden.
 */
package com.renvenix.x431pro.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;

public class HelpActivity extends BaseActivity {
	
	private String strModule = null;
	private String strKeyword = null;
	private boolean bOnlyShowFile = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_common_fragment);
		btn_left.setVisibility(View.GONE);
		btn_right.setVisibility(View.GONE);
		Intent intent = getIntent();
		Bundle bd = intent.getExtras();
		if (bd != null)
		{
			strModule = bd.getString(HelpStringConstant.str_Module);
		    strKeyword = bd.getString(HelpStringConstant.str_KeyWord);
		    if (strModule != null && strKeyword != null)
		    {
		    	bOnlyShowFile = true;
		    }
		}
		// Fragments are added only on a fresh start, because after a recreation the restored
		// fragments are already present.
		if (savedInstanceState == null) {
			if (bOnlyShowFile)
				addFragment(HelpShowFileFragment.class.getName(), bd);
			else
				addFragment(HelpFragment.class.getName());
		}
	}
}
