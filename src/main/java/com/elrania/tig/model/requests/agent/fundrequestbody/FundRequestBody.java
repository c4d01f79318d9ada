/*
 * Bundles the result of a funding payment into a request body: amount, last card digits, payment
 * id, transaction reference and id, and status, each written under its @SerializedName key. Unlike
 * the other request bodies it has getters and setters, so a caller can build it and then change
 * single fields, such as status, before sending.
 */
package com.elrania.tig.model.requests.agent.fundrequestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestBody{

    /**
     * An int, so the amount holds only whole units and is written as a JSON number.
     */
    @SerializedName("amount")
    @Expose
    private int amount;

    /**
     * Kept as a String so leading zeros survive; for example, 0042 stays four characters.
     */
    @SerializedName("cardLast4Digit")
    @Expose
    private String cardLast4Digit;

    @SerializedName("paymentId")
    @Expose
    private int paymentId;

    @SerializedName("transactionRef")
    @Expose
    private String transactionRef;

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The last three parameters are all Strings in the order transactionRef, transactionId,
     * status, and a swap between them compiles without warning.
     */
    public FundRequestBody(int amount, String cardLast4Digit, int paymentId, String transactionRef, String transactionId, String status){
        this.amount = amount;
        this.cardLast4Digit = cardLast4Digit;
        this.paymentId = paymentId;
        this.transactionRef = transactionRef;
        this.transactionId = transactionId;
        this.status = status;
    }

    public void setAmount(int amount){
        this.amount = amount;
    }

    public int getAmount(){
        return this.amount;
    }

    public void setCardLast4Digit(String cardLast4Digit){
        this.cardLast4Digit = cardLast4Digit;
    }

    public String getCardLast4Digit(){
        return this.cardLast4Digit;
    }

    public void setPaymentId(int paymentId){
        this.paymentId = paymentId;
    }

    public int getPaymentId(){
        return this.paymentId;
    }

    public void setTransactionRef(String transactionRef){
        this.transactionRef = transactionRef;
    }

    public String getTransactionRef(){
        return this.transactionRef;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }

    public String getTransactionId(){
        return this.transactionId;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return this.status;
    }

    /**
     * An amount of 500 appears as amount = '500', quoted like the string fields.
     */
    @Override
    public String toString(){
        return
                "FundRequestBody{" +
                        "amount = '" + amount + '\'' +
                        ",cardLast4Digit = '" + cardLast4Digit + '\'' +
                        ",paymentId = '" + paymentId + '\'' +
                        ",transactionRef = '" + transactionRef + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
