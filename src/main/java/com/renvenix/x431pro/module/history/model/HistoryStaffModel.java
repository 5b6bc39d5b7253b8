/*
 * Holds one staff member's personal, contact and role details as a mutable bean with paired
 * accessors and no validation. Setters store arguments as given, so StaffID and StationID stay 0
 * and every String field stays null until set. IsManager is a String rather than a boolean, and
 * the birth date is split over three String fields, so interpreting and validating them is left to
 * callers. toString lists all fourteen instance fields in declaration order.
 */
package com.renvenix.x431pro.module.history.model;

import com.renvenix.x431pro.module.base.BaseModel;

public class HistoryStaffModel extends BaseModel {

    /**
     * This value matters only if BaseModel makes the class serializable, and changing it stops
     * older serialized instances from being read back.
     */
    private static final long serialVersionUID = 8907666368045606644L;

    private int StaffID;

    private String FirstName;

    private String LastName;

    private String Sex;

    /**
     * Any text is accepted, so deciding whether someone is a manager means comparing strings, and
     * a null value must be handled before any method is called on it.
     */
    private String IsManager;

    private String Title;

    /**
     * Kept as text, so no range check applies and both "1985" and "85" are accepted.
     */
    private String BornYear;

    private String BornMonth;

    private String BornDay;

    private String Phone1;

    private String Phone2;

    private String Email;

    private String Remark;

    /**
     * Defaults to 0 when never set, so within this class a real StationID of 0 cannot be told
     * apart from an unset one.
     */
    private int StationID;

    public void setStaffID(int StaffID) {
        this.StaffID = StaffID;
    }

    public int getStaffID() {
        return StaffID;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getSex() {
        return Sex;
    }

    public void setIsManager(String IsManager) {
        this.IsManager = IsManager;
    }

    public String getIsManager() {
        return IsManager;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setBornYear(String BornYear) {
        this.BornYear = BornYear;
    }

    public String getBornYear() {
        return BornYear;
    }

    public void setBornMonth(String BornMonth) {
        this.BornMonth = BornMonth;
    }

    public String getBornMonth() {
        return BornMonth;
    }

    public void setBornDay(String BornDay) {
        this.BornDay = BornDay;
    }

    public String getBornDay() {
        return BornDay;
    }

    public void setPhone1(String Phone1) {
        this.Phone1 = Phone1;
    }

    public String getPhone1() {
        return Phone1;
    }

    public void setPhone2(String Phone2) {
        this.Phone2 = Phone2;
    }

    public String getPhone2() {
        return Phone2;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getEmail() {
        return Email;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * Stored as given, without checking that any matching record exists.
     */
    public void setStationID(int StationID) {
        this.StationID = StationID;
    }

    public int getStationID() {
        return StationID;
    }

    @Override
    public String toString() {
        // String concatenation prints each unset String field as the word null, and both ints
        // print as 0 when never set.
        return "HistoryStaffModel [StaffID=" + StaffID + ", FirstName=" + FirstName + ", LastName=" + LastName
                + ", Sex=" + Sex + ", IsManager=" + IsManager + ", Title=" + Title + ", BornYear=" + BornYear
                + ", BornMonth=" + BornMonth + ", BornDay=" + BornDay + ", Phone1=" + Phone1 + ", Phone2=" + Phone2
                + ", Email=" + Email + ", Remark=" + Remark + ", StationID=" + StationID + "]";
    }

}
