/*
 * Carries one province row: integer ProvinceID and CountryID plus the Province name, each stored
 * and returned unchanged by paired accessors. The ints default to 0 and the name to null until
 * set.
 */
package com.renvenix.x431pro.module.history.model;

import com.renvenix.x431pro.module.base.BaseModel;

public class HistoryProvinceModel extends BaseModel {

    /**
     * This value matters only if BaseModel makes the class serializable.
     */
    private static final long serialVersionUID = -6429198346729713134L;

    private int ProvinceID;

    /**
     * Nothing here checks that this value refers to an existing country record.
     */
    private int CountryID;

    private String Province;

    public void setProvinceID(int ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setCountryID(int CountryID) {
        this.CountryID = CountryID;
    }

    public int getCountryID() {
        return CountryID;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getProvince() {
        return Province;
    }

    @Override
    public String toString() {
        // An unset name prints as the word null.
        return "HistoryProvinceModel [ProvinceID=" + ProvinceID + ", CountryID=" + CountryID + ", Province="
                + Province + "]";
    }

}
