/*
 * Turns diagnostic bean lists and PDF reports into printable content and sends it to a network POS
 * printer. getPrintData and getSFPrintData flatten bean lists into newline-separated text. The
 * printDataPic and printDataPicNotitle variants render that text into a body bitmap, join it with
 * a header bitmap through mixtureBitmap, and pass the result to printPic. PDF reports are either
 * reduced to text with iText and printed through the text path, or drawn page by page with MuPDF
 * and stacked into one image. Every print path reads the IS_SHOW_PRINTER_SET preference to choose
 * between printing to the stored printerIp and the printPic overload that takes no address.
 */
package com.renvenix.x431pro.utils.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.artifex.mupdfdemo.MuPDFCore;
import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NetPOSPrinterUtil;
import com.renvenix.padII.R;
import com.renvenix.x431pro.common.Constants;
import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.x431pro.utils.Tools;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;
import com.itextpdf.text.pdf.parser.TextExtractionStrategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrintDataUtils {

    /**
     * The first element's type chooses the format for the whole list, testing the branches in
     * order, so an empty list throws IndexOutOfBoundsException and an element of another type
     * throws ClassCastException. A first element that matches no branch gives an empty string.
     */
    public static <T> String getPrintData(Context context, ArrayList<T> mListStatus) {
        StringBuffer sb = new StringBuffer();
        if (mListStatus.get(0) instanceof BasicSelectMenuBean) {
            for (int i = 0; i < mListStatus.size(); i++) {
                BasicSelectMenuBean pBasicSelectMenuBean = (BasicSelectMenuBean) mListStatus.get(i);
                sb.append(pBasicSelectMenuBean.getTitle() + "\n");
            }
        } else if (mListStatus.get(0) instanceof BasicFaultCodeBean) {
            for (int i = 0; i < mListStatus.size(); i++) {
                BasicFaultCodeBean pBasicFaultCodeBean = (BasicFaultCodeBean) mListStatus.get(i);
                // The bean itself is changed to hold the localized text, so the caller's list
                // keeps the replacement after this returns. A null context string throws
                // NullPointerException here.
                if (pBasicFaultCodeBean.getContext().equals("CONSULT HANDBOOK")) {
                    pBasicFaultCodeBean.setContext(context.getString(R.string.diagnose_consult_handbook));
                }
                // A row is title, context and status joined by two spaces, so "P0300", "Misfire",
                // "Current" gives "P0300  Misfire  Current\n".
                sb.append(pBasicFaultCodeBean.getTitle() + "  " + pBasicFaultCodeBean.getContext() + "  " + pBasicFaultCodeBean.getStatus() + "\n");
            }
        } else if (mListStatus.get(0) instanceof BasicDataStreamBean) {
            for (int i = 0; i < mListStatus.size(); i++) {
                BasicDataStreamBean pBasicDataStreamBean = (BasicDataStreamBean) mListStatus.get(i);
                sb.append(pBasicDataStreamBean.getTitle() + "  " + pBasicDataStreamBean.getValue() + "  " + pBasicDataStreamBean.getUnit() + "\n");
            }
        } else if (mListStatus.get(0) instanceof BasicCombineMenuBean) {
            for (int i = 0; i < mListStatus.size(); i++) {
                BasicCombineMenuBean pBasicCombineMenuBean = (BasicCombineMenuBean) mListStatus.get(i);
                sb.append(pBasicCombineMenuBean.getTitle() + "  " + pBasicCombineMenuBean.getValue() + "\n");
            }
        } else if (mListStatus.get(0) instanceof BasicMenuBean) {
            for (int i = 0; i < mListStatus.size(); i++) {
                BasicMenuBean pBasicMenuBean = (BasicMenuBean) mListStatus.get(i);

                sb.append(pBasicMenuBean.getTitle() + "\n");
            }
        } else if (mListStatus.get(0) instanceof BasicSpeciaFunctionBean) {
            for (int i = 0; i < mListStatus.size(); i++) {
                BasicSpeciaFunctionBean pBasicSpeciaFunctionBean = (BasicSpeciaFunctionBean) mListStatus.get(i);
                sb.append(pBasicSpeciaFunctionBean.getTitle() + "\n");
            }
        }

        return sb.toString();
    }

    /**
     * Each inner list becomes one line of titles, each followed by two spaces, so [[A,B],[C]]
     * gives "A  B  \nC  \n". An empty inner list still adds a bare newline.
     */
    public static String getSFPrintData(Context context, ArrayList<ArrayList<BasicSpeciaFunctionBean>> mListStatus) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mListStatus.size(); i++) {
            ArrayList<BasicSpeciaFunctionBean> childList = mListStatus.get(i);
            for (int j = 0; j < childList.size(); j++) {
                BasicSpeciaFunctionBean pBasicSpeciaFunctionBean = childList.get(j);
                sb.append(pBasicSpeciaFunctionBean.getTitle() + "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }
    /**
     * The body comes from the framework NetPOSPrinterUtil.drawBitSecond, and the header comes from
     * drawBitFirstPDF rather than drawBitFirst. This is the path printPDF uses for extracted
     * report text.
     */
    public static int printDataPicNotitle(Context mContext, String printStrData) {
        int result = 0;
        Bitmap bmp2 = NetPOSPrinterUtil.drawBitSecond(mContext, printStrData);
        Bitmap bmp1 = NetPOSPrinterUtilPro.drawBitFirstPDF(mContext);
        Bitmap bmp = NetPOSPrinterUtilPro.mixtureBitmap(bmp1, bmp2);
        // The preference defaults to false, so the printer address is read only after it has been
        // switched on.
        if (PreferencesManager.getInstance(mContext).get(Constants.IS_SHOW_PRINTER_SET, false)) {

            result = NetPOSPrinterUtilPro.printPic(mContext, bmp, PreferencesManager.getInstance(mContext).get(Constants.printerIp));
        } else {
            result = NetPOSPrinterUtilPro.printPic(mContext, bmp);
        }
        return result;
    }
    /**
     * The bitmap is printed unchanged, with no header and no text rendering.
     */
    public static int printDataPicNotitle(Context mContext, Bitmap bitMap) {
        int result = 0;
        if (PreferencesManager.getInstance(mContext).get(Constants.IS_SHOW_PRINTER_SET, false)) {
            result = NetPOSPrinterUtilPro.printPic(mContext, bitMap, PreferencesManager.getInstance(mContext).get(Constants.printerIp));
        } else {
            result = NetPOSPrinterUtilPro.printPic(mContext, bitMap);
        }
        return result;
    }

    /**
     * iText numbers pages from 1, so the loop runs from 1 to pageNum inclusive and joins each
     * page's text with no separator. On IOException the error is logged and whatever text was
     * gathered before the failure is returned, possibly an empty string.
     */
    public static String readPDF(Context mContext, String strPDFReportPath) {
        StringBuilder pdfText = new StringBuilder();
        try {
            PdfReader reader = new PdfReader(strPDFReportPath);
            PdfReaderContentParser parser = new PdfReaderContentParser(reader);
            int pageNum = reader.getNumberOfPages();
            for (int i = 1; i <= pageNum; i++) {
                TextExtractionStrategy strategy = parser.processContent(i, new SimpleTextExtractionStrategy());
                String str = strategy.getResultantText();
                pdfText.append(str);
            }
            reader.close();
        } catch (IOException e) {
            Log.e("EE", "readpdf error");
            e.printStackTrace();
        }
        return pdfText.toString();
    }

    public static int printPDF(Context mContext, String strPDFReportPath) {
        String content = readPDF(mContext, strPDFReportPath);
        // A return of 3 covers both a PDF that has no extractable text and one that could not be
        // read at all.
        if (TextUtils.isEmpty(content)) {
            return 3;
        } else {
            return printDataPicNotitle(mContext, content);
        }
    }

    /**
     * Unlike printPDF, this path prints each page as a picture rather than as extracted text. It
     * returns -1 if the path fails the suffix check or if any step throws; otherwise it returns
     * printPic's result.
     */
    public static int printPDFBmp(Context mContext, String strPDFReportPath) {
        Bitmap bitmap = null;
        List<Bitmap> listBitmap = new ArrayList<Bitmap>();
        int result = -1;
        // The suffix test is case-sensitive, so a name ending in ".PDF" skips printing and returns
        // -1.
        if (strPDFReportPath.endsWith(".pdf")) {
            try {
                MuPDFCore muPdfCore = new MuPDFCore(mContext, strPDFReportPath);
                int countPage = muPdfCore.countPages();
                // Every page is drawn into a w by h bitmap whatever its own size.
                int w = 793;
                int h = 1122;
                for (int i = 0; i < countPage; i++) {
                    Bitmap bmp = muPdfCore.drawPage(i, w, h, 0, 0, w, h);
                    listBitmap.add(bmp);
                }
                // The core is closed once every page has been drawn; the page bitmaps in
                // listBitmap are processed afterwards.
                muPdfCore.onDestroy();
                // Each page goes through bitmapCat, then zoomBitmap, then bitmapReverse, innermost
                // call first. The first page starts the accumulated image, and each later page is
                // appended to it with Tools.add2Bitmap.
                for (int i = 0; i <= listBitmap.size() - 1; i++) {
                    if (i == 0) {
                        bitmap = listBitmap.get(i);
                        bitmap = NetPOSPrinterUtil
                                .bitmapReverse(NetPOSPrinterUtil
                                        .zoomBitmap(NetPOSPrinterUtil
                                                .bitmapCat(bitmap)));
                    } else {
                        Bitmap bmpTemp = listBitmap.get(i);
                        bmpTemp = NetPOSPrinterUtil
                                .bitmapReverse(NetPOSPrinterUtil
                                        .zoomBitmap(NetPOSPrinterUtil
                                                .bitmapCat(bmpTemp)));
                        bitmap = Tools.add2Bitmap(bitmap, bmpTemp);
                        // Each later page's bitmap is recycled once it has been added, and a
                        // collection is requested, so that only the accumulated image is kept from
                        // page to page.
                        bmpTemp.recycle();
                        System.gc();
                    }
                }
                // When the document has no pages, bitmap is still null at this point and is passed
                // to printPic unchanged.
                if (PreferencesManager.getInstance(mContext).get(Constants.IS_SHOW_PRINTER_SET, false)) {
                    result = NetPOSPrinterUtilPro.printPic(mContext, bitmap, PreferencesManager.getInstance(mContext).get(Constants.printerIp));
                } else {
                    result = NetPOSPrinterUtilPro.printPic(mContext, bitmap);
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int printDataPic(Context mContext, String printStrData) {

        int result = 0;

        // Passing null for the run info renders only the text, and drawBitFirst supplies the
        // standard header instead of the PDF header.
        Bitmap bmp2 = NetPOSPrinterUtilPro.drawBitSecond(mContext, printStrData, null);
        Bitmap bmp1 = NetPOSPrinterUtilPro.drawBitFirst(mContext);
        Bitmap bmp = NetPOSPrinterUtilPro.mixtureBitmap(bmp1, bmp2);
        if (PreferencesManager.getInstance(mContext).get(Constants.IS_SHOW_PRINTER_SET, false)) {
            result = NetPOSPrinterUtilPro.printPic(mContext, bmp, PreferencesManager.getInstance(mContext).get(Constants.printerIp));
        } else {
            result = NetPOSPrinterUtilPro.printPic(mContext, bmp);
        }
        return result;
    }

    /**
     * Same as printDataPic without run info, except that diagnoseRunningInfo is handed to
     * drawBitSecond to be drawn with the text.
     */
    public static int printDataPic(Context mContext, String printStrData, DiagnoseRunningInfo diagnoseRunningInfo) {

        int result = 0;

        Bitmap bmp2 = NetPOSPrinterUtilPro.drawBitSecond(mContext, printStrData, diagnoseRunningInfo);
        Bitmap bmp1 = NetPOSPrinterUtilPro.drawBitFirst(mContext);
        Bitmap bmp = NetPOSPrinterUtilPro.mixtureBitmap(bmp1, bmp2);
        if (PreferencesManager.getInstance(mContext).get(Constants.IS_SHOW_PRINTER_SET, false)) {
            result = NetPOSPrinterUtilPro.printPic(mContext, bmp, PreferencesManager.getInstance(mContext).get(Constants.printerIp));
        } else {
            result = NetPOSPrinterUtilPro.printPic(mContext, bmp);
        }
        return result;
    }
}
