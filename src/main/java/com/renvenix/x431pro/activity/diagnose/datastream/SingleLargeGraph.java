/*
 * Shows one data-stream item as a large line chart inside a given container, with its title, unit,
 * latest value and optional max/min reference lines. The constructor builds the renderer, series,
 * chart view and a reference-line overlay. show() starts a 100 ms repaint task and the chart
 * timer, and hide() clears the data and stops both. updateData replaces the series under a lock on
 * the dataset and switches to text-label mode when the unit is empty. Once limits are set through
 * SetMaxMin or by dragging overlay cursors, it plays a warning sound for out-of-range values and
 * re-places the lines when the Y axis rescales.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.AbstractChart;
import com.renvenix.achartengineslim.chart.DataStreamChart;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;
import com.renvenix.android.widget.SlideGaugeLayout;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;
import com.renvenix.x431pro.utils.DataStreamUpdatingUtils;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.conversion.MeasureConversion;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SingleLargeGraph implements View.OnClickListener, ReferenceLineLayer.OnLineLayerCursorChangeListener {
	/**
	 * When true, tapping the container no longer hides the graph.
	 */
	private boolean fromOneGraph = false;
	/**
	 * True once SetMaxMin has placed both limit lines. It turns on clamping, the out-of-range
	 * alarm and line re-placement, and blocks tap-to-hide. resetGraphStyle clears it.
	 */
	private boolean bSetMaxMin = false;
	private OnSingleLargeGraphVisibleChangeListener mVisibleListener;
	private Context mcontext;

    private long mTimes;
    private DataStreamGraphicalView mGraphicalView;
	private AbstractChart mChart;
	private XYSeries mDataset;
	private RelativeLayout mContainer;
	private TextView mTitle;
	private TextView mUnit;
	private TextView mValue;
	private DataStreamSeriesRenderer mRenderer;
	private Timer mtimer;
	private TimerTask timerTask;
	/**
	 * Entries 1 and 3 are also used as horizontal padding for the title bar and the reference-line
	 * overlay. The constructor may raise entry 0 for some product types.
	 */
	private int[] mGraphMargin = { 30, 100, 20, 100 };
	/**
	 * Line ids shared with ReferenceLineLayer; the same ids come back in OnLineLayerCursorChanged.
	 */
	private final int no_maxLine = 1;
	private final int no_minLine = 2;
    private ReferenceLineLayer mRefLineLayer;
    private SlideGaugeLayout mRefLineGaugeLaout;
    private ChartWrapper mChartWrapper;
    private MediaPlayer mmediaPlayer;
    private TextView mShowMaxMin;
    private double mMaxLineValue, mMinLineValue;
    /**
     * Y-axis bounds from when the limit lines were last placed; updateData compares them with the
     * renderer to detect a rescale.
     */
    private double mLastestRendererYMin, mLastestRendererYMax;
	private int mPosition = -1;
	public double getMaxLineValue() {
		return mMaxLineValue;
	}

    private String strTitle ="";
	public void setFromOneGraph(boolean IsOne)
	{
		fromOneGraph = IsOne;
	}
	/**
	 * Returns 0 when parsing fails. With a null format the default locale is used, so in a locale
	 * with a comma decimal separator "12,5" parses to 12.5.
	 */
	public double stringToDouble(NumberFormat nf,String s)
	{
		double result = 0;
		if (nf == null)
			nf = NumberFormat.getInstance(Locale.getDefault());
		try {
			result = nf.parse(s).doubleValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The value is formatted by the layer's formatter and parsed back, so the stored max equals
	 * the displayed text. While limits are active, a max not above the min becomes the min: with
	 * min 20, dragging max to 15 stores 20.
	 */
	public void setMaxLineValue(double value, boolean bNeedSetLine) {
		String strValue = mRefLineLayer.mDF.format(value);
		double dbSetValue = stringToDouble(null, strValue);
		if (bSetMaxMin && !(dbSetValue > mMinLineValue))
			dbSetValue = mMinLineValue;
		mMaxLineValue = dbSetValue;
        if (bNeedSetLine) {
    		mRefLineLayer.checkValueCanShow(mChartWrapper, no_maxLine, dbSetValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper, dbSetValue, no_maxLine, true);
    	}
	}

	public double getMinLineValue() {
		return mMinLineValue;
	}

	/**
	 * Mirrors setMaxLineValue: while limits are active, a min not below the max becomes the max.
	 */
	public void setMinLineValue(double value, boolean bNeedSetLine) {
		String strValue = mRefLineLayer.mDF.format(value);
		double dbSetValue = stringToDouble(null, strValue);
		if (bSetMaxMin && !(dbSetValue < mMaxLineValue))
			dbSetValue = mMaxLineValue;
		mMinLineValue = dbSetValue;
        if (bNeedSetLine) {
    		mRefLineLayer.checkValueCanShow(mChartWrapper, no_minLine, dbSetValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper, dbSetValue, no_minLine, true);
    	}
	}
	private boolean mIsTextDataStream;

	private String strMaxMin ="";

	private void refreshText()
	{
		// Builds the localized "max : x, min : y" label with the same formatter used for the
		// lines.
		strMaxMin =mcontext.getResources().getString( R.string.setMaxMin_max)+ " : "+mRefLineLayer.mDF.format(mMaxLineValue)+", "+mcontext.getResources().getString(R.string.setMaxMin_min)+" : "+mRefLineLayer.mDF.format(mMinLineValue);
		mShowMaxMin.setText(strMaxMin);
	}
	public void SetMaxMin(double maxValue, double minValue) {
		if (mIsTextDataStream)
			mRefLineLayer.resetReferenceLine(true);
		// Max is set before min. bSetMaxMin is cleared first, so neither value is clamped against
		// the previous range.
		bSetMaxMin = false;
		setMaxLineValue(maxValue,true);
		setMinLineValue(minValue,true);
		// The layer receives the raw arguments, while the fields hold the values after formatting
		// and parsing.
		mRefLineLayer.SetMaxMin(mChartWrapper,maxValue, minValue);
		// This is set only after both lines are placed, so neither new value is clamped.
		bSetMaxMin = true;
		refreshText();

	}
	public boolean IsSettingMaxMin()
	{
		return bSetMaxMin;
	}
	public void playSounds(int number) { 
		mmediaPlayer.start();
     }
	public SingleLargeGraph(Context context, RelativeLayout container) {
		mcontext = context;
		// For these product types the top margin becomes 45 below API 19 and 40 otherwise.
		String strType = PreferencesManager.getInstance(context).get("productType", "");
        if (strType.equals("ScanPad071")||strType.equals("X431Pro")||strType.equals("X431V")) {
        	if (Build.VERSION.SDK_INT < 19)
        		mGraphMargin[0] = 45;
        	else if (Build.VERSION.SDK_INT == 19)
        	mGraphMargin[0] = 40;
        	else
        		mGraphMargin[0] = 40;
        }

		mContainer = container;
		mContainer.setOnClickListener(this);
		mtimer = new Timer();

        mContainer.findViewById(R.id.title_contrain).setPadding(mGraphMargin[1], 0, mGraphMargin[3], 0);
		mTitle = (TextView) mContainer.findViewById(R.id.tv_name);
		mUnit = (TextView) mContainer.findViewById(R.id.tv_unit);
		mValue = (TextView) mContainer.findViewById(R.id.tv_currentValue);
		mShowMaxMin = (TextView) mContainer.findViewById(R.id.showMaxMinValue);
		mRenderer = new DataStreamSeriesRenderer();
		mDataset = new XYSeries("");
		// The renderer is configured before the chart and view are built on it.
		initRenderer();
		mChart = new DataStreamChart(mRenderer, mDataset);
		mGraphicalView = new DataStreamGraphicalView(context, mChart);
		mChartWrapper = new ChartWrapper(mGraphicalView, mRenderer);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW, R.id.currentValue_contrain);

		// The chart and the overlay share the same layout params below the current-value row; the
		// overlay is added later, so it sits on top.
		mContainer.addView(mGraphicalView, params);
		mRefLineGaugeLaout = (SlideGaugeLayout) LayoutInflater.from(context).inflate(R.layout.layer_reference_line, null);
		mRefLineGaugeLaout.setPadding(mGraphMargin[1], 0, mGraphMargin[3], 0);
		mContainer.addView(mRefLineGaugeLaout, params);
		mRefLineGaugeLaout.setMeasureSubject(mChartWrapper);
		mRefLineLayer = new ReferenceLineLayer(mRefLineGaugeLaout, mcontext);
		mRefLineLayer.setOnLineLayerCursorChangeListener(this);
		mmediaPlayer = MediaPlayer.create(mcontext, R.raw.waring);    
	}

	/**
	 * Sets the initial axes to X 0–180 and Y 0–1500 and adds one series renderer at index 0, which
	 * resetGraphStyle recolors. The initial Y bounds become the rescale baseline.
	 */
	private void initRenderer() {

		mRenderer.setBackgroundColor(Color.WHITE);
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setAxisTitleTextSize(16);
		mRenderer.setChartTitleTextSize(16);
		mRenderer.setLabelsTextSize(15);
		mRenderer.setLegendTextSize(15);
		mRenderer.setPointSize(5f);
		mRenderer.setMargins(mGraphMargin);
		mRenderer.setDynamicShowOverrideText(true);

		mRenderer.setAxesColor(Color.BLACK);// 坐标轴颜色
		mRenderer.setLabelsColor(Color.BLACK);// 标签颜色
		mRenderer.setGridColor(Color.BLACK);

		mRenderer.setYLabelsColor(Color.BLACK);
		mRenderer.setXLabelsColor(Color.BLACK);

		mRenderer.setShowGrid(true);
		mRenderer.setYLabelsAlign(Paint.Align.RIGHT);// 刻度线右对齐
		mRenderer.setYLabels(6);
		mRenderer.setYInnerLabels(5);
		mRenderer.setYLabelsAngle(0);
		NumberFormat f = NumberFormat.getInstance();
		// Without grouping, 1500 is labeled "1500", not "1,500".
		f.setGroupingUsed(false);
		mRenderer.setYLabelFormat(f);

		mRenderer.setXLabels(9);// 设置X轴坐标标签数
		mRenderer.setXLabelsAngle(0);

		mRenderer.setXAxisMin(0);
		mRenderer.setXAxisMax(180f);
		mRenderer.setYAxisMin(0);
		mRenderer.setYAxisMax(1500f);

		mRenderer.setShowLegend(false);

		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setShowLegendItem(false);
		r.setLineWidth(3);
		mRenderer.addSeriesRenderer(r);
		mLastestRendererYMin = mRenderer.getYAxisMin();
		mLastestRendererYMax = mRenderer.getYAxisMax();

	}

	public void setOnGraphVisibleChangedListener(OnSingleLargeGraphVisibleChangeListener listener) {
		mVisibleListener = listener;
	}

	/**
	 * hide cancels the task, and a cancelled TimerTask cannot be scheduled again, so each show
	 * creates a new one on the same Timer.
	 */
	public void show() {
		mContainer.setVisibility(View.VISIBLE);
		if (mVisibleListener != null)
			mVisibleListener.onSingleLargeGraphVisibleChanged(true);
		timerTask = new TimerTask() {
			@Override
			public void run() {
				mGraphicalView.repaint();
			}
		};

		mtimer.schedule(timerTask, 0, 100);
		mChart.startTimer();
	}

	/**
	 * The listener is told first, then the data is cleared. Only the task is cancelled; the Timer
	 * stays alive for the next show.
	 */
	public void hide() {
		if (mVisibleListener != null) {
			mVisibleListener.onSingleLargeGraphVisibleChanged(false);
		}
		mContainer.setVisibility(View.GONE);
		clear();

		timerTask.cancel();
		mChart.stopRefreshTimer();
	}

	public boolean isShowing() {
		return mContainer.getVisibility() == View.VISIBLE;
	}

	public interface OnSingleLargeGraphVisibleChangeListener {
		void onSingleLargeGraphVisibleChanged(boolean isVisible);
	}

	/**
	 * Prepares the graph for another item: sets the series color, empties the text Y-label map,
	 * removes the reference lines, blanks the max/min text and turns the limits off.
	 */
	public void resetGraphStyle(int position, int color, boolean isTextDataStream) {
        mPosition = position;
		mRenderer.getSeriesRendererAt(0).setColor(color);
		Map<String, Integer> textValueMap = mRenderer.getYLabelMap();
		textValueMap.clear();
		mIsTextDataStream = isTextDataStream;
		mRefLineLayer.resetReferenceLine(false);
		strMaxMin = "";
		mShowMaxMin.setText(strMaxMin);
		bSetMaxMin= false;
	}
	
	public int getPositon() {
	    return mPosition;
	}

	/**
	 * When the title and max/min widths together exceed the screen width minus the side margins,
	 * the title is hidden and put in front of the max/min text. Example: screen 1280 with margins
	 * 100+100 leaves 1080; widths 600+500=1100 merge them.
	 */
	private void showTitleByWidth() {
		Resources res = mcontext.getResources();
		DisplayMetrics dm = res.getDisplayMetrics(); // 获得手机分辨率
		mTitle.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int widthTile = mTitle.getMeasuredWidth();
		mShowMaxMin.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int widthMinMax = mShowMaxMin.getMeasuredWidth();
		if ((widthTile+widthMinMax)>dm.widthPixels - mGraphMargin[1] - mGraphMargin[3]) {
			mTitle.setVisibility(View.GONE);
			mShowMaxMin.setText(strTitle+" "+strMaxMin);
		}
		else {
			mShowMaxMin.setText(strMaxMin);
			mTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * dataListSrc holds the sample history and times the total count received. Sample i is plotted
	 * at x = i + startTime. With a window of 180 and times 250, startTime is 70. An empty or null
	 * list returns with the series cleared and skips the title update and repaint.
	 */
	public void updateData(List<BasicDataStreamBean> dataListSrc, long times, SerializableMap translationMap) {
		// Same lock that clear() takes, so a clear cannot interleave with a rebuild.
		synchronized (mDataset) {
			mTimes = times;
			long startTime = 0;
			int timeRange = GraphConfiguration.getMaxGraphFPSNum();
			if (mTimes > timeRange) {
				startTime = mTimes - timeRange;
			}
			mDataset.clear();

			if (dataListSrc == null || dataListSrc.isEmpty()) {
				return;
			}
			// Values are converted to the app's measurement setting before display; the current
			// value shown is the last converted entry.
			List<BasicDataStreamBean> dataList = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mcontext), dataListSrc);
			mValue.setText(dataList.get(dataList.size() - 1).getValue());

			// The unit and title are taken from the first entry. The title is translated through
			// the map when it has an entry for the raw title.
			String unit = dataList.get(0).getUnit().trim();
			if (!unit.isEmpty())
				unit = "(" + unit + ")";
			String title = "";
			if (translationMap != null) {
				if (translationMap.getMap() != null && translationMap.getMap().get(dataList.get(0).getTitle()) != null) {
					title = ((String) translationMap.getMap().get(dataList.get(0).getTitle())).trim();
				} else {
					title = dataList.get(0).getTitle().trim();
				}
			} else {
				title = dataList.get(0).getTitle().trim();
			}
			strTitle = title;
			mTitle.setText(title);
			mUnit.setText(unit);

			if (unit.isEmpty()) {// no unit: text data stream, values are mapped to Y labels
				Map<String, Integer> textValueMap = mRenderer.getYLabelMap();
				for (int i = 0; i < dataList.size(); i++) {
					DataStreamUpdatingUtils.addTextDataItem(mDataset, textValueMap, i + startTime, dataList.get(i).getValue());
				}
				DataStreamUpdatingUtils.resetTextDataStreamAxis(mRenderer, mDataset, mTimes);
			} else {

				for (int i = 0; i < dataList.size(); i++) {
					try {
						// Values that cannot be parsed are plotted as 0.
						mDataset.add(i + startTime, Double.parseDouble(dataList.get(i).getValue()));
					} catch (NumberFormatException e) {
						mDataset.add(i + startTime, 0);
					}

				}
				if (dataList.size()!=0&&bSetMaxMin)
					checkNumber(dataList.get(dataList.size() - 1).getValue());
				DataStreamUpdatingUtils.resetAxis(mRenderer, mDataset, mTimes);
				// After a Y-axis rescale, SetMaxMin re-places both lines with the stored values on
				// the new scale, and the new bounds become the baseline.
				if (bSetMaxMin&&(mLastestRendererYMax!=getYAxisMax()||mLastestRendererYMin!=getYAxisMin())) {
					SetMaxMin(mMaxLineValue, mMinLineValue);
					mLastestRendererYMax =getYAxisMax();
					mLastestRendererYMin = getYAxisMin();
				}
			}
		}
		// Runs after the lock is released.
		showTitleByWidth();
		mGraphicalView.repaint();

	}

	@Override
	public void onClick(View v) {
		if(!fromOneGraph&&!bSetMaxMin)
			hide();
	}

	/**
	 * Plays the alarm when the value is above max or below min. With max 100 and min 20, "105"
	 * sounds. Non-numeric text also sounds.
	 */
	private void checkNumber(String strValue) {
		try {
			float ft = Float.parseFloat(strValue);
			if (ft>mMaxLineValue||ft<mMinLineValue) {
				playSounds(5);
			}
		} catch (NumberFormatException e) {
			playSounds(5);
		}
	}


	private void clear() {
		synchronized (mDataset) {
			mDataset.clear();
		}
		mGraphicalView.repaint();
	}

	@Override
	public void OnLineLayerCursorChanged(int type, double value) {
		if (type==no_maxLine) {
			setMaxLineValue(value,true);
		}
		else if (type==no_minLine) {
			setMinLineValue(value, true);
		}
		refreshText();
	}

	public double getYAxisMax() {
		return mRenderer.getYAxisMax();
	}

	public double getYAxisMin() {
		return mRenderer.getYAxisMin();
	}
}
