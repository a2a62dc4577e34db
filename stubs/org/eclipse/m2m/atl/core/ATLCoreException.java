// Stands in for ATL's core exception.
package org.eclipse.m2m.atl.core;

public class ATLCoreException extends Exception {
    public ATLCoreException(final String p_message, final Throwable p_cause) {
        super(p_message, p_cause);
    }
}
