/*
 * Holds one transaction record, read from camelCase JSON through @SerializedName and also writable
 * through setters, so code can build or adjust a record by hand. Each JSON key matches its field
 * name one to one. Numeric fields are primitives, so missing keys read as 0. The types differ in
 * ways that matter: createdDate is a long, updatedDate a String and commission a double.
 */
package com.elrania.tig.model.response.common.quickrechargetransactions;

import com.google.gson.annotations.SerializedName;

public class ContentItem {
    @SerializedName("lastName")
    private String lastName;

    /**
     * amount is an int while commission is a double, so Gson fails on a fractional amount but
     * keeps the fraction in commission.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("toType")
    private String toType;

    @SerializedName("networkName")
    private String networkName;

    @SerializedName("channel")
    private String channel;

    @SerializedName("description")
    private String description;

    /**
     * updatedDate stays the raw string from JSON, while createdDate below is a long; the two dates
     * are not in the same form, and no conversion happens in this class.
     */
    @SerializedName("updatedDate")
    private String updatedDate;

    /**
     * userId, networkId, id, paymentStatus and status are primitive ints, so an absent key reads
     * as 0 and cannot be told from a stored 0.
     */
    @SerializedName("userId")
    private int userId;

    /**
     * transactionId and paymentRef are strings while id is an int; they are distinct keys, and
     * nothing here links them.
     */
    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("paymentRef")
    private String paymentRef;

    @SerializedName("transactionType")
    private String transactionType;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("toMsisdn")
    private String toMsisdn;

    /**
     * createdDate must arrive as a whole number that fits in a long; a formatted date string here
     * makes the Gson parse throw.
     */
    @SerializedName("createdDate")
    private long createdDate;

    @SerializedName("fromType")
    private String fromType;

    /**
     * A double, so sums are inexact: adding commissions of 0.1 and 0.2 gives 0.30000000000000004,
     * and exact money totals need rounding or BigDecimal.
     */
    @SerializedName("commission")
    private double commission;

    @SerializedName("networkId")
    private int networkId;

    @SerializedName("id")
    private int id;

    @SerializedName("email")
    private String email;

    /**
     * paymentStatus and status are separate numeric codes held side by side, and this class gives
     * no meaning to their values.
     */
    @SerializedName("paymentStatus")
    private int paymentStatus;

    @SerializedName("status")
    private int status;

    @SerializedName("networkCodeName")
    private String networkCodeName;

    /**
     * Setters store the argument as given, with no validation or null check.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public String getToType() {
        return toType;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setPaymentRef(String paymentRef) {
        this.paymentRef = paymentRef;
    }

    public String getPaymentRef() {
        return paymentRef;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setToMsisdn(String toMsisdn) {
        this.toMsisdn = toMsisdn;
    }

    public String getToMsisdn() {
        return toMsisdn;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getFromType() {
        return fromType;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getCommission() {
        return commission;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every value is quoted, numbers included, so an amount of 500 prints as amount = '500', and a
     * null string prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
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

    /**
     * networkCodeName has its own JSON key, separate from networkName and networkId, and is set
     * and read independently of them.
     */
    public String getNetworkCodeName() {
        return networkCodeName;
    }

    public void setNetworkCodeName(String networkCodeName) {
        this.networkCodeName = networkCodeName;
    }
}
