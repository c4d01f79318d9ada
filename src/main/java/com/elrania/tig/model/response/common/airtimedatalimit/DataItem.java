/*
 * Holds four limit values that Gson reads from JSON by the keys in @SerializedName, writing the
 * fields directly by reflection rather than through the setters; the getters return them as
 * doubles and toString prints them on one line.
 */
package com.elrania.tig.model.response.common.airtimedatalimit;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DataItem {

    @SerializedName("airtimeDailyLimit")
    private double airtimeDailyLimit;

    @SerializedName("airtimeLimit")
    private double airtimeLimit;

    @SerializedName("dataDailyLimit")
    private double dataDailyLimit;

    @SerializedName("dataLimit")
    private double dataLimit;

    /**
     * Takes an int that Java widens to double on assignment, so 500 is stored and returned as
     * 500.0; the other three setters work the same way.
     */
    public void setAirtimeDailyLimit(int airtimeDailyLimit){
        this.airtimeDailyLimit = airtimeDailyLimit;
    }

    public double getAirtimeDailyLimit(){
        return airtimeDailyLimit;
    }

    public void setAirtimeLimit(int airtimeLimit){
        this.airtimeLimit = airtimeLimit;
    }

    public double getAirtimeLimit(){
        return airtimeLimit;
    }

    public void setDataLimit(int dataLimit){
        this.dataLimit = dataLimit;
    }

    public double getDataLimit(){
        return dataLimit;
    }

    public void setDataDailyLimit(int dataDailyLimit){
        this.dataDailyLimit = dataDailyLimit;
    }

    public double getDataDailyLimit(){
        return dataDailyLimit;
    }

    @Override
    public String toString(){
        // Prints the fields in a different order from their declaration, with dataLimit ahead of
        // dataDailyLimit.
        return
                "DataItem{" +
                        "airtimeDailyLimit = '" + airtimeDailyLimit + '\'' +
                        ",airtimeLimit = '" + airtimeLimit + '\'' +
                        ",dataLimit = '" + dataLimit + '\'' +
                        ",dataDailyLimit = '" + dataDailyLimit + '\'' +
                        "}";
    }
}
