/*
 * Lists the versions from the comma-separated versionlist argument and lets a tap mark one in the
 * adapter. Confirm hands the package id and the marked version to the hosting activity's
 * launchDiagnose. The adapter calls back delSoftByPosition, which asks first and, on yes, deletes
 * that version's folder, its record and its row.
 */
package com.renvenix.x431pro.activity.diagnose;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.adapter.SelectCarVerAdapter;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.x431pro.activity.diagnose.listenter.OnDelectDataListenter;
import com.renvenix.x431pro.module.diagnose.model.CarVersionInfo;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.file.FileUtils;
import com.renvenix.x431pro.utils.icon.CarIconUtils;
import com.renvenix.x431pro.widget.dialog.SelectMessageDialog;

import java.util.ArrayList;

/**
 * The installed versions of the make picked in the car-icon grid (arguments versionlist, carname,
 * carname_zh, softpackageid, areaId), newest first and selected; confirm starts the diagnosis with
 * the selected one, the delete button of an older one removes it.
 */
public class SelectSoftVersionFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        OnDelectDataListenter, View.OnClickListener {
    private SelectCarVerAdapter mAdapter;
    /**
     * The list the adapter shows is this same object; delSoftByPosition removes from it and then
     * calls updateList.
     */
    private ArrayList<CarVersionInfo> verlist = new ArrayList<CarVersionInfo>();
    private String carName;
    private String softPackageId;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_carver, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The Chinese name is read only when the app language is zh; for any other language the
        // carname argument names the page.
        carName = bundle.getString(LangManager.getLanguage().equalsIgnoreCase("zh") ? "carname_zh" : "carname");
        softPackageId = bundle.getString("softpackageid");
        // A missing or empty versionlist splits to no entries and leaves the list empty; "a,b"
        // gives two rows in that order.
        for (String version : TextUtils.split(bundle.getString("versionlist", ""), ",")) {
            CarVersionInfo info = new CarVersionInfo();
            info.setVersion(version);
            verlist.add(info);
        }
        setTitle(carName);
        // The views are looked up through the activity, which by now holds the view inflated in
        // onCreateFragmentView. The fragment itself handles row taps and the confirm button.
        ListView listView = (ListView) getActivity().findViewById(R.id.lv_carver);
        mAdapter = new SelectCarVerAdapter(getActivity(), verlist, carName, this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        getActivity().findViewById(R.id.layout_ini).setVisibility(View.GONE);
        getActivity().findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.setItemIsActive(position);
    }

    /** Confirm: the diagnosis of the selected version. */
    @Override
    public void onClick(View v) {
        int index = mAdapter.getItemSelect();
        // The adapter's selection may be none or past the end, such as 0 after the last version is
        // deleted, so nothing is launched then.
        if (index >= 0 && index < verlist.size()) {
            ((IFragmentCallback) getActivity()).launchDiagnose(softPackageId, verlist.get(index).getVersion());
        }
    }

    @Override
    public void delSoftByPosition(final int position) {
        // position and version are fixed when the dialog opens, and the yes handler uses those
        // values.
        final String version = verlist.get(position).getVersion();
        String noticeStr = String.format(getString(R.string.dialog_content_delthissoftfile), "[" + carName + " - " + version + "]");
        new SelectMessageDialog() {
            @Override
            public void yesOnClickListener() {
                // Yes deletes the version's folder first, then drops the version from this
                // connector's stored car icon, then removes its row. Row 0 is selected afterwards,
                // so deleting row 1 of three leaves two rows with the first one selected.
                String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
                FileUtils.deleteDirectory(new PathUtils(mContext).getVersionPath(serialNo, softPackageId, version));
                new CarIconUtils(mContext).removeTheCarVersion(serialNo, softPackageId, version);
                verlist.remove(position);
                mAdapter.updateList(verlist);
                mAdapter.setItemIsActive(0);
            }

            @Override
            public void noOnClickListener() {
            }
        }.showDialog(getActivity(), getString(R.string.dialog_title_default), noticeStr, false);
    }
}
