package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.fragment.GraphGridFragment;

/**
 * Asks for the max and min reference values of the large graph; confirm hands them to the graph
 * page (onSetMaxMin) when both are numbers and max is above min, else marks the field to mend and
 * stays open.
 */
public class SetMaxMinValue extends BaseDialog {
	private final View mContentView;
	private final EditText mEtMax;
	private final EditText mEtMin;
	private GraphGridFragment mFragment;

	public SetMaxMinValue(Context context) {
		super(context);
		mContentView = LayoutInflater.from(context).inflate(R.layout.setting_max_min_value, null);
		mEtMax = (EditText) mContentView.findViewById(R.id.et_max_value);
		mEtMin = (EditText) mContentView.findViewById(R.id.et_min_value);
		setTitle(R.string.datastream_set_max_min);
		setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Double max = parse(mEtMax);
				Double min = parse(mEtMin);
				if (max == null || min == null) {
					return;
				}
				if (max <= min) {
					mEtMax.setError(getContext().getString(R.string.setMaxMin_min) + " < " + getContext().getString(R.string.setMaxMin_max));
					return;
				}
				if (mFragment != null) {
					mFragment.onSetMaxMin(max, min);
				}
				dismiss();
			}
		});
		setBetaOnClickListener(R.string.btn_canlce, true, null);
	}

	/** The field's number; null (and the field marked) when it holds none. */
	private Double parse(EditText field) {
		String text = field.getText().toString().trim();
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			field.setError(field.getHint());
			return null;
		}
	}

	@Override
	public View createContentView() {
		return mContentView;
	}

	public void setfromFragment(GraphGridFragment fragment) {
		mFragment = fragment;
	}

	public void setMaxValue(float value) {
		mEtMax.setText(String.valueOf(value));
	}

	public void setMinValue(float value) {
		mEtMin.setText(String.valueOf(value));
	}
}
