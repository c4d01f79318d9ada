/*
 * Compile stand-in for the Telpo TPS550 printer SDK (a device SDK that no registry serves).
 */
package com.telpo.tps550.api.printer;

public class OverHeatException extends Exception {
}
