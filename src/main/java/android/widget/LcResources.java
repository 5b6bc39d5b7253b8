/*
 * Redirects string and array lookups to an external resource package read from storage.
 * initResources must run first, because it builds the shared static rs; until then every override
 * falls through to the app's own resources. Each lookup turns the app's id into its entry name,
 * then finds that name with the same type in the package inside rs that owns ID_FROM_SDCARD. Any
 * exception falls back to the app's own value.
 */
package android.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.padII.R;

import java.io.File;
import java.lang.reflect.Method;

public class LcResources extends Resources 
{
	public static final String TAG = LcResources.class.getCanonicalName();

	/**
	 * Used only for its package name: rs.getResourcePackageName on this id picks the package that
	 * lookups search, so rs must hold this id or every lookup falls back.
	 */
	public static final int ID_FROM_SDCARD = R.drawable.above_shadow;

	public static LcResources instance;

	/**
	 * Stays null until initResources loads the file, and null means every method uses the app's
	 * own resources.
	 */
	public static Resources rs;

	public LcResources(Context context, AssetManager assets, 
			DisplayMetrics metrics, Configuration config) 
	{
		super(assets, metrics, config);
	}

	@Override
	public CharSequence getText(int id) 
	{
		if (rs == null) 
		{
			return super.getText(id);
		}
		try 
		{
			// Example: an entry name like app:string/ok_label split on the slash gives ok_label,
			// which is then looked up as a string in the external package.
			String entryName = getResourceName(id);
			int n_id = rs.getIdentifier(entryName.split("/")[1], ResourceType.string.name(),
					rs.getResourcePackageName(ID_FROM_SDCARD));
			// A name missing from rs gives identifier 0, whose lookup throws, so the catch returns
			// the app's own text.
			return rs.getText(n_id);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return super.getText(id);
		}
	}
	
   @Override
    public CharSequence getText(int id, CharSequence def) {
        if (rs == null) 
        {
            return super.getText(id, def);
        }
        try 
        {
            String entryName = getResourceName(id);
            int n_id = rs.getIdentifier(entryName.split("/")[1], ResourceType.string.name(),
                    rs.getResourcePackageName(ID_FROM_SDCARD));
            return rs.getText(n_id, def);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            return super.getText(id, def);
        }
    }

	@Override
	public CharSequence[] getTextArray(int id) {
		if (rs == null)
			return super.getTextArray(id);
		try {
			String entryName = getResourceName(id);
			// Text arrays are matched under the array type, not string.
			int n_id = rs.getIdentifier(entryName.split("/")[1],
					ResourceType.array.name(),
					rs.getResourcePackageName(ID_FROM_SDCARD));
			return rs.getTextArray(n_id);
		} catch (Exception e) {
			e.printStackTrace();
			return super.getTextArray(id);
		}
	}

	@Override
	public String getString(int id, Object... formatArgs) {
		if (rs == null) 
			return super.getString(id, formatArgs);
		try 
		{
			String entryName = getResourceName(id);
			int n_id = rs.getIdentifier(entryName.split("/")[1], ResourceType.string.name(),
					rs.getResourcePackageName(ID_FROM_SDCARD));
			
			// The external string is the format, so a placeholder mismatch with formatArgs throws
			// and falls back to the app's string.
			return rs.getString(n_id, formatArgs);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return super.getString(id, formatArgs);
		}
	}

	@Override
	public String[] getStringArray(int id) {
		if (rs == null)
			return super.getStringArray(id);
		try 
		{
			String entryName = getResourceName(id);
			int n_id = rs.getIdentifier(entryName.split("/")[1],
					ResourceType.array.name(),
					rs.getResourcePackageName(ID_FROM_SDCARD));
			return rs.getStringArray(n_id);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return super.getStringArray(id);
		}
	}
    
    
	private int getResourceId(int id, String type) throws Exception 
	{
		String entryName = getResourceName(id);
		return rs.getIdentifier(entryName.split("/")[1], type,
				rs.getResourcePackageName(ID_FROM_SDCARD));
	}

	enum ResourceType {
		string, array
	};

	/**
	 * Input edittext控件时,获取通过属性hint,text进行内容填充
	 */
	public static String getResourceText(Context context,AttributeSet attrs, int i) throws Exception{
	    // A literal attribute rather than a reference yields id 0, which makes getResourceName
	    // throw to the calling widget.
	    int entryId = attrs.getAttributeResourceValue(i, 0);
        String entryName = context.getResources().getResourceName(entryId);
        int n_id = rs.getIdentifier(entryName.split("/")[1],
                ResourceType.string.name(), rs.getResourcePackageName(ID_FROM_SDCARD));
        return rs.getString(n_id);
	}
	
	
	
	
	// Loads the external resource package if it is present; failures are only logged.
	public static void initResources(Resources resource) 
	{
		try 
		{
			String path = getResourceFilePath();
			if (path == null) 
			{
				return;
			}
			// AssetManager has no public constructor and addAssetPath is reached by reflection,
			// and the path must be added before Resources wraps the manager.
			AssetManager assetManager = AssetManager.class.newInstance();
			Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
			addAssetPath.invoke(assetManager, path);
			// Reuses the given metrics and configuration so external values resolve for the same
			// screen and locale.
			rs = new Resources(assetManager, resource.getDisplayMetrics(), resource.getConfiguration());
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * 从 SD 卡查找 res
	 */
	private static String getResourceFilePath() {
		// Returns a path only when storage is mounted and resources_zh.ap_ exists at its root;
		// otherwise null, and rs stays unset.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			String apFile = Environment.getExternalStorageDirectory() + "/resources_zh.ap_";
			if (new File(apFile).exists()) {
				return apFile;
			} else {
				GoloLog.e("no resource file");
			}
		}
		return null;
	}

}
