/*
 * Shows a help HTML page from the app's assets in a WebView. An intent extra naming a file is
 * loaded directly. Otherwise the module and keyword extras are kept, and a HelpDocManger is built
 * for the assets and the device language with a handler attached. Messages reaching that handler
 * carry either a keyword list, searched for the entry matching both module and keyword, or a file
 * path to load. A failed lookup shows a toast and closes the activity.
 */
package com.renvenix.x431pro.activity.help;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.webkit.WebView;

import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;

import java.util.ArrayList;
import java.util.Locale;

public class HelpShowFileActivity extends Activity {
	WebView webView = null;
	/**
	 * Matched against each entry's title in parseKeywordData; stays empty when a direct file path
	 * is given.
	 */
	String strModule = "";
	String strKeyword = "";
	String strShowFilePath = "";
	private HelpDocManger 	mHelpDocInstance = null;		
	private HelpViewHandler mHandler = null;		
 	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_help_html_file_view);
        
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		strShowFilePath = (null != bundle) ? bundle.getString(HelpStringConstant.str_OpenHtmlFile) : null;
        webView = (WebView)findViewById(R.id.WebViewHelpDoc);

		// A direct path takes priority; the module and keyword extras are read only when it is
		// null or empty.
		if(null != strShowFilePath && !strShowFilePath.isEmpty())
		{	
			showHtmlFileText(strShowFilePath);	
		}
		else
		{
			if(null != bundle)
			{
				strModule = bundle.getString(HelpStringConstant.str_Module);
				strKeyword = bundle.getString(HelpStringConstant.str_KeyWord);
				if(null != strKeyword && null != strModule)
				{
					mHelpDocInstance = new HelpDocManger(this.getAssets(),
							HelpStringConstant.type_read_help_doc, Locale
									.getDefault().getLanguage());
					mHandler = new HelpViewHandler();
					mHelpDocInstance.setViewHandler(mHandler);
					
				}
				else
				{
					// Reached when either the module or the keyword extra is missing; with no
					// extras at all, neither branch runs.
					finishActivity();
				}
			}
		}
	
    }
         
    public void finishActivity()
    {
    	NToast.shortToast(this, "can't find help file!");
    	this.finish();
    }
    
    public void showHtmlFileText(String strfilePath) {
    	// Looks the view up again if the field is still null.
    	if (null == webView) {
    		webView = (WebView) findViewById(R.id.WebViewHelpDoc);
    	}
        String filePath = "file:///android_asset/" + strfilePath;
		webView.loadUrl(filePath);
    }
    
    @SuppressLint("HandlerLeak")
	private class HelpViewHandler extends Handler
    {
    		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A what of 0 carries the keyword list and 3 carries a single file path; other codes
			// are ignored.
			if(msg.what == 0)
			{
				Bundle mBundle = msg.getData();
				//关键字列表				
				ArrayList<? extends Parcelable> lstkeyWord = mBundle.getParcelableArrayList(HelpStringConstant.str_MapKey_KeyWords);
				parseKeywordData(lstkeyWord);
			}
			else if(msg.what == 3)
			{
				Bundle mBundle = msg.getData();
				
				//打开关键字列表中某一个特定关键字对应的html文件，
				String strfile = mBundle.getString(HelpStringConstant.str_OpenHtmlFile);
				showHtmlFileText(strfile);
			}
		}
    		
    	private void parseKeywordData(ArrayList<? extends Parcelable> listData)
		{
			for(int i = 0; i < listData.size(); i++)
			{

				String title = ((HelpFileInfo) listData.get(i)).getTitle();
				String item = ((HelpFileInfo) listData.get(i)).getItem();
				// Both fields must match; the first match wins and later duplicates are skipped.
				if(title.equals(strModule) && item.equals(strKeyword)){
					showHtmlFileText(((HelpFileInfo) listData.get(i)).getItemRef());
					return;
				}
			}
			// Reached only when no entry matched, including when the list is empty.
			finishActivity();
		}
    }
}
