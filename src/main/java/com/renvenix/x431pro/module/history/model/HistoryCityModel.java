/*
 * Carries one city row: integer CityID and ProvinceID plus the City name, each stored and returned
 * unchanged by paired accessors, with ints defaulting to 0 and the name to null until set.
 */
package com.renvenix.x431pro.module.history.model;

import com.renvenix.x431pro.module.base.BaseModel;

public class HistoryCityModel extends BaseModel {

    private static final long serialVersionUID = -7649323006965783506L;

    private int CityID;

    /**
     * Nothing here checks that this value matches any HistoryProvinceModel's ProvinceID.
     */
    private int ProvinceID;

    private String City;

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setProvinceID(int ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCity() {
        return City;
    }

    @Override
    public String toString() {
        return "HistoryCityModel [CityID=" + CityID + ", ProvinceID=" + ProvinceID + ", City=" + City + "]";
    }

}
