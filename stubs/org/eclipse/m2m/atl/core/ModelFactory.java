// Stands in for ATL's model factory.
package org.eclipse.m2m.atl.core;

public abstract class ModelFactory {
    public abstract IReferenceModel newReferenceModel();

    public abstract IModel newModel(IReferenceModel p_referenceModel);

    public abstract IInjector getDefaultInjector();

    public abstract IExtractor getDefaultExtractor();
}
