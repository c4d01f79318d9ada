/*
 * Holds a request to recharge an amount from a wallet to a receiver number on a given network. It
 * is written as JSON under the annotated keys, with values set only through the constructor.
 */
package com.elrania.tig.model.requests.agent.quickrechargebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickRechargeBody{

    @SerializedName("amount")
    @Expose
    private int amount;

    @SerializedName("fromWallet")
    @Expose
    private String fromWallet;

    @SerializedName("networkId")
    @Expose
    private int networkId;

    @SerializedName("receiverMsisdn")
    @Expose
    private String receiverMsisdn;

    /**
     * Parameter order is amount, wallet, network id, receiver; amount and networkId are both ints,
     * so swapping them still compiles.
     */
    public QuickRechargeBody(int amount, String fromWallet, int networkId, String receiverMsisdn){
        this.amount = amount;
        this.fromWallet = fromWallet;
        this.networkId = networkId;
        this.receiverMsisdn = receiverMsisdn;
    }

    @Override
    public String toString(){
        return
                "QuickRechargeBody{" +
                        "amount = '" + amount + '\'' +
                        ",fromWallet = '" + fromWallet + '\'' +
                        ",networkId = '" + networkId + '\'' +
                        ",receiverMsisdn = '" + receiverMsisdn + '\'' +
                        "}";
    }
}
