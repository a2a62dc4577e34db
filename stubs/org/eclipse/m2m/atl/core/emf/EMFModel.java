// Stands in for ATL's EMF model: it holds the content of the resource it was injected from.
package org.eclipse.m2m.atl.core.emf;

import org.eclipse.m2m.atl.core.IModel;

public class EMFModel implements IModel {
    /**
     * Holds raw bytes, unlike ATL's EMFModel, which wraps an EMF resource.
     */
    public byte[] content;
}
