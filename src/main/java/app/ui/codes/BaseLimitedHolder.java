/*
 * Abstract SizedBase whose constructor always passes 14 upward and whose maximum length is 9.
 */
package app.ui.codes;

import base.SizedBase;

public abstract class BaseLimitedHolder extends SizedBase{

    public BaseLimitedHolder() {
        super(14);
    }

    @Override
    public int getMaxLength() {
        return 9;
    }
}
