/*
 * Carries the details of one charge. It is marked @Parcel, so its wrapper can move it between
 * Android components by setting and reading these private fields by name. Once built, the fields
 * are exposed only through getters.
 */
package com.elrania.tig.model.transactions;

import org.parceler.Parcel;

@Parcel
public class PaystackChargeInfo {
    private boolean isDebug;
    private String firstName;
    private String lastName;
    private String email;
    private String currency;
    private int amount;
    private String narration;
    private String transactionReference;

    /**
     * Used when reading from a Parcel, where fields are filled directly and the scaling below is
     * skipped.
     */
    public PaystackChargeInfo() {
    }


    /**
     * Parameter order differs from field order: amount and isDebug come last.
     */
    public PaystackChargeInfo(String firstName, String lastName, String narration, String transactionReference, String email, String currency, int amount, boolean isDebug) {
        this.isDebug = isDebug;
        this.firstName = firstName;
        this.lastName = lastName;
        this.narration = narration;
        this.transactionReference = transactionReference;
        this.email = email;
        this.currency = currency;
        // The amount is stored times 100, so 250 is stored and returned as 25000. Inputs above
        // 21474836 overflow int and wrap around.
        this.amount = amount * 100;
    }


    public boolean isDebug() {
        return isDebug;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getCurrency() {
        return currency;
    }

    public int getAmount() {
        return amount;
    }

    public String getNarration() {
        return narration;
    }

    public String getTransactionReference() {
        return transactionReference;
    }


    @Override
    public String toString() {
        return "PaystackChargeInfo{" +
                "isDebug=" + isDebug +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", currency='" + currency + '\'' +
                ", amount=" + amount +
                ", narration='" + narration + '\'' +
                ", transactionReference='" + transactionReference + '\'' +
                '}';
    }
}
