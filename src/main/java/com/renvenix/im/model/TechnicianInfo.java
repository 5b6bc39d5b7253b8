/*
 * Extends the friend model with technician profile data: car types served, favourable-rating
 * counts, diagnosis counts, reputation grades, repair company, working hours, repair category and
 * level. Every value is a raw string with a plain getter and setter. Nothing here parses or checks
 * them, so numeric values stay as text for callers to convert.
 */
package com.renvenix.im.model;

public class TechnicianInfo extends FriendInfo {
	
	/**
	 * No defaults are assigned, so any field that is never set reads as null.
	 */
	private String repair_car_type;   //经营车型
	private String month_evaluate; //当月好评
	private String total_evaluate;  //累计好评
	private String local_diagnose;  //现场诊断
	private String remote_diagnose; //远程诊断
	
	private String total_grade;	//总信誉
	private String month_grade;  //本月信誉
	private String repair_factory; //维修企业
	/**
	 * Stored and returned as given; nothing in this class relates these to the remote and local
	 * diagnosis fields.
	 */
	private String remote_diagnose_month;
	private String local_diagnose_month;
	private String work_time;  //工作时间
	private String repair_type;//维修类别
	private String repair_level;//维修等级

	public String getRemote_diagnose_month() {
		return remote_diagnose_month;
	}
	public void setRemote_diagnose_month(String remote_diagnose_month) {
		this.remote_diagnose_month = remote_diagnose_month;
	}
	public String getLocal_diagnose_month() {
		return local_diagnose_month;
	}
	public void setLocal_diagnose_month(String local_diagnose_month) {
		this.local_diagnose_month = local_diagnose_month;
	}
	public String getWork_time() {
		return work_time;
	}
	public void setWork_time(String work_time) {
		this.work_time = work_time;
	}
	public String getRepair_car_type() {
		return repair_car_type;
	}
	/**
	 * Grades are stored independently; nothing here derives them from the evaluation or diagnosis
	 * counts.
	 */
	public String getTotal_grade() {
		return total_grade;
	}
	public void setTotal_grade(String total_grade) {
		this.total_grade = total_grade;
	}
	public String getMonth_grade() {
		return month_grade;
	}
	public void setMonth_grade(String month_grade) {
		this.month_grade = month_grade;
	}
	public void setRepair_car_type(String repair_car_type) {
		this.repair_car_type = repair_car_type;
	}
	public String getRepair_factory() {
		return repair_factory;
	}
	public void setRepair_factory(String repair_factory) {
		this.repair_factory = repair_factory;
	}
	public String getTotal_evaluate() {
		return total_evaluate;
	}
	public void setTotal_evaluate(String total_evaluate) {
		this.total_evaluate = total_evaluate;
	}
	public String getMonth_evaluate() {
		return month_evaluate;
	}
	public void setMonth_evaluate(String month_evaluate) {
		this.month_evaluate = month_evaluate;
	}
	public String getRemote_diagnose() {
		return remote_diagnose;
	}
	public void setRemote_diagnose(String remote_diagnose) {
		this.remote_diagnose = remote_diagnose;
	}
	public String getLocal_diagnose() {
		return local_diagnose;
	}
	public void setLocal_diagnose(String local_diagnose) {
		this.local_diagnose = local_diagnose;
	}
	public String getRepair_level() {
		return repair_level;
	}
	public void setRepair_level(String repair_level) {
		this.repair_level = repair_level;
	}
	public String getRepair_type() {
		return repair_type;
	}
	public void setRepair_type(String repair_type) {
		this.repair_type = repair_type;
	}

}
