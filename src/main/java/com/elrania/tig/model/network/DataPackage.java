/*
 * Holds one data package's amount, code, description, id and enabled flag. When Gson fills it
 * inside a DataPackageResponse list, the JSON keys must match the field names exactly, because no
 * field carries @SerializedName.
 */
package com.elrania.tig.model.network;

/**
 * A data package as the package spinners list it. Every field has a getter and setter, and
 * toString lists all of them.
 */
public class DataPackage{

    /**
     * Stored as a double, so a whole amount such as 500 appears in toString as 500.0.
     */
    private double amount;

    private String code;

    private String description;

    private int id;

    /**
     * Gson leaves a missing primitive at its default, so a reply without this key leaves it false.
     */
    private boolean enabled;

    public DataPackage(double amount, String code, String description, int id, boolean enabled){
        this.amount = amount;
        this.code = code;
        this.description = description;
        this.id = id;
        this.enabled = enabled;
    }

    public void setAmount(double amount){
        this.amount = amount;
    }

    public double getAmount(){
        return amount;
    }

    public void setCode(String code){
        this.code = code;
    }

    public String getCode(){
        return code;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }

    /**
     * Quotes every value, numbers and the flag included, and prints a null code or description as
     * the text null.
     */
    @Override
    public String toString(){
        return
                "DataPackage{" +
                        "amount = '" + amount + '\'' +
                        ",code = '" + code + '\'' +
                        ",description = '" + description + '\'' +
                        ",id = '" + id + '\'' +
                        ",enabled = '" + enabled + '\'' +
                        "}";
    }
}
