package app.ui.codes;

/**
 * Base of the barcode code formatters; CodeFormatter keeps its tables and format() static.
 */
public abstract class BaseFormatter {
}
