/*
 * Full-screen help page that shows one of four help texts chosen by the PAGE extra of its
 * launching intent, with a button that closes it. Before inflating the layout it hides the title
 * bar and applies one of four colour styles picked by Constant.TYPE. It then sizes the window
 * relative to the display and makes the text scrollable.
 */
package com.renvenix.wifiprinter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class HelpActivity extends Activity{

	TextView tvShow;
	Button btnBack;
    @SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features and the theme must be set before setContentView, or Android ignores the
		// theme and throws for the late feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//根据不同风格，切换界面对应的展示模式
		setMyTheme(Constant.TYPE);
		setContentView(R.layout.activity_help);

		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();// 获取屏幕分辨率高度
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth(); // 获取屏幕分辨率宽度
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();		
		
		// Example: on a 1200 by 800 display the window is given 800 pixels of height (two thirds)
		// and 640 of width (80 percent).
		lp.height = (int) (screenHeight* 0.6666666666666666);
		lp.width = (int) (screenWidth* 0.8);
		
		tvShow = (TextView) findViewById(R.id.tview);

		// Long help texts scroll inside the view instead of stretching the window.
		tvShow.setMovementMethod(ScrollingMovementMethod.getInstance());
		Intent intent = getIntent();
		// Pages 1 to 4 each load their help string; any other value, including the default 0,
		// leaves whatever text the layout defines.
		int i = intent.getIntExtra("PAGE", 0);
		switch (i) {
		case 1:
			{
				tvShow.setText(getResources().getString(R.string.helpPage1));
			}
			break;
		case 2:
			{
				tvShow.setText(getResources().getString(R.string.helpPage2));
			}
			break;
		case 3:
			{
				tvShow.setText(getResources().getString(R.string.helpPage3));
			}
			break;
		case 4:
			{
				tvShow.setText(getResources().getString(R.string.helpPage4));
			}
			break;

		default:
			break;
		}
		
		btnBack = (Button) findViewById(R.id.back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
	}
	/**
     * 设置style
     * 
     * @param type 风格类型
     */
    public void setMyTheme(int type) {
        // Types 0 to 3 pick a colour style; any other value keeps the theme the activity already
        // has.
        switch (type) {
        case 0:
           setTheme(R.style.Printer_Red);
            break;
        case 1:
            setTheme(R.style.Printer_Blue);
            break;
        case 2:
            setTheme(R.style.Printer_BlueViolet);
            break;
        case 3:
            setTheme(R.style.Printer_Green);
            break;
        default:
            break;
        }
    }
}
