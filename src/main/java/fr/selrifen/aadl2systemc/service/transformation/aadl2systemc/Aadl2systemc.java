/*
 * Defines a transformation step that runs its module on the ATL EMF virtual machine, supplying an
 * EMFVM launcher and an EMF model factory through its two overridden factory methods.
 */
package fr.selrifen.aadl2systemc.service.transformation.aadl2systemc;

import fr.selrifen.aadl2systemc.service.transformation.AbstractTransformation;

import java.io.IOException;

import org.eclipse.m2m.atl.core.ModelFactory;
import org.eclipse.m2m.atl.core.emf.EMFModelFactory;
import org.eclipse.m2m.atl.core.launch.ILauncher;
import org.eclipse.m2m.atl.engine.emfvm.launch.EMFVMLauncher;

/**
 * Transformation <code>Aadl2systemc</code>.
 */
public class Aadl2systemc extends AbstractTransformation {
    /**
     * Constructor.
     *
     * @throws IOException if the transformation files cannot be found.
     */
    public Aadl2systemc() throws IOException {
        // The name is handed to the base constructor, and any IOException it throws is passed on
        // to the caller.
        super("Aadl2systemc");
    }

    @Override
    protected ILauncher createLauncher() {
        // Each call builds a new launcher instead of reusing one.
        return new EMFVMLauncher();
    }

    @Override 
    protected ModelFactory createModelFactory() {
        return new EMFModelFactory();
    }
}
