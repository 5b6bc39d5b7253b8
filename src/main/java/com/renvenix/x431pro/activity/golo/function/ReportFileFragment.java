/*
 * Lets the user browse a report folder on external storage and pick a file, which goes back to the
 * calling activity as its result. onActivityCreated gets the root folder from getSDDir, attaches
 * the list adapter and lists the root through getFileDir. Each getFileDir call rebuilds fileInfos
 * and pushes it into the adapter. onItemClick reads from that same list, so list positions must
 * stay in step with it: a folder opens in the list, and a file ends the activity with its path.
 */
package com.renvenix.x431pro.activity.golo.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.golo.GoloActivity;
import com.renvenix.x431pro.activity.golo.adapter.FileListAdapter;
import com.renvenix.x431pro.module.golo.FileInfo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 报告文件选择
 */
public class ReportFileFragment extends BaseFragment implements AdapterView.OnItemClickListener  {
	private ListView listView;
	private List<FileInfo>fileInfos = null;
	private FileListAdapter mAdapter = null;
	private TextView mPath;
	private String rootPath;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.my_report);
		mPath = (TextView) getActivity().findViewById(R.id.title_path);
		rootPath = getSDDir();
		listView = (ListView) getActivity().findViewById(R.id.list_report_file);
		listView.setOnItemClickListener(this);
		// fileInfos is still null here, so the adapter starts empty; getFileDir gives it the real
		// list through refresh.
		mAdapter= new FileListAdapter(getActivity(), fileInfos);
		listView.setAdapter(mAdapter);
		getFileDir(rootPath);
	}
	
	/**
	 * Shows filePath in the title and rebuilds the list from that folder's entries; on an empty or
	 * unreadable folder it shows a toast and closes the activity without touching the adapter.
	 */
	private void getFileDir(String filePath) {
		mPath.setText(filePath);
		// A fresh list on each call, so entries from the previous folder never remain; onItemClick
		// indexes this list, not the adapter's.
		fileInfos = new ArrayList<FileInfo>();
		File dir = new File(filePath);
		try {
			if (!dir.exists()) {
				// Creates the folder first so the report folder exists on first use; when it could
				// not be made, listFiles below returns null and ends in the empty-folder path.
				dir.mkdirs();
			}
		} catch (Exception e) {
			Log.e("Sanda", "Report File error:" + e.toString());
		}
		
		File[] files = dir.listFiles();
		if (files == null || files.length == 0) {
			NToast.shortToast(getActivity(), R.string.no_car_report);
			getActivity().finish();
			return;
		}
		// Plain string comparison: only the exact root path gets no navigation rows; every
		// subfolder starts with a "root" entry and then a "back" entry pointing to its parent.
		if (!filePath.equals(rootPath)) {
			fileInfos.add(new FileInfo("root", rootPath, 0));
			fileInfos.add(new FileInfo("back", dir.getParent(), 0));
		}
		
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			// names shorter than an extension cannot be reports
			if (file.getName().length() < 3) {
				continue;
			}
			// Takes the last three characters without looking for a dot, so "a.PDF" gives "PDF"
			// and passes the case-insensitive check, and a name like "scantxt" passes too.
			String reporeType  = file.getName().substring(file.getName().length()-3, file.getName().length());
			if(reporeType.equalsIgnoreCase("txt") || reporeType.equalsIgnoreCase("jpg") || reporeType.equalsIgnoreCase("pdf")){
				fileInfos.add(new FileInfo(file.getName(), file.getPath(), file.lastModified()));
			}
		}
		mAdapter.refresh(fileInfos);
	}
	/**
	 * True when the name has no dot at all or its text after the last dot is "txt" in any case,
	 * for example "log" or "A.TXT"; "a.pdf" gives false.
	 */
	public boolean checkShapeFile(File file) {
		String fileNameString = file.getName();
		String endNameString = fileNameString.substring(
				fileNameString.lastIndexOf(".") + 1, fileNameString.length())
				.toLowerCase();
		if ((fileNameString.lastIndexOf(".") == -1) || endNameString.equals("txt"))
			return true;
		else
			return false;

	}
	/**
	 * Returns "" after a toast when storage is not mounted, and also stays "" for any package name
	 * not matched below.
	 */
	protected final String getSDDir() {
		if (!checkSDcard()) {
			NToast.shortToast(getActivity(), R.string.notSdCard);
			return "";
		}
		String filePath = "";
		String packageName = getActivity().getPackageName();
		try {
			if (packageName != null) {
				if ("com.renvenix.padII".equals(packageName)) {
					filePath = Environment.getExternalStorageDirectory() + "/" + "renvenix/X-431 PAD II/images";
				} else if ("com.renvenix.x431.pro3".equals(packageName)) {
					filePath = Environment.getExternalStorageDirectory() + "/" + "renvenix/images";
				} else if ("com.renvenix.maximus".equals(packageName)) {
					filePath = Environment.getExternalStorageDirectory() + "/" + "renvenix/Maximus2.0/images";
				} else if ("com.renvenix.ScanPad071".equals(packageName)) {
					// These packages build on getDefaultExternalStoragePath, which can pick a
					// removable volume rather than the primary external storage.
					filePath = getDefaultExternalStoragePath(getActivity())+ "/" + "renvenix/images";
				} else if ("com.renvenix.ScanPad101".equals(packageName)) {
					filePath = getDefaultExternalStoragePath(getActivity())+ "/" + "renvenix/images";
				} else if ("com.renvenix.MaxGo".equals(packageName)) {// MaxGO
					filePath = Environment.getExternalStorageDirectory()+ "/"+ "renvenix/MaxGo/images";
				} else if ("com.mibevik.expedition.pro".equals(packageName)) {
					filePath = getDefaultExternalStoragePath(getActivity())+ "/" + "renvenix/images";
				} else if ("com.renvenix.X431V".equals(packageName)) {
					filePath = getDefaultExternalStoragePath(getActivity())+ "/" + "renvenix/images";
				} else if ("com.renvenix.X431VI".equals(packageName)) {
					filePath = getDefaultExternalStoragePath(getActivity())+ "/" + "renvenix/images";
				} else if("com.renvenix.x431.pro4".equals(packageName)){// X431Pro4
					filePath = Environment.getExternalStorageDirectory()+ "/"+ "cnlaunch/X431Pro4/images";
				} else if("com.mibevik.expedition.crp229".equals(packageName)){//  CRP229
					filePath = Environment.getExternalStorageDirectory()+ "/"	+ "cnlaunch/CRP229/images";
				}
			} else {
				NToast.longToast(getActivity(), R.string.no_car_report);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			filePath = "";
		}

		return filePath;
	}
	public boolean checkSDcard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
/**
 * On non-removable storage this returns the primary external storage path. On removable storage it
 * asks StorageManager for getVolumePaths by reflection and takes the second entry when there is
 * more than one, so [A, B] gives B and [A] gives A. It returns null when ctx is null or the
 * reflective call throws one of the caught exceptions.
 */
public static String getDefaultExternalStoragePath(Context ctx) {
	String sdcardPath = Environment.getExternalStorageDirectory().getPath() ;
	 
	if (Environment.isExternalStorageRemovable()){
		if(ctx!=null){
			  
		StorageManager  mStorageManager = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
		 
		try {  
		Method getVolumeList = mStorageManager.getClass().getMethod("getVolumePaths");  
		String[] result = (String[]) getVolumeList.invoke(mStorageManager);  
		if(result.length>1){
			sdcardPath=result[1];  //第二个为外置路径
		} 
		return sdcardPath;
		} catch (IllegalArgumentException e) {  
		e.printStackTrace();  
		} catch (IllegalAccessException e) {  
		e.printStackTrace();  
		} catch (InvocationTargetException e) {  
		e.printStackTrace();  
		} catch (NoSuchMethodException e) {  
		e.printStackTrace();  
		} 
			  
		}
		sdcardPath=null;
	} 
	
    return sdcardPath;
}
	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.golo_report_file, null);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position maps straight into fileInfos, including the "root" and "back" rows, which carry
		// folder paths.
		File file = new File(fileInfos.get(position).getPath());
		if (file.isDirectory()) {
			getFileDir(fileInfos.get(position).getPath());// 打开文件夹，继续下级目录
		} else {
			Intent intent =new Intent(getActivity(), GoloActivity.class); 
			Bundle bundle = new Bundle();
			// The caller reads the chosen path from the "file" extra.
			bundle.putString("file",file.getPath());
			intent.putExtras(bundle);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}
}
