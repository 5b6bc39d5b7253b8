/*
 * Opens each dialog of the widget package from the launched main activity, as its callers do, then
 * reads its views by id and clicks its buttons. Each test records callbacks in the shared pressed
 * list in the order they fire, so one string comparison checks which callbacks ran, their order
 * and their arguments. Dialogs shown through helper calls are reached with
 * ShadowDialog.getLatestDialog(), while dialogs built directly are queried on the instance itself.
 * A test must show a dialog before it reads or presses its views.
 */
package com.renvenix.x431pro.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each dialog opened as its callers open it, from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private MainActivity activity;
    /**
     * JUnit makes a new test instance per test, so this list starts empty in every test; anonymous
     * dialog subclasses add to it from their callbacks.
     */
    private final List<String> pressed = new ArrayList<String>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Casts without checking, so an id that is missing or that names a view other than a TextView
     * fails the test with an exception rather than an assertion message.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Checks visibility before clicking because performClick runs the listener even on a hidden
     * view; without the check, pressing a GONE button would pass silently.
     */
    static void press(Dialog d, int id) {
        assertEquals(View.VISIBLE, d.findViewById(id).getVisibility());
        d.findViewById(id).performClick();
    }

    @Test
    public void messageShowsTextAndClosesOnOk() {
        new MessageDialog(activity).show("Connector", "No connector found");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Connector", text(d, R.id.tv_title));
        assertEquals("No connector found", text(d, R.id.dialog_message));
        assertEquals("OK", text(d, R.id.button1));
        // The message dialog uses only the first button, and the second stays GONE.
        assertEquals(View.GONE, d.findViewById(R.id.button2).getVisibility());
        press(d, R.id.button1);
        assertFalse(d.isShowing());
    }

    @Test
    public void yesNoKeepsCancelableAndCallsBackTheButton() {
        // The anonymous subclass overrides the two button hooks, so a press records "yes" or "no"
        // instead of running the default handling.
        SelectMessageDialog yesNo = new SelectMessageDialog() {
            public void yesOnClickListener() { pressed.add("yes"); }
            public void noOnClickListener() { pressed.add("no"); }
        };
        yesNo.showDialog(activity, "Delete", "Delete this version?", false);
        Dialog d = ShadowDialog.getLatestDialog();
        // When false is passed as the last argument, the dialog reports itself not cancelable.
        assertFalse(shadowOf(d).isCancelable());
        assertEquals("Delete this version?", text(d, R.id.dialog_message));
        assertEquals("Cancel", text(d, R.id.button2));
        press(d, R.id.button2);
        // The second opening uses the overload that takes string resource ids; pressing its first
        // button adds "yes" after the earlier "no".
        yesNo.showDialog(activity, R.string.dialog_title_default, R.string.btn_confirm, true);
        press(ShadowDialog.getLatestDialog(), R.id.button1);
        assertEquals("[no, yes]", pressed.toString());
        // d is still the first dialog, so this shows that pressing Cancel also closed it.
        assertFalse(d.isShowing());
    }

    @Test
    public void threeButtonsCallBackTheThirdOne() {
        new SelectMessageDialogTri() {
            public void yesOnClickListener() { pressed.add("yes"); }
            public void noOnClickListener() { pressed.add("no"); }
            public void gamOnClickListener() { pressed.add("gam"); }
        }.showDialog(activity, "Login", "Not logged in", false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(d).isCancelable());
        // The third button reads "Skip", and pressing it calls only gamOnClickListener, not the
        // yes or no hook.
        assertEquals("Skip", text(d, R.id.button3));
        press(d, R.id.button3);
        assertEquals("[gam]", pressed.toString());
    }

    @Test
    public void inputTakesShowDialogArgumentsAndReturnsTheText() {
        // The constructor's "Name" and "old" set the field's starting text; the title and hint
        // come from the later showDialog call.
        InputDialog input = new InputDialog(activity, "Name", "old") {
            public void yesOnClick(String text) { pressed.add("yes:" + text); }
            public void noOnClick(String text) { pressed.add("no:" + text); }
        };
        input.showDialog(activity, "Rename", "Enter a new name", false);
        Dialog d = ShadowDialog.getLatestDialog();
        // The title is "Rename" from showDialog, not "Name" from the constructor.
        assertEquals("Rename", text(d, R.id.tv_title));
        EditText et = (EditText) d.findViewById(R.id.et_input);
        assertEquals("old", et.getText().toString());
        assertEquals("Enter a new name", et.getHint().toString());
        assertFalse(shadowOf(d).isCancelable());
        // The text typed after opening, not the starting "old", is what reaches yesOnClick.
        et.setText("report 2");
        press(d, R.id.button1);
        assertEquals("[yes:report 2]", pressed.toString());
    }

    @Test
    public void fixedLengthInputConvertsCaseAndGroupsThePreview() {
        // Five is the required length of the input, and "-" is the separator shown in the preview.
        CustomInputDialog input = new CustomInputDialog(activity, "VIN", "", 5, 1, 2, "-") {
            public void yesOnClick(String text) { pressed.add("yes:" + text); }
            public void noOnClick(String text) { pressed.add("no:" + text); }
        };
        input.showDialog(activity, "Serial", "Five characters", false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Serial", text(d, R.id.tv_title));
        assertEquals("Five characters", text(d, R.id.tv_message));
        Button ok = (Button) d.findViewById(R.id.button1);
        EditText et = (EditText) d.findViewById(R.id.et_input);
        et.setText("ab1c");
        // With four of the five characters, OK stays disabled.
        assertFalse(ok.isEnabled());
        // Seven lowercase characters are cut to the first five, "ab1cd", and turned to upper case,
        // "AB1CD"; the preview splits them into pairs joined by "-", giving "AB-1C-D".
        et.setText("ab1cdef");
        assertEquals("AB1CD", et.getText().toString());
        assertEquals("AB-1C-D", text(d, R.id.et_input_show));
        assertTrue(ok.isEnabled());
        press(d, R.id.button1);
        // The callback receives the cleaned field text, "AB1CD", without the preview's separators.
        assertEquals("[yes:AB1CD]", pressed.toString());
    }

    @Test
    public void printerFailureAsksForPrinterSetup() {
        new PrinterFailrueDialog(activity).show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Printing failed", text(d, R.id.tv_title));
        press(d, R.id.button1);
        // (the start's config download may broadcast too)
        List<String> sent = new ArrayList<String>();
        for (android.content.Intent intent : shadowOf(activity).getBroadcastIntents()) {
            sent.add(intent.getAction());
        }
        // contains rather than equals, because broadcasts sent while the activity started may also
        // be in the list.
        assertTrue(sent.contains("show_PrintSetting"));
        assertFalse(d.isShowing());
    }

    @Test
    public void customButtonsSendTheirIndexAsFeedback() {
        // Builds three buttons with titles only, in the order Start, Stop, Exit.
        ArrayList<BasicButtonBean> buttons = new ArrayList<BasicButtonBean>();
        for (String title : new String[] {"Start", "Stop", "Exit"}) {
            BasicButtonBean b = new BasicButtonBean();
            b.setTitle(title);
            buttons.add(b);
        }
        CustomBtnDialog dialog = new CustomBtnDialog(activity, "Active test", "Choose", buttons);
        // A dynamic proxy implements IFragmentCallback, so every call on it, whatever the method,
        // is recorded as its name followed by its arguments.
        dialog.setFragmentCallback((IFragmentCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IFragmentCallback.class}, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] a) {
                        pressed.add(m.getName() + Arrays.toString(a));
                        return null;
                    }
                }));
        dialog.show();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Choose", text(dialog, R.id.dialog_message));
        // The dialog gives each button view its list index as its id, so id 2 is the third button,
        // "Exit".
        assertEquals("Exit", text(dialog, 2));
        press(dialog, 2);
        // The pressed index, 2, reaches the callback as the second argument of
        // SendFeedbackMessage; the exact argument list is checked as a whole.
        assertEquals("[SendFeedbackMessage[70, 2, 3]]", pressed.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipReportsTheButtonAndTheShowAgainBox() {
        TipDialog tip = new TipDialog(activity, R.string.dialog_title_default, R.string.btn_gam) {
            public void doingFinish(int which, boolean isHooking) { pressed.add(which + ":" + isHooking); }
        };
        // Sets the first button to the confirm text, with the "show again" box present.
        tip.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        tip.show();
        // The message view shows "Skip", the text of the btn_gam resource passed to the
        // constructor.
        assertEquals("Skip", text(tip, R.id.tv_message));
        ((android.widget.CheckBox) tip.findViewById(R.id.cb_tip)).setChecked(false);
        press(tip, R.id.button1);
        // doingFinish reports the first button as 1 and the unchecked box as false.
        assertEquals("[1:false]", pressed.toString());
        assertFalse(tip.isShowing());
    }

    @Test
    public void loadingShowsOneDialogUntilDismissed() {
        LoadDialog.show(activity, "Loading vehicles", true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Loading vehicles", text(d, android.R.id.message));
        assertFalse(shadowOf(d).isCancelable());
        // A second show while one is open does not create a new dialog, since the latest dialog is
        // still d.
        LoadDialog.show(activity, R.string.btn_gam);
        assertTrue(d == ShadowDialog.getLatestDialog());
        // Dismissing by activity closes the dialog that both show calls shared.
        LoadDialog.dismiss(activity);
        assertFalse(d.isShowing());
    }

    @Test
    public void demoLoadingClosesOnTapAndCallsBack() {
        new DemoLoadDialog(activity, true, "Demo is running") {
            public void dialogOnClickListener() { pressed.add("tap"); }
        }.show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Demo is running", text(d, android.R.id.message));
        // A click on the root layout, with no button involved, both runs the callback and closes
        // the dialog.
        d.findViewById(R.id.dialog_ll).performClick();
        assertEquals("[tap]", pressed.toString());
        assertFalse(d.isShowing());
    }

    /**
     * A minimal fragment that draws a blank view and keeps the format handed back by the report
     * format dialog.
     */
    public static class ReportPage extends BaseFragment {
        String format;
        public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getActivity());
        }
        public void onSelectReportFormatBack(String format) { this.format = format; }
    }

    @Test
    public void reportFormatGoesBackToTheFragment() {
        ReportPage page = new ReportPage();
        // commitNow attaches the fragment at once, so it is live before the dialog hands the
        // format back.
        activity.getFragmentManager().beginTransaction().add(page, "report").commitNow();
        SelectReportFormat select = new SelectReportFormat(activity);
        select.setFaultCodeFragment(page);
        select.show();
        assertEquals("Choose the report format", text(select, R.id.tv_title));
        // The format dialog hides the first button and takes its choice from the format buttons
        // instead.
        assertEquals(View.GONE, select.findViewById(R.id.button1).getVisibility());
        // Pressing the txt button passes "txt" to the fragment and closes the dialog.
        press(select, R.id.btntxt);
        assertEquals("txt", page.format);
        assertFalse(select.isShowing());
    }
}
