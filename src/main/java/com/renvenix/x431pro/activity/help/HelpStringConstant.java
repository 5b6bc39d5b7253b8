/*
 * String keys shared by the sender and the receiver of the help extras and bundles, plus the two
 * document types; a key's text matters only in that both sides use the same constant.
 */
package com.renvenix.x431pro.activity.help;

/**
 * Keys of the help screens: intent extras and message bundles, the kinds of document that
 * HelpDocManger reads, and the names under which HelpOperatInfo keeps the open section.
 */
public class HelpStringConstant {
	/** Extras that ask for one help file: the module (section title) and the item in it. */
	public static final String str_Module = "help_module";
	public static final String str_KeyWord = "help_keyword";
	/** A help file's path in the assets (extra, and message 3's bundle). */
	public static final String str_OpenHtmlFile = "help_open_html_file";
	/** Message 0's bundle: the help items (HelpFileInfo list). */
	public static final String str_MapKey_KeyWords = "help_keywords";
	/** Message 2's bundle: the questions and answers (HelpFileInfo list). */
	public static final String str_Question_Answer = "help_question_answer";

	public static final int type_read_help_doc = 0;
	/**
	 * HelpDocManger reads faq.xml only for this value; any other value, 0 included, reads
	 * help.xml.
	 */
	public static final int type_read_question_answer = 1;

	/** HelpOperatInfo names: the open FAQ row and the open function section. */
	public static final String FAQ = "help_faq";
	/**
	 * HelpFragment reads FUN to mark the last opened section.
	 */
	public static final String FUN = "help_fun";
}
