/*
 * Stand-in for PDFParse's parse error (org.pdfparse:pdfparse, not served): the checked exception
 * the app's pdf objects throw when the PDF bytes they read are malformed.
 */
package org.pdfparse.exception;

public class EParseError extends Exception {
    public EParseError(String message) {
        super(message);
    }

    public EParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
