/*
 * onActivityCreated loads the diagnosis log list and keeps only entries whose device serial equals
 * the connector's saved serialNo. It shows them in a grid with name and date, or an empty notice
 * when none are left. A tap looks up the downloaded car icon for that serial and vehicle and
 * broadcasts startDiagnoseWithoutSelectVersion with its version list, names, package and area.
 * Without an icon, the tap only shows a toast.
 */
package com.renvenix.x431pro.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.utils.db.CarIcon;
import com.renvenix.x431pro.utils.diagnose.DiagnoseLogInfoSearchUtil;
import com.renvenix.x431pro.utils.diagnose.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.x431pro.utils.icon.CarIconUtils;

import java.util.List;

/**
 * The diagnosis history of the connector: the vehicles diagnosed (from the diagnosis logs), newest
 * first; a tap diagnoses the vehicle again with its newest software version.
 */
public class HistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private List<DiagnoseLogFileInfo> history;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_main, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.area_history);
        // The serial of the connector saved in the settings; logs of other connectors are dropped
        // against it.
        String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        history = DiagnoseLogInfoSearchUtil.getDiagnoseLogFileList(0);
        // Walking from the end means a removal at i shifts only entries already checked. Example:
        // of three entries where index 1 is foreign, indexes 2, 1 and 0 are visited and two
        // remain.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (!history.get(i).getDeviceSN().equals(serialNo)) {
                history.remove(i);
            }
        }
        // The empty-state notice is shown only when no log is left after the filter.
        getView().findViewById(R.id.linear_info_history).setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        GridView gridView = (GridView) getView().findViewById(R.id.gridview);
        // The adapter wraps the same list, so positions in the grid are indexes into history.
        gridView.setAdapter(new ArrayAdapter<DiagnoseLogFileInfo>(mContext, R.layout.history_diag_information_gridview_item,
                R.id.tv_carname, history) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView writes the item's toString into tv_carname; the next line replaces
                // it with the vehicle name.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.tv_carname)).setText(getItem(position).getVehicleSoftname());
                ((TextView) view.findViewById(R.id.tv_date)).setText(getItem(position).getCreateDate());
                return view;
            }
        });
        gridView.setOnItemClickListener(this);
    }

    /** The vehicle's make row of this connector starts its diagnosis, as the car grid's tap does. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiagnoseLogFileInfo info = history.get(position);
        // A null icon means this vehicle's software is not downloaded for this serial.
        CarIcon carIcon = new CarIconUtils(mContext).getDownloadedCarIcon(info.getDeviceSN(), info.getVehicleSoftname());
        if (carIcon != null) {
            Intent intent = new Intent("startDiagnoseWithoutSelectVersion");
            intent.putExtra("versionlist", carIcon.getVersionlist());
            intent.putExtra("carname", carIcon.getName());
            intent.putExtra("carname_zh", carIcon.getZhShowName(mContext));
            intent.putExtra("softpackageid", carIcon.getSoftPackageId());
            intent.putExtra("areaId", carIcon.getAreaId());
            getActivity().sendBroadcast(intent);
            return;
        }
        // The vehicle name goes directly before the not-downloaded text, with no space between
        // them.
        NToast.shortToast(mContext, info.getVehicleSoftname() + getString(R.string.software_not_download));
    }
}
