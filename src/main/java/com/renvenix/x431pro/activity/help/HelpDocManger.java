/*
 * Reading and parsing run synchronously on the caller's thread inside setViewHandler; only the
 * result goes through the handler, as a parcelable HelpFileInfo list in a Bundle. read picks the
 * file, falls back to English, walks the XML pull events and always closes the stream.
 */
package com.renvenix.x431pro.activity.help;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the help documents from the assets, in the language's folder help/&lt;lang&gt;/ or else in
 * help/en/, and hands them to the view's handler:
 * <ul>
 * <li>type_read_help_doc: help.xml, &lt;module title icon&gt; sections of &lt;item title file&gt;
 * entries, as message 0 with the list under str_MapKey_KeyWords;</li>
 * <li>type_read_question_answer: faq.xml, &lt;question title&gt;answer&lt;/question&gt; entries, as
 * message 2 with the list under str_Question_Answer.</li>
 * </ul>
 * A document that is missing or broken gives an empty list.
 */
public class HelpDocManger {
	private static final String HELP_DIR = "help/";
	private static final String DEFAULT_LANG = "en";

	private AssetManager assetManager;
	private int type;
	private String lang;

	public HelpDocManger(AssetManager assetManager, int type, String lang) {
		this.assetManager = assetManager;
		this.type = type;
		this.lang = lang;
	}

	/** Reads the document and sends it to handler. */
	public void setViewHandler(Handler handler) {
		Message message;
		Bundle bundle = new Bundle();
		// Any type other than type_read_question_answer reads help.xml and answers with message 0.
		if (type == HelpStringConstant.type_read_question_answer) {
			message = handler.obtainMessage(2);
			bundle.putParcelableArrayList(HelpStringConstant.str_Question_Answer, read("faq.xml"));
		} else {
			message = handler.obtainMessage(0);
			bundle.putParcelableArrayList(HelpStringConstant.str_MapKey_KeyWords, read("help.xml"));
		}
		message.setData(bundle);
		// The message is queued on the handler's looper, so a handler on the main thread sees it
		// only after the current callback returns.
		message.sendToTarget();
	}

	private ArrayList<HelpFileInfo> read(String name) {
		ArrayList<HelpFileInfo> list = new ArrayList<HelpFileInfo>();
		InputStream in = null;
		try {
			// English is tried only when the language's file can't be opened; if that fails too,
			// the outer catch ends the read. Example: lang "de" with no help/de/faq.xml reads
			// help/en/faq.xml.
			try {
				in = assetManager.open(HELP_DIR + lang + "/" + name);
			} catch (IOException e) {
				in = assetManager.open(HELP_DIR + DEFAULT_LANG + "/" + name);
			}
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			String module = null;
			String icon = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				// module and icon carry over to every following item until the next module, so an
				// item before any module gets null for both.
				if ("module".equals(tag)) {
					module = parser.getAttributeValue(null, "title");
					icon = parser.getAttributeValue(null, "icon");
				} else if ("item".equals(tag)) {
					list.add(new HelpFileInfo(module, parser.getAttributeValue(null, "title"),
							parser.getAttributeValue(null, "file"), icon));
				} else if ("question".equals(tag)) {
					String question = parser.getAttributeValue(null, "title");
					// nextText reads the question's text and moves to its end tag; a parse error
					// anywhere stops the loop, and the entries read before it are still returned.
					list.add(new HelpFileInfo(null, question, parser.nextText().trim(), null));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return list;
	}
}
