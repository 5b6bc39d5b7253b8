package com.renvenix.x431pro.activity.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.padII.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The device list's rows: a paired connector in red with the blue icon, a new one in black. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothListRowsTest {

	@Test
	public void pairedAndUnpairedRowsAsTheListShowsThem() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:01");
		shadowOf(paired).setName("986200000001");
		shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
		BluetoothActivity screen = Robolectric.buildActivity(BluetoothActivity.class).setup().get();

		BluetoothDevice found = adapter.getRemoteDevice("00:11:22:33:44:02");
		shadowOf(found).setName("986200000002");
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) screen.findViewById(R.id.bluetooth_listview);
		ListAdapter rows = list.getAdapter();
		assertEquals(2, rows.getCount());
		View row = rows.getView(0, null, list);
		check(row, "986200000001", "Paired", Color.RED, R.drawable.icon_bluetooth_blue);
		// the same row view recycled for the unpaired device loses the paired look
		check(rows.getView(1, row, list), "986200000002", "Not paired", Color.BLACK, R.drawable.icon_bluetooth_disable);
	}

	private static void check(View row, String name, String pair, int colour, int icon) {
		TextView nameView = (TextView) row.findViewById(R.id.bluetooth_name);
		assertEquals(name, nameView.getText().toString());
		assertEquals(colour, nameView.getCurrentTextColor());
		assertEquals(pair, ((TextView) row.findViewById(R.id.bluetooth_pair_status)).getText().toString());
		ImageView image = (ImageView) row.findViewById(R.id.bluetootn_status_img);
		assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
