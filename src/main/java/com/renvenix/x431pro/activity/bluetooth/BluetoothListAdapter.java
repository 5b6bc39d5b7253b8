/*
 * Adapter that shows Bluetooth devices, one row per BluetoothListDto, with name, address, pairing
 * text and connection text. Rows are reused through a ViewHolder kept in each row's tag, and a row
 * is highlighted when its device is paired or connected. The list is held as passed in, not
 * copied, so changes made to it by the caller are what the adapter reads.
 */
package com.renvenix.x431pro.activity.bluetooth;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.physics.entity.BluetoothListDto;

import java.util.ArrayList;

public class BluetoothListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<BluetoothListDto> list;
    int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public BluetoothListAdapter(ArrayList<BluetoothListDto> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows the slot, not the device, when the
        // list is reordered.
        return position;
    }

    /**
     * One field shared by every getView call; it only holds the holder of the row currently being
     * bound.
     */
    ViewHolder viewHolder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its child views looked up once, then stored in the tag; a
        // recycled row gets its holder back from the tag and skips the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_list_bluetooth, null);
            viewHolder.bluetoothStatus = (ImageView) convertView.findViewById(R.id.bluetootn_status_img);
            viewHolder.bluetoothName = (TextView) convertView.findViewById(R.id.bluetooth_name);
            viewHolder.bluetoothAddress = (TextView) convertView.findViewById(R.id.bluetooth_address);
            viewHolder.pairStatus = (TextView) convertView.findViewById(R.id.bluetooth_pair_status);
            viewHolder.connStatus = (TextView) convertView.findViewById(R.id.bluetooth_conn_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bluetoothName.setText(list.get(position).getBluetoothName());
        viewHolder.bluetoothAddress.setText(list.get(position).getBluetoothAddress());
        // The connection column shows the DTO's wait text, not its connection flag.
        viewHolder.connStatus.setText(list.get(position).getBluetoothConnWait());
        viewHolder.pairStatus.setText(list.get(position).isBluetoothPairStatus() ? R.string.tv_paired
                : R.string.tv_unpair);
        // Paired or connected devices get a red name and the blue icon, all others black and the
        // disabled icon; both branches set both values because a recycled row still carries the
        // previous item's look.
        if (list.get(position).isBluetoothPairStatus() || list.get(position).isBluetoothConnStatus()) {
            viewHolder.bluetoothName.setTextColor(Color.RED);
            viewHolder.bluetoothStatus.setImageResource(R.drawable.icon_bluetooth_blue);
        } else {
            viewHolder.bluetoothName.setTextColor(Color.BLACK);
            viewHolder.bluetoothStatus.setImageResource(R.drawable.icon_bluetooth_disable);
        }
        return convertView;
    }

    /**
     * Caches the five child views of one row.
     */
    class ViewHolder {
        ImageView bluetoothStatus;

        TextView bluetoothName;

        TextView bluetoothAddress;

        TextView pairStatus;

        TextView connStatus;
    }
}
