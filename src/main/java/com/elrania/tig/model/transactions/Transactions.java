/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.elrania.tig.model.transactions;

public class Transactions {
}
