// Stands in for ATL's injector.
package org.eclipse.m2m.atl.core;

public interface IInjector {
    void inject(IModel p_model, String p_source) throws ATLCoreException;
}
