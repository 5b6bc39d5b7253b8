/*
 * Holds one owner's personal and contact details as a mutable bean whose only logic is paired
 * getters and setters. Every setter stores its argument as given, so empty, null or malformed
 * values pass straight through, OwnerID stays 0 and each String stays null until set. The birth
 * date is split over three String fields, so callers must join and validate year, month and day
 * themselves. toString lists all twelve fields in declaration order.
 */
package com.renvenix.x431pro.module.history.model;

import com.renvenix.x431pro.module.base.BaseModel;

public class HistoryOwnerModel extends BaseModel {

    /**
     * This value matters only if BaseModel makes the class serializable, and changing it stops
     * older serialized instances from being read back.
     */
    private static final long serialVersionUID = 8021517398716491413L;

    private int OwnerID;

    private String FirstName;

    private String LastName;

    /**
     * Free text: no fixed set of values is enforced.
     */
    private String Sex;

    /**
     * Kept as text rather than a number, so no range check applies and both "1985" and "85" are
     * accepted.
     */
    private String BornYear;

    private String BornMonth;

    private String BornDay;

    /**
     * Phone numbers are plain Strings, so no format is checked.
     */
    private String Phone1;

    private String Phone2;

    private String Email;

    private String Office;

    private String Remark;

    public void setOwnerID(int OwnerID) {
        this.OwnerID = OwnerID;
    }

    public int getOwnerID() {
        return OwnerID;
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

    public void setOffice(String Office) {
        this.Office = Office;
    }

    public String getOffice() {
        return Office;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    @Override
    public String toString() {
        // String concatenation prints any unset String field as the word null, so an empty name
        // and a missing one look different in the output.
        return "HistoryOwnerModel [OwnerID=" + OwnerID + ", FirstName=" + FirstName + ", LastName=" + LastName
                + ", Sex=" + Sex + ", BornYear=" + BornYear + ", BornMonth=" + BornMonth + ", BornDay=" + BornDay
                + ", Phone1=" + Phone1 + ", Phone2=" + Phone2 + ", Email=" + Email + ", Office=" + Office + ", Remark="
                + Remark + "]";
    }

}
