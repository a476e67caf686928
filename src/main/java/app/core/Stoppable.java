/*
 * Contract with one method, release(), whose effect each implementer defines.
 */
package app.core;

public interface Stoppable {
    void release();
}
