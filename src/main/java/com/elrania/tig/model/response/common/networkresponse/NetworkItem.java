/*
 * Holds one network entry that Gson reads from JSON by the keys in @SerializedName. None of the
 * fields carry @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation would
 * skip all of them and leave every value at its default. Each field has its own getter and setter,
 * and toString covers only the first eight declared fields.
 */
package com.elrania.tig.model.response.common.networkresponse;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NetworkItem {

    @SerializedName("createdDate")
    private long createdDate;

    @SerializedName("networkName")
    private String networkName;

    @SerializedName("networkCodeName")
    private String networkCodeName;

    @SerializedName("networkLogo")
    private String networkLogo;

    /**
     * A double, so a value such as 2.5 keeps its fraction; systemCommission is read the same way.
     */
    @SerializedName("agentCommission")
    private double agentCommission;

    @SerializedName("id")
    private int id;

    /**
     * Object-typed, so a JSON null stays null and any other value is stored as the type Gson
     * picks, for example a String.
     */
    @SerializedName("updatedDate")
    private Object updatedDate;

    @SerializedName("systemCommission")
    private double systemCommission;

    /**
     * Int flags rather than booleans: a JSON number reads fine, a JSON true or false makes Gson
     * throw JsonSyntaxException, and a missing key leaves 0; isDataActive behaves the same.
     */
    @SerializedName("isAirtimeActive")
    private int isAirtimeActive;

    @SerializedName("isDataActive")
    private int isDataActive;

    public int getIsAirtimeActive() {
        return isAirtimeActive;
    }

    public void setIsAirtimeActive(int isAirtimeActive) {
        this.isAirtimeActive = isAirtimeActive;
    }

    public int getIsDataActive() {
        return isDataActive;
    }

    public void setIsDataActive(int isDataActive) {
        this.isDataActive = isDataActive;
    }

    public void setCreatedDate(long createdDate){
        this.createdDate = createdDate;
    }

    public long getCreatedDate(){
        return createdDate;
    }

    public void setNetworkName(String networkName){
        this.networkName = networkName;
    }

    public String getNetworkName(){
        return networkName;
    }

    public void setNetworkCodeName(String networkCodeName){
        this.networkCodeName = networkCodeName;
    }

    public String getNetworkCodeName(){
        return networkCodeName;
    }

    public void setNetworkLogo(String networkLogo){
        this.networkLogo = networkLogo;
    }

    public String getNetworkLogo(){
        return networkLogo;
    }

    public void setAgentCommission(double agentCommission){
        this.agentCommission = agentCommission;
    }

    public double getAgentCommission(){
        return agentCommission;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setUpdatedDate(Object updatedDate){
        this.updatedDate = updatedDate;
    }

    public Object getUpdatedDate(){
        return updatedDate;
    }

    public void setSystemCommission(double systemCommission){
        this.systemCommission = systemCommission;
    }

    public double getSystemCommission(){
        return systemCommission;
    }

    @Override
    public String toString(){
        // Prints only the eight fields declared before the two activity flags, so isAirtimeActive
        // and isDataActive never appear in this output.
        return
                "NetworkItem{" +
                        "createdDate = '" + createdDate + '\'' +
                        ",networkName = '" + networkName + '\'' +
                        ",networkCodeName = '" + networkCodeName + '\'' +
                        ",networkLogo = '" + networkLogo + '\'' +
                        ",agentCommission = '" + agentCommission + '\'' +
                        ",id = '" + id + '\'' +
                        ",updatedDate = '" + updatedDate + '\'' +
                        ",systemCommission = '" + systemCommission + '\'' +
                        "}";
    }
}
