// Stand-in for the app's backend, which can't be had: the billing side it asks whether a payment
// was made. Here nothing is ever paid; only test code may install a gateway that says otherwise.
package backend;

public interface PaymentGateway {

    /** Naira settled under this payment reference; 0 when nothing was paid. */
    double amountPaid(String reference);

    PaymentGateway UNPAID = reference -> 0;
}
