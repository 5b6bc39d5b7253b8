/*
 * Shows a grid of data stream items passed in through the fragment arguments. The user can tick
 * items one at a time or tick the whole visible page. On confirm, the adapter's selection mask is
 * sent back through the diagnose callback. The list is read in onAttach, before onActivityCreated
 * builds the adapter from it, and the adapter then holds the check state that the click handlers
 * read.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.DatastreamSelectListAdapter;
import com.renvenix.x431pro.utils.print.PrintDataUtils;
import com.renvenix.x431pro.widget.button.IconButton;

import java.util.ArrayList;

public class DataStreamCustomSelectFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
    private IconButton btnPageSelectAll;
    private IconButton btnConfirm;
    private GridView mGv = null;
    private DatastreamSelectListAdapter mAdapter = null;
    private ArrayList<BasicSelectMenuBean> mSelectList = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The unchecked cast expects an ArrayList of BasicSelectMenuBean under this key; if
            // the bundle has no such entry the list stays null and no adapter is built.
            mSelectList = (ArrayList<BasicSelectMenuBean>) bundle.getSerializable("DataStreamSelect");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView looks its views up through the host activity, so the inflated layout must
        // already be in the activity's hierarchy at this point.
        initView();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_datastream_custom_select, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The jump type is reset to 0 on every confirm press, even when nothing is
                // selected and no message is sent.
                getCallBack().getDiagnoseRunningInfo().setDataStreamJumpType(0);
                int maskSelectCount = mAdapter.getSelectMaskCount();
                // At least one item must be ticked; with none, only a toast is shown.
                if (maskSelectCount == 0) {
                    NToast.longToast(getActivity(), R.string.toast_need_one_item);
                } else {
                    String maskList = mAdapter.getMaskString();
                    getCallBack().SendFeedbackMessage("3", maskList, 3);
                }
                break;
            case R.id.btn_pageselectall:
                // Passes the visible position range, for example 5 and 14 when ten rows starting
                // at 5 are on screen, so the adapter acts only on the current page.
                mAdapter.selectPageItem(mGv.getFirstVisiblePosition(), mGv.getLastVisiblePosition());
                break;
            default:
                break;
        }
    }

    private void initView() {
        mGv = (GridView) getActivity().findViewById(R.id.gridview_select);
        if (mSelectList != null) {
            mAdapter = new DatastreamSelectListAdapter(mSelectList, "DataStream", getActivity(), false, false, 0, "");
            mGv.setAdapter(mAdapter);
        }
        btnPageSelectAll = (IconButton) getActivity().findViewById(R.id.btn_pageselectall);
        btnConfirm = (IconButton) getActivity().findViewById(R.id.btn_confirm);
        // When isOnClickable is false no listeners are attached, so the grid and both buttons do
        // nothing.
        if (isOnClickable()) {
            mGv.setOnItemClickListener(this);
            btnPageSelectAll.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ticking is gated on isOnClickable at tap time as well as when the listener was attached.
        if (isOnClickable()) {
            mAdapter.setItemCheck(position);
        }
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.fragment_title_datastreamselect);
    }

    @Override
    public String getPrintData() {
        // A missing or empty list falls back to the base print data instead of printing an empty
        // selection.
        if (mSelectList == null || mSelectList.size() == 0) {
            return super.getPrintData();
        }
        return PrintDataUtils.getPrintData(getActivity(), mSelectList);
    }
}
