/*
 * Turns millisecond timestamps into short, locale-aware display strings for message lists and
 * logs, and parses date strings into seconds. One lazily created instance holds a single Calendar
 * that format and formatLog both repoint, first at the input time and then at the current time
 * shifted by MessageParameters.server_time_deviation, so every field they need from the input must
 * be read before that second setTimeInMillis. The language code is read once, when the instance is
 * built. For "zh" output, units and time-of-day words come from string resources; other languages
 * get slash-separated numbers.
 */
package message.tools;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golomessagemodule.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import message.business.MessageParameters;

public class DateTool {

	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static	DateTool	instance;
	
	/**
	 * Pattern strings that callers can pass to date2second.
	 */
	public static String longDateFormat ="yyyy-MM-dd HH:mm:ss";
	public static	String	LongDateFormat1 = "yyyy/MM/dd HH:mm:ss";
	
	private Locale locale = ApplicationConfig.resouce.getConfiguration().locale; //获得应用程序的本地locale,包含国家和语言情况的描述对象
	/**
	 * Captured once per instance, so a later change of the app locale is not seen here.
	 */
	private	String	language = locale.getLanguage();//获取当前使用的语言
	private Calendar calendar;
	
	private	DateTool(){
		calendar = Calendar.getInstance();
	}
	
	
	/**
	 * Synchronized so two threads calling at first use cannot each build an instance.
	 */
	public static synchronized	DateTool	getInstance(){
		if (instance == null) {
			instance = new DateTool();
		}
		return instance;
	}

	/**
	 * 格式化1970-01-01后的unix时间戳如下:
	 *       1,今天内--显示--上午|下午|晚上|凌晨+小时:+分钟
	 *       2,昨天内--显示--昨天+上午|下午|晚上|凌晨+小时
	 *       3,今年内--显示--月+月+日
	 *       4， 显示---年+月+日
	 * @param millisecond unix时间戳,毫秒
	 */
	public	String	format(long millisecond){
		calendar.setTimeInMillis(millisecond);
		int year = calendar.get(Calendar.YEAR);
		int month	= calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		
		// Server-adjusted now: adding the deviation to device time makes today and yesterday
		// follow the server clock rather than the phone's.
		calendar.setTimeInMillis(System.currentTimeMillis() + MessageParameters.server_time_deviation);

		int	now_year = calendar.get(Calendar.YEAR);
		int	now_month = calendar.get(Calendar.MONTH) + 1;
		int now_day = calendar.get(Calendar.DAY_OF_MONTH);
		// Yesterday by the calendar, so the 1st of a month follows the last day of the one before.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		int yesterday_month = calendar.get(Calendar.MONTH) + 1;
		int yesterday_day = calendar.get(Calendar.DAY_OF_MONTH);
		
		
		// Cases are tested in order: different year, then same month and day as now, then
		// yesterday, otherwise earlier this year. Example: now is 2024-03-01 and the message is
		// from 2024-02-29, so yesterday_month is 2 and yesterday_day is 29, and the yesterday
		// branch is taken.
		if (year != now_year) {
			if (language.endsWith("zh")) {
				return new StringBuilder().append(year).append(ApplicationConfig.context.getString(R.string.amount_years)).append(month).append(ApplicationConfig.context.getString(R.string.amount_month)).append(day).append(ApplicationConfig.context.getString(R.string.day)).toString();
			}
			
			return new StringBuilder().append(year).append("/").append(month).append("/").append(day).toString();
			
		} else if ((month == now_month) && (day == now_day)) {
			
			// For today, the period word is followed by zero-padded HH:mm, e.g. hour 9 and minute
			// 5 give the morning word plus "09:05".
			return new StringBuilder().append(getTime(hour)).append(addZero(hour)).append(":").append(addZero(minute)).toString();
			
		} else if (month == yesterday_month && day == yesterday_day) {
			
			// Yesterday shows only the period word and no clock time; outside Chinese, getTime
			// returns "", so only the yesterday resource text remains.
			return new StringBuilder().append(ApplicationConfig.context.getString(R.string.yesterday2)).append(getTime(hour)).toString();
			
		} else  {
			if (language.endsWith("zh")) {
				return new StringBuilder().append(month).append(ApplicationConfig.context.getString(R.string.amount_month)).append(day).append(ApplicationConfig.context.getString(R.string.day)).toString();
			}
			// Non-Chinese output here is month/day, e.g. "3/7" for the 7th of March.
			return new StringBuilder().append(month).append("/").append(day).toString();
		}
	}
	
	/**
	 * Output is the period word, then HH:mm:ss, then a colon and milliseconds; milliseconds are
	 * not padded, so 7 ms prints as "7".
	 */
	public String formatLog(long millisecond) {
		calendar.setTimeInMillis(millisecond);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		int mSecond = calendar.get(Calendar.MILLISECOND);

		calendar.setTimeInMillis(System.currentTimeMillis() + MessageParameters.server_time_deviation);
		
		return new StringBuilder().append(getTime(hour)).append(addZero(hour)).append(":").append(addZero(minute)).append(":").append(addZero(second))
				.append(":").append(mSecond).toString();
	}
	
	/**
	 * Maps a 24-hour value to a period: 0–4 before dawn, 5–10 morning, 11–12 noon, 13–16
	 * afternoon, 17–18 nightfall, 19–23 night; for non-Chinese languages it returns an empty
	 * string.
	 */
	private String getTime(int hour){
		if (language.endsWith("zh")) {
			if(hour >= 0 && hour < 5){
				return ApplicationConfig.context.getString(R.string.before_dawn);
			}
			else if(hour >= 5 && hour < 11){
				return ApplicationConfig.context.getString(R.string.morning);
			}
			else if(hour >= 11 && hour < 13){
				return ApplicationConfig.context.getString(R.string.noon);
			}
			else if(hour >= 13 && hour < 17){
				return ApplicationConfig.context.getString(R.string.afternoon);
			}
			else if(hour >= 17 && hour < 19){
				return ApplicationConfig.context.getString(R.string.nightfall);
			}
			return ApplicationConfig.context.getString(R.string.night);
		}
		
		return "";
	}
	/**
	 * 获取当前时间 HH:mm 格式
	 */
	public long getCurrentHourMinute(){
		// Stays 0 if parsing fails.
		long currentHour = 0;
		Calendar	cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try {
			// Only hour and minute are parsed, so the date part comes from SimpleDateFormat's
			// default base date (1 January 1970, local zone), not today, and the result is that
			// day's time at HH:mm.
			currentHour = sdf.parse(new StringBuilder().append(hour).append(":").append(minute).toString()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return	currentHour;
	}
	/**
	 * 数字转换字符串 如 2 ---->02
	 */
	private	String	addZero(int in){
		// Pads to at least two characters, so 2 becomes "02" while 12 and 123 are unchanged.
		String	out = String.valueOf(in);
		while(out.length() < 2){
			out = "0" + out;
		}
		return out;
	}
	/**
	 * 转成秒
	 */
	public static Long date2second(String dateFormat,String dateTime){
		// Parsed in the default time zone; integer division drops the milliseconds, and a string
		// that does not match the pattern gives null instead of an exception.
		SimpleDateFormat	sdf = new SimpleDateFormat(dateFormat);
		Long second = null;
		try {
			second = sdf.parse(dateTime).getTime() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return second;
	}
	
}
