/*
 * Gson fills country_id from the JSON key of the same name.
 */
package com.renvenix.x431pro.module.config.model;

/** The area of an IP address: its country id ("CN", "US", ...). */
public class IpAreaData {
    private String country_id;

    public String getCountry_id() {
        return country_id;
    }
}
