/*
 * Describes one record of a quick-recharge error response, which Gson fills by reflection from the
 * JSON keys named in each @SerializedName, without calling the setters. String and Object fields
 * stay null when a key is absent or null, and the int and long fields stay 0, so a stored 0 cannot
 * be told apart from a missing value. Callers read values through the getters, each setter
 * overwrites one field, and toString joins all twenty-one fields into one line.
 */
package com.elrania.tig.model.response.common.errorbody.quickrechargeerrorresponsebody;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DataItem {

    /**
     * If the JSON holds a number with a fractional part, such as 10.5, Gson throws
     * JsonSyntaxException for this int instead of truncating it; every other int field here
     * behaves the same.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("channel")
    private String channel;

    @SerializedName("commission")
    private int commission;

    /**
     * Read through Gson's long handling, so a value such as 1600000000000, past int range, still
     * fits, while a JSON null leaves 0.
     */
    @SerializedName("createdDate")
    private long createdDate;

    @SerializedName("description")
    private String description;

    /**
     * Declared as Object, so it holds whatever Gson builds for the JSON value, for example a
     * String for a JSON string, and stays null for a JSON null; callers must check the type before
     * casting. firstName, lastName and updatedDate follow the same rule.
     */
    @SerializedName("email")
    private Object email;

    @SerializedName("firstName")
    private Object firstName;

    @SerializedName("fromType")
    private String fromType;

    @SerializedName("id")
    private int id;

    @SerializedName("lastName")
    private Object lastName;

    @SerializedName("networkId")
    private int networkId;

    @SerializedName("networkName")
    private String networkName;

    @SerializedName("paymentRef")
    private String paymentRef;

    @SerializedName("paymentStatus")
    private int paymentStatus;

    @SerializedName("status")
    private int status;

    @SerializedName("toMsisdn")
    private String toMsisdn;

    @SerializedName("toType")
    private String toType;

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("transactionType")
    private String transactionType;

    /**
     * Typed Object while createdDate is long, so a JSON null here gives null, whereas a null for
     * createdDate leaves that primitive at 0.
     */
    @SerializedName("updatedDate")
    private Object updatedDate;

    @SerializedName("userId")
    private int userId;

    public void setLastName(Object lastName){
        this.lastName = lastName;
    }

    public Object getLastName(){
        return lastName;
    }

    public void setAmount(int amount){
        this.amount = amount;
    }

    public int getAmount(){
        return amount;
    }

    public void setToType(String toType){
        this.toType = toType;
    }

    public String getToType(){
        return toType;
    }

    public void setNetworkName(String networkName){
        this.networkName = networkName;
    }

    public String getNetworkName(){
        return networkName;
    }

    public void setChannel(String channel){
        this.channel = channel;
    }

    public String getChannel(){
        return channel;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    /**
     * Accepts any Object, and whatever is set here is later printed through its own toString.
     */
    public void setUpdatedDate(Object updatedDate){
        this.updatedDate = updatedDate;
    }

    public Object getUpdatedDate(){
        return updatedDate;
    }

    public void setUserId(int userId){
        this.userId = userId;
    }

    public int getUserId(){
        return userId;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }

    public String getTransactionId(){
        return transactionId;
    }

    public void setPaymentRef(String paymentRef){
        this.paymentRef = paymentRef;
    }

    public String getPaymentRef(){
        return paymentRef;
    }

    public void setTransactionType(String transactionType){
        this.transactionType = transactionType;
    }

    public String getTransactionType(){
        return transactionType;
    }

    public void setFirstName(Object firstName){
        this.firstName = firstName;
    }

    public Object getFirstName(){
        return firstName;
    }

    public void setToMsisdn(String toMsisdn){
        this.toMsisdn = toMsisdn;
    }

    public String getToMsisdn(){
        return toMsisdn;
    }

    public void setCreatedDate(long createdDate){
        this.createdDate = createdDate;
    }

    public long getCreatedDate(){
        return createdDate;
    }

    public void setFromType(String fromType){
        this.fromType = fromType;
    }

    public String getFromType(){
        return fromType;
    }

    public void setCommission(int commission){
        this.commission = commission;
    }

    public int getCommission(){
        return commission;
    }

    public void setNetworkId(int networkId){
        this.networkId = networkId;
    }

    public int getNetworkId(){
        return networkId;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setEmail(Object email){
        this.email = email;
    }

    public Object getEmail(){
        return email;
    }

    public void setPaymentStatus(int paymentStatus){
        this.paymentStatus = paymentStatus;
    }

    public int getPaymentStatus(){
        return paymentStatus;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public int getStatus(){
        return status;
    }

    @Override
    public String toString(){
        // Wraps every value in single quotes and prints null fields as the text null, so a missing
        // description shows as description = 'null'. The fields appear in a different order from
        // their declaration, starting with lastName.
        return
                "DataItem{" +
                        "lastName = '" + lastName + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",toType = '" + toType + '\'' +
                        ",networkName = '" + networkName + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",description = '" + description + '\'' +
                        ",updatedDate = '" + updatedDate + '\'' +
                        ",userId = '" + userId + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        ",paymentRef = '" + paymentRef + '\'' +
                        ",transactionType = '" + transactionType + '\'' +
                        ",firstName = '" + firstName + '\'' +
                        ",toMsisdn = '" + toMsisdn + '\'' +
                        ",createdDate = '" + createdDate + '\'' +
                        ",fromType = '" + fromType + '\'' +
                        ",commission = '" + commission + '\'' +
                        ",networkId = '" + networkId + '\'' +
                        ",id = '" + id + '\'' +
                        ",email = '" + email + '\'' +
                        ",paymentStatus = '" + paymentStatus + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
