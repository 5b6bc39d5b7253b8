/*
 * Prints a fault list and PDF reports through PrintDataUtils to the WifiPrinterStandIn at the
 * stored printer address. It then checks the codes for no paper and for no printer, and what the
 * failure dialog's button opens. The printer setting flag and address are stored first, because
 * the print calls read them. Native graphics mode makes Robolectric draw real pixels, and the
 * printed rows and the black-dot count depend on those pixels.
 */
package com.renvenix.x431pro.utils.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.wifiprinter.PrintTest;
import com.renvenix.wifiprinter.WifiPrinterActivity;
import com.renvenix.x431pro.common.Constants;
import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.x431pro.widget.dialog.PrinterFailrueDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.printer.WifiPrinterStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintDataUtilsTest {

    @Test
    public void printsDiagnosticDataAndPdfReportsOnThePrinterAtThePrinterIpSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesManager.getInstance(app).put(Constants.IS_SHOW_PRINTER_SET, true);
        // The address is the local host, where WifiPrinterStandIn is reached.
        PreferencesManager.getInstance(app).put(Constants.printerIp, "127.0.0.1");
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<BasicFaultCodeBean>();
        BasicFaultCodeBean code = new BasicFaultCodeBean();
        code.setTitle("P0300");
        code.setContext("CONSULT HANDBOOK");
        code.setStatus("current");
        codes.add(code);
        String data = PrintDataUtils.getPrintData(app, codes);
        // Each code becomes its title, two spaces, the localised text in place of CONSULT
        // HANDBOOK, two spaces, its status and a newline.
        assertEquals("P0300  " + app.getString(R.string.diagnose_consult_handbook) + "  current\n", data);
        DiagnoseRunningInfo running = new DiagnoseRunningInfo();
        running.setCarSoftName("DEMO");
        running.setAllTitle("Engine");

        // try-with-resources closes the printer at the end of the block, and the connection
        // failure after the block depends on that.
        try (WifiPrinterStandIn printer = new WifiPrinterStandIn()) {
            assertEquals(PrintTest.SUCCESS_PRINT, PrintDataUtils.printDataPic(app, data, running));
            WifiPrinterStandIn.Job job = printer.awaitJob(1, 5000);
            // The first job is 384 dots wide and has at least 120 rows, so the text was drawn as
            // an image.
            assertEquals(384, job.width);
            assertTrue(job.rows.size() >= 24 * 5);

            File pdf = new File(app.getCacheDir(), "report.pdf");
            Document document = new Document();
            // A PDF holding a single paragraph is written to the cache folder for the two PDF
            // print paths.
            PdfWriter.getInstance(document, new FileOutputStream(pdf));
            document.open();
            document.add(new Paragraph("P0300 Random misfire detected"));
            document.close();
            assertEquals(PrintTest.SUCCESS_PRINT, PrintDataUtils.printPDF(app, pdf.getPath()));
            assertEquals(PrintTest.SUCCESS_PRINT, PrintDataUtils.printPDFBmp(app, pdf.getPath()));
            // The third job, from printPDFBmp, contains black dots, so the page was rendered.
            assertTrue(printer.awaitJob(3, 5000).blackDots() > 0);

            // With no paper rows left, the call returns ERROR_PRINT_NO_PAPER.
            printer.paperRows = 0;
            assertEquals(PrintTest.ERROR_PRINT_NO_PAPER, PrintDataUtils.printDataPic(app, data, running));
        }
        // With the printer gone, the failure dialog's setup button opens the printer screen.
        assertEquals(PrintTest.PRINT_CONNECT_ERROR, PrintDataUtils.printDataPic(app, data, running));
        // The dialog needs an activity, and a plain one is enough.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrinterFailrueDialog dialog = new PrinterFailrueDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.button1).performClick();
        // The idle lets the start of the printer screen run before the started intent is read from
        // the application.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiPrinterActivity.class.getName(), opened.getComponent().getClassName());
    }
}
