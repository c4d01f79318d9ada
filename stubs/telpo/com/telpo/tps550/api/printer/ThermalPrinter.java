/*
 * Compile stand-in for the Telpo TPS550 printer SDK (a device SDK that no registry serves). It
 * holds only the statics the app's receipt code calls; there is no printer here, so start()
 * fails and the rest do nothing. Nothing in the app calls startPrinting.
 */
package com.telpo.tps550.api.printer;

import android.content.Context;

public class ThermalPrinter {

    public static void start(Context context) {
        throw new UnsupportedOperationException("No Telpo printer: compile stand-in");
    }

    public static void reset() {
    }

    public static void setLeftIndent(int indent) {
    }

    public static void setLineSpace(int lineSpace) {
    }

    public static void setFontSize(int size) {
    }

    public static void enlargeFontSize(int widthMultiple, int heightMultiple) {
    }

    public static void setGray(int level) {
    }

    public static void setAlgin(int mode) {
    }

    public static void addString(String content) {
    }

    public static void printString() throws NoPaperException, OverHeatException {
    }

    public static void walkPaper(int line) {
    }

    public static void stop() {
    }
}
