// Stands in for ATL's extractor.
package org.eclipse.m2m.atl.core;

public interface IExtractor {
    void extract(IModel p_model, String p_target) throws ATLCoreException;
}
