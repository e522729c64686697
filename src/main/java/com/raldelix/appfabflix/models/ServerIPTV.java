/*
 * Server entry made only of public mutable fields. ID and Id are separate int and string fields,
 * and isExpired starts true until a caller clears it.
 */
package com.raldelix.appfabflix.models;

public class ServerIPTV {
    public int ID = 0;
    public String label = "";
    public String logo = "";
    public String type = "";
    public String url = "";

    public String Id = "";
    public String expired_date = "";
    public String mode = "aaaa";
    public boolean isExpired = true;
    public boolean IsMoreServer;
    public boolean IsMoreSLegacy;

    public int bouquet_id;
    public String bouquet_name;


}
