// Stands in for ATL's EMF model factory: models are read and written through EMF's URI converter.
package org.eclipse.m2m.atl.core.emf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.m2m.atl.core.ATLCoreException;
import org.eclipse.m2m.atl.core.IExtractor;
import org.eclipse.m2m.atl.core.IInjector;
import org.eclipse.m2m.atl.core.IModel;
import org.eclipse.m2m.atl.core.IReferenceModel;
import org.eclipse.m2m.atl.core.ModelFactory;

public class EMFModelFactory extends ModelFactory {
    @Override
    public IReferenceModel newReferenceModel() {
        return new IReferenceModel() { };
    }

    @Override
    public IModel newModel(final IReferenceModel p_referenceModel) {
        // Ignores the reference model, which ATL's EMF factory ties to the new model.
        return new EMFModel();
    }

    @Override
    public IInjector getDefaultInjector() {
        return (p_model, p_source) -> {
            // Copies the bytes unparsed, unlike ATL's EMF injector, which loads them as an EMF
            // resource.
            try (InputStream in = URIConverter.INSTANCE.createInputStream(URI.createURI(p_source))) {
                ((EMFModel) p_model).content = in.readAllBytes();
            } catch (final IOException e) {
                throw new ATLCoreException(p_source, e);
            }
        };
    }

    @Override
    public IExtractor getDefaultExtractor() {
        return (p_model, p_target) -> {
            try (OutputStream out = URIConverter.INSTANCE.createOutputStream(URI.createFileURI(p_target))) {
                out.write(((EMFModel) p_model).content);
            } catch (final IOException e) {
                throw new ATLCoreException(p_target, e);
            }
        };
    }
}
