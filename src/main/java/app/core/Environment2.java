/*
 * Three deployment stages, in ordinal order Alfa, Beta, Production.
 */
package app.core;

public enum Environment2 {
    Alfa,
    Beta,
    Production
}
