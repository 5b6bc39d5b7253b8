/*
 * Checks how the unit setting changes data-stream values, and which vehicle areas are shown for
 * the stored connector serial numbers. The conversion rewrites the value and unit of the beans in
 * place, so the same list is converted twice and each result read back.
 */
package com.renvenix.x431pro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431pro.utils.conversion.MeasureConversion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Builds a bean with only a value and a unit, the two fields the conversion reads and writes.
     */
    private static BasicDataStreamBean item(String value, String unit) {
        BasicDataStreamBean bean = new BasicDataStreamBean();
        bean.setValue(value);
        bean.setUnit(unit);
        return bean;
    }

    @Test
    public void dataStreamValuesFollowTheUnitSetting() {
        Context context = RuntimeEnvironment.getApplication();
        List<BasicDataStreamBean> items = Arrays.asList(item("100", "km/h"), item("100", "°F"), item("3", "rpm"));
        // With nothing stored, the setting reads as 0, which is metric.
        assertEquals(0, Tools.getApplicationMeasuresion(context));

        PreferencesManager.getInstance(context).put("Measuresion", 1);
        MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(context), items);
        // 100 km/h becomes 62.14 mph. °F is already imperial and is left as it is.
        assertEquals("62.14 mph", items.get(0).getValue() + " " + items.get(0).getUnit());
        assertEquals("100 °F", items.get(1).getValue() + " " + items.get(1).getUnit());

        MeasureConversion.convertMeasure(MeasureConversion.METRIC, items);
        // Converting back gives exactly 100, so the rounding to 62.14 does not carry into the km/h
        // value.
        assertEquals("100 km/h", items.get(0).getValue() + " " + items.get(0).getUnit());
        // 100 °F becomes (100 − 32) × 5 / 9 = 37.78 °C. rpm has no other unit and stays.
        assertEquals("37.78 °C", items.get(1).getValue() + " " + items.get(1).getUnit());
        assertEquals("3 rpm", items.get(2).getValue() + " " + items.get(2).getUnit());
    }

    @Test
    public void vehicleAreasFollowTheConnectors() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager preferences = PreferencesManager.getInstance(context);
        // With no serial number stored, the car area is shown and the heavy-duty area is not.
        assertTrue(Tools.isShowCarArea(context));
        assertFalse(Tools.isShowHeavyduty(context));
        preferences.put("heavydutySerialNo", "979790000001");
        // A heavy-duty serial alone hides the car area and shows the heavy-duty one.
        assertFalse(Tools.isShowCarArea(context));
        assertTrue(Tools.isShowHeavyduty(context));
        preferences.put("carSerialNo", "985990000001");
        // Adding a car serial brings the car area back.
        assertTrue(Tools.isShowCarArea(context));
    }
}
